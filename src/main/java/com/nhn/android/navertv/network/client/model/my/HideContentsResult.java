/*
 * Maps the integer result field of a JSON response through Gson and shows it in toString.
 */
package com.nhn.android.navertv.network.client.model.my;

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
