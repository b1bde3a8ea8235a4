/*
 * Wraps one list response on top of what McmsErrorResult holds: a success flag, two counts,
 * response and last-change dates, and the rows as MyContentModel entries. Gson fills every field
 * from its annotated key, and the getters only return them.
 */
package com.nhn.android.navertv.network.client.model.my;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.McmsErrorResult;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import com.nhn.android.navertv.base.network.client.model.my.MyContentModel;

public class MyListResult extends McmsErrorResult {
    /**
     * Stays false when the response has no success key, since Gson keeps the initializer for
     * absent keys.
     */
    @Expose
    @SerializedName("success")
    private boolean success = false;

    @Expose
    @SerializedName("totalCnt")
    private int totalCount = 0;

    @Expose
    @SerializedName("total")
    private int total = 0;

    /**
     * response date
     */
    @Expose
    @SerializedName("rspsYmdt")
    private DateTime responseDate;

    /**
     * last updated date
     */
    @Expose
    @SerializedName("lstChgYmdt")
    private DateTime updatedDate;

    /**
     * Starts as an immutable empty list, so a response without rows still gives callers a list to
     * iterate, though not one they can add to.
     */
    @Expose
    @SerializedName("rows")
    private List<MyContentModel> rows = Collections.emptyList();

    public DateTime getResponseDate() {
        return responseDate;
    }

    public List<MyContentModel> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public DateTime getUpdatedDate() {
        return updatedDate;
    }

    public boolean isSuccess() {
        return success;
    }
}
