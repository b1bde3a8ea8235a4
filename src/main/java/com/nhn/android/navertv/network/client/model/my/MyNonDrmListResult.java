/*
 * Gson-mapped page of non-DRM purchased content, holding the total count and the parsed rows,
 * which stay null when the rows key is absent.
 */
package com.nhn.android.navertv.network.client.model.my;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyNonDrmListResult {

    @Expose
    @SerializedName("totalCnt")
    private int totalCount;

    @Expose
    @SerializedName("rows")
    private List<MyPurchasedContentModel> rows;

    public List<MyPurchasedContentModel> getRows() {
        return rows;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
