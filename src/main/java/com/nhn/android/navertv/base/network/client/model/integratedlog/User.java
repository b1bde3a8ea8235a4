/*
 * Holds a user id and an IP address that Gson writes under the userId and ip keys; the class is
 * also Java Serializable.
 */
package com.nhn.android.navertv.base.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * A fixed version id keeps earlier serialized forms readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    @Expose
    @SerializedName("userId")
    String userId;
    /**
     * ip is fixed at construction, while userId can be replaced later through setUserId.
     */
    @Expose
    @SerializedName("ip")
    final String ip;

    public User(String userId, String ip) {
        this.userId = userId;
        this.ip = ip;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "User{" +
                "userId='" + userId + '\'' +
                ", ip='" + ip + '\'' +
                '}';
    }
}
