/*
 * Rights data for a log entry: an acquire type, a right type, a request key and a cp object, each
 * serialized by Gson under its annotated key.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext;

import java.io.Serializable;

public class Right implements Serializable {

    private static final long serialVersionUID = -4153000302146650632L;

    @Expose
    @SerializedName("rightAcquireType")
    String rightAcquireType;
    @Expose
    @SerializedName("rightType")
    String rightType;
    @Expose
    @SerializedName("cp")
    Corp cp;
    @Expose
    @SerializedName("rightRequestKey")
    String rightRequestKey;


    public Right(String rightAcquireType, String rightType, String rightRequestKey) {
        this.rightAcquireType = rightAcquireType;
        this.rightType = rightType;
        this.rightRequestKey = rightRequestKey;
    }

    /**
     * Overwrites the three string fields with values read from the given context and leaves cp as
     * it was; a null context throws NullPointerException.
     */
    public void setRightRequestContext(RightRequestContext rightRequestContext) {
        this.rightAcquireType = rightRequestContext.getRightAcquireType();
        this.rightType = rightRequestContext.getRightType();
        this.rightRequestKey = rightRequestContext.getRightRequestKey();
    }
}
