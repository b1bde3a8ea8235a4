/*
 * Carries the discounted products from the server's productList key, alongside whatever
 * ErrorResult holds.
 */
package com.nhn.android.navertv.network.client.model.discount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;

import java.util.Collections;
import java.util.List;

/**
 * 할인 상품 리스트 서버 결과
 */
public class DiscountProductResult
extends ErrorResult {
    /**
     * Starts as an immutable empty list, which rejects add or remove, until Gson replaces it.
     */
    @SerializedName("productList")
    @Expose
    private List<HomeProduct> discountProductList = Collections.emptyList();
    
    public List<HomeProduct> getDiscountProductList() {
        return discountProductList;
    }
}
