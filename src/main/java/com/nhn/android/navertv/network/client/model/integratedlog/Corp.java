/*
 * Serializable record of a content provider, holding its sequence number and name, used as the cp
 * field of both Contents and Right. Gson writes the two fields under cpSeq and cpName.
 */
package com.nhn.android.navertv.network.client.model.integratedlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Corp implements Serializable {

    private static final long serialVersionUID = -8048509914270092167L;

    @SerializedName("cpSeq")
    @Expose
    int cpSeq;

    @SerializedName("cpName")
    @Expose
    String cpName;

    @Override
    public String toString() {
        return "Corp{" +
                "cpSeq=" + cpSeq +
                ", cpName='" + cpName + '\'' +
                '}';
    }
}
