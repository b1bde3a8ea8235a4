/*
 * Holds the product list parsed by Gson from a JSON response, together with whatever state
 * ErrorResult adds.
 */
package com.nhn.android.navertv.network.client.model.more;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;

import java.util.Collections;
import java.util.List;

public class ProductMoreListResult extends ErrorResult {

    @Expose
    @SerializedName("productList")
    private List<HomeProduct> productList = Collections.emptyList();

    public List<HomeProduct> getProductList() {
        return productList;
    }

}
