/*
 * Maps a JSON page of the user's series list onto read-only fields, with the items kept as
 * MySeriesContentModel rows. Gson fills the fields from the serialized keys, and callers only read
 * them back through getters. The date fields are Joda DateTime values, so the Gson instance that
 * parses this must be able to build DateTime from the response's date strings.
 */
package com.nhn.android.navertv.network.client.model.my;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import com.nhn.android.navertv.base.network.client.model.my.MySeriesContentModel;

public class SeriesMyListResult {

    @SerializedName("rspsYmdt")
    @Expose
    private DateTime responseDate;

    /**
     * Comes from the "total" key and is kept apart from totalCount, which is read from "totalCnt".
     */
    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("serviceUrl")
    @Expose
    private String serviceUrl;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("totalCnt")
    @Expose
    private int totalCount;

    @SerializedName("lstChgYmdt")
    @Expose
    private DateTime updateDate;

    @SerializedName("lnchYmd")
    @Expose
    private DateTime openDate;

    /**
     * Starts as an empty immutable list, so a response without "rows" still gives callers a list
     * to iterate, but adding to it throws.
     */
    @SerializedName("rows")
    @Expose
    private List<MySeriesContentModel> rows = Collections.emptyList();

    public DateTime getOpenDate() {
        return openDate;
    }

    public DateTime getResponseDate() {
        return responseDate;
    }

    public List<MySeriesContentModel> getRows() {
        return rows;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public DateTime getUpdateDate() {
        return updateDate;
    }
}
