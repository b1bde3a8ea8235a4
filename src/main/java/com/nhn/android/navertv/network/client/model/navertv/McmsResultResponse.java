/*
 * Wraps the integer "result" code of a response and offers static null-tolerant checks for success
 * or failure.
 */
package com.nhn.android.navertv.network.client.model.navertv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class McmsResultResponse {

    @SerializedName("result") @Expose
    private int result = 0;

    public static boolean isFail(McmsResultResponse response) {
        return !isSuccess(response);
    }

    /**
     * Only a non-null response whose code is exactly 1 counts as success, so a missing key (which
     * leaves the default 0) or a null response is a failure.
     */
    public static boolean isSuccess(McmsResultResponse response) {
        return response != null && response.getResult() == 1;
    }

    public int getResult() {
        return result;
    }
}
