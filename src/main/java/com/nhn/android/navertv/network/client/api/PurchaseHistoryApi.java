/*
 * Pages through purchased products; unlike the MediaType queries elsewhere, productType is a plain
 * String here, and the int start and currentPerPage values are always sent.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProductResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PurchaseHistoryApi {
    @GET("purchasedProductList.json")
    Call<BaseModel<MyPurchasedProductResult>> getPurchasedProductList(@Query("productType") String productType, @Query("orderType") String orderType, @Query("saleLendingType") String saleLendingType, @Query("start") int start, @Query("currentPerPage") int currentPerPage);
}
