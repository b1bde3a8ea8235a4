/*
 * Reads a numeric result from a Gson response, where only 1 means success; a missing field stays 0
 * and so counts as failure.
 */
package com.nhn.android.navertv.network.client.model.continuewatching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveLastPlayResult {
    @Expose @SerializedName("result") private int result;

    public boolean isSuccess() {
        return result == 1;
    }

    public int getResult() {
        return result;
    }
}
