/*
 * Gson model of a hide-contents response that carries one integer result code, which stays 0 when
 * the key is absent; toString gives a readable dump.
 */
package com.nhn.android.navertv.base.network.client.model.my;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HideContentsResult {
    @Expose
    @SerializedName("result")
    private int result;

    public int getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "HideContentsResult{" +
                "result=" + result +
                '}';
    }
}
