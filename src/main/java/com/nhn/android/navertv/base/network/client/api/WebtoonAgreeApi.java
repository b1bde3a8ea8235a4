/*
 * Retrofit interface with two GETs for the webtoon terms agreement check: one hits checkAgree.json
 * and is marked for tests, the other hits WebtoonAgree.json.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.network.client.model.BaseModel;

import androidx.annotation.VisibleForTesting;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WebtoonAgreeApi {
    @GET("checkAgree.json")
    @VisibleForTesting
    Call<BaseModel> isCheckWebtoonTermsOfServiceAgreeByTest();

    @GET("WebtoonAgree.json")
    Call<BaseModel> isCheckWebtoonTermsOfServiceAgree();
}
