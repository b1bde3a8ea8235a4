/*
 * Gson-mapped response body that carries a list of home products alongside the error fields the
 * ErrorResult base class maps.
 */
package com.nhn.android.navertv.network.client.model.freebroadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.client.model.ErrorResult;
import com.nhn.android.navertv.network.client.model.HomeProduct;

import java.util.List;

public class FreeBroadcastProductResult extends ErrorResult {

    @SerializedName("productList")
    @Expose
    private List<HomeProduct> productList;

    /**
     * Returns the stored list as is; it stays null when the JSON has no productList key.
     */
    public List<HomeProduct> getProductList() {
        return productList;
    }
}
