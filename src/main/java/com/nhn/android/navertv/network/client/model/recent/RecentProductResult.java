/*
 * Gson response body that adds a list of HomeProduct items to the fields inherited from
 * ErrorResult. The list has no default, so it is null when the response lacks "productList".
 */
package com.nhn.android.navertv.network.client.model.recent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;

import java.util.List;

public class RecentProductResult extends ErrorResult {

    @SerializedName("productList")
    @Expose
    private List<HomeProduct> productList;

    public List<HomeProduct> getProductList() {
        return productList;
    }
}
