/*
 * Retrofit GET for one page of purchased items.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.PurchasedHistoryApiModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

// getProductPurchasedHistory 의 응답을 basemodel을 기준으로 해서 명시
interface PurchaseHistoryApi{
    /**
     * Retrofit repeats a List query once per element, so categoryTypes [A, B] is sent as
     * categoryTypes=A&categoryTypes=B, and an empty list sends no categoryTypes at all.
     */
    @GET ("v1/purchased/items")
    fun getProductPurchasedHistory(
        @Query("categoryTypes") categoryTypes: List<String>,
        @Query("isWholePeriod") isWholePeriod: Boolean,
        @Query("offset") offset: Int,
        @Query("count") count: Int,
    ): Call<BaseModel<PurchasedHistoryApiModel>>
}
