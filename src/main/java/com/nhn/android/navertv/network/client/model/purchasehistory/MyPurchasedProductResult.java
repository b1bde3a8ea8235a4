/*
 * One page of the purchase history as sent by the server: the list of entries plus the paging
 * values start, countPerPage, totalCount and hasNext.
 */
package com.nhn.android.navertv.network.client.model.purchasehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import com.nhn.android.navertv.base.network.client.model.purchasehistory.MyPurchasedProduct;

public class MyPurchasedProductResult {

    /**
     * If the key is absent from the JSON, Gson leaves this list null, and the getter returns it
     * unchanged.
     */
    @Expose
    @SerializedName("purchasedProductList")
    private List<MyPurchasedProduct> myPurchasedProductList;
    /**
     * The paging fields are passed through as received; nothing in this class computes or checks
     * them against the list size.
     */
    @Expose
    @SerializedName("hasNext")
    private boolean hasNext;
    @Expose
    @SerializedName("start")
    private int start;
    @Expose
    @SerializedName("countPerPage")
    private int countPerPage;
    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    public int getCountPerPage() {
        return countPerPage;
    }

    public List<MyPurchasedProduct> getMyPurchasedProductList() {
        return myPurchasedProductList;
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

}
