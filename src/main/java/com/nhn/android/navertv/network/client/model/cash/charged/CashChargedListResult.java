/*
 * Holds one page of a charged-cash listing as Gson fills it from the JSON keys named in each
 * annotation, alongside whatever ErrorResult carries. Paging is described by a start offset, a
 * page size, a total count and a next-page flag. The product list is turned into UI models one to
 * one, in source order.
 */
package com.nhn.android.navertv.network.client.model.cash.charged;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.client.model.ErrorResult;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.List;

public class CashChargedListResult extends ErrorResult {
    @SerializedName("results")
    @Expose
    private List<CashChargedProduct> cashChargedProductList;

    @SerializedName("countPerPage")
    @Expose
    private int countPerPage;

    @SerializedName("hasNext")
    @Expose
    private boolean hasNext;

    @SerializedName("start")
    @Expose
    private int start;

    @SerializedName("totalCount")
    @Expose
    private int totalCount;

    public List<CashChargedProduct> getCashChargedProductList() {
        return cashChargedProductList;
    }

    public int getCountPerPage() {
        return countPerPage;
    }

    /**
     * Derives a zero-based page number by integer division of the start offset by the page size.
     * For example, start 40 with countPerPage 20 gives 2, and start 45 also gives 2. A page size
     * of 0, which includes the key being absent from the JSON, returns -1 instead of dividing by
     * zero.
     */
    public int getPageIndex() {
        int pageIndex = -1;

        if (countPerPage != 0) {
            pageIndex = start / countPerPage;
        }

        return pageIndex;
    }

    public int getStart() {
        return start;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * Returns a fresh list even when results are null or empty, so callers never get null. Each
     * product converts itself through its own toUiModel.
     */
    public List<CashChargedProductUiModel> toUiModelList() {
        List<CashChargedProductUiModel> cashChargedProductUiModelList = CollectionUtils.newArrayList();
        if (CollectionUtils.isEmpty(cashChargedProductList)) {
            return cashChargedProductUiModelList;
        }

        for (CashChargedProduct cashChargedProduct : cashChargedProductList) {
            cashChargedProductUiModelList.add(cashChargedProduct.toUiModel());
        }

        return cashChargedProductUiModelList;
    }
}
