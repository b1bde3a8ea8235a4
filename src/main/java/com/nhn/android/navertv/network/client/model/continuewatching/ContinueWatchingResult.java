/*
 * Response body for the continue-watching list, extending the shared Mcms error result with a
 * response time, a total count and the parsed rows.
 */
package com.nhn.android.navertv.network.client.model.continuewatching;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.McmsErrorResult;

import java.util.List;

import org.joda.time.DateTime;

public class ContinueWatchingResult extends McmsErrorResult {

    @Expose
    @SerializedName("rspsYmdt")
    private DateTime responseDate;

    @Expose
    @SerializedName("totalCnt")
    private int totalCount;

    /**
     * A missing rows key leaves this null rather than empty, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("rows")
    private List<ContinueWatchingItem> rows;

    public DateTime getResponseDate() {
        return responseDate;
    }

    public List<ContinueWatchingItem> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
