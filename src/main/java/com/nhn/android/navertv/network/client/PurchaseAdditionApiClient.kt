/*
 * Supplies the PurchaseAdditionApi service from RetrofitClient for the PURCHASE_ADDITION base URL.
 */
package com.nhn.android.navertv.network.client

import com.nhn.android.navertv.network.RetrofitClient
import com.nhn.android.navertv.network.client.api.PurchaseAdditionApi
import com.nhn.android.navertv.network.client.constants.ApiUrl

/**
 * 구매 추가 API 클라이언트
 */
object PurchaseAdditionApiClient {

    /**
     * API 서비스 가져오기
     */
    fun getApi(): PurchaseAdditionApi {
        // The as cast fails with ClassCastException if the returned service is another type.
        return RetrofitClient.getApiService(baseUrl = ApiUrl.PURCHASE_ADDITION) as PurchaseAdditionApi
    }
}
