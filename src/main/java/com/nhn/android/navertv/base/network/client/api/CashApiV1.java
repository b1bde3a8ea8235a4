/*
 * Retrofit interface with one POST that redeems a free-cash code, sending both arguments as URL
 * query parameters.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.network.client.model.BaseModel;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 쿠폰받기 v1 RETROFIT2 : API 1.0 서버 버전.
 */

public interface CashApiV1 {
    /**
     * encoded = true makes Retrofit insert the code as given, so the caller must URL-encode it
     * first; platformType is escaped by Retrofit.
     */
    @POST("freeCashRedeem")
    Call<BaseModel> givenFreeCashByCode(@Query(value = "freeCashCode", encoded = true) String code, @Query("platformType") String platformType);
}
