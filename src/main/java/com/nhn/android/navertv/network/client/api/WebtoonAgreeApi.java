/*
 * Retrofit calls that check webtoon terms agreement, each returning an untyped BaseModel.
 */
package com.nhn.android.navertv.network.client.api;

import androidx.annotation.v0;

import com.nhn.android.navertv.network.client.model.BaseModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebtoonAgreeApi {

    @GET("WebtoonAgree.json")
    Call<BaseModel> isCheckWebtoonTermsOfServiceAgree();

    /**
     * Same check against a different endpoint, checkAgree.json.
     */
    @GET("checkAgree.json")
    @v0
    Call<BaseModel> isCheckWebtoonTermsOfServiceAgreeByTest();

}
