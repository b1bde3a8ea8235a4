/*
 * Gson result listing HomeProduct items for free broadcasts, along with whatever ErrorResult
 * carries.
 */
package com.nhn.android.navertv.base.network.client.model.freebroadcast;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;

import java.util.List;

public class FreeBroadcastProductResult extends ErrorResult {

    @Expose
    @SerializedName("productList")
    private List<HomeProduct> productList;

    /**
     * Null when the response has no productList member, since Gson then leaves the field unset.
     */
    public List<HomeProduct> getProductList() {
        return productList;
    }
}
