/*
 * Serializable rights block of a log request: how the right was acquired, its type, the request
 * key and a provider corp. The three strings can be given at construction or copied later from a
 * RightRequestContext. Neither the constructor nor setRightRequestContext sets cp.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.client.model.right.RightRequestContext;

import java.io.Serializable;

public class Right implements Serializable {

    private static final long serialVersionUID = -4153000302146650632L;

    @SerializedName("rightAcquireType")
    @Expose
    String rightAcquireType;

    @SerializedName("rightType")
    @Expose
    String rightType;

    @SerializedName("rightRequestKey")
    @Expose
    String rightRequestKey;

    @SerializedName("cp")
    @Expose
    Corp cp;

    public Right(String rightAcquireType, String rightType, String rightRequestKey) {
        this.rightAcquireType = rightAcquireType;
        this.rightType = rightType;
        this.rightRequestKey = rightRequestKey;
    }

    /**
     * Overwrites all three string fields at once and leaves cp unchanged.
     */
    public void setRightRequestContext(RightRequestContext context) {
        this.rightAcquireType = context.getRightAcquireType();
        this.rightType = context.getRightType();
        this.rightRequestKey = context.getRightRequestKey();
    }
}
