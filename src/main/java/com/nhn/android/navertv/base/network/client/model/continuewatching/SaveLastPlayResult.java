/*
 * Gson result of saving the last play position, holding a single int.
 */
package com.nhn.android.navertv.base.network.client.model.continuewatching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveLastPlayResult {

    @Expose
    @SerializedName("result")
    private int result;

    public int getResult() {
        return result;
    }

    /**
     * Only the value 1 counts as success; a missing result field leaves 0 and reads as failure.
     */
    public boolean isSuccess() {
        return result == 1;
    }
}
