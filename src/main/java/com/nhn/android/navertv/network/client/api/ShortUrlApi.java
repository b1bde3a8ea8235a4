package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;

import j.c.a.d_2;
import j.c.a.e_2;

import kotlin.b0;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@b0(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J3\u0010\b\u001a\u0010\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00020\u00070\u00062\n\b\u0001\u0010\u0003\u001a\u0004\u0018\u00010\u00022\b\b\u0001\u0010\u0005\u001a\u00020\u0004H'\u00a2\u0006\u0004\b\b\u0010\t\u00a8\u0006\n", d2 = {"Lcom/nhn/android/navertv/network/client/api/ShortUrlApi;", "", "", "contentTypePathName", "", "contentSeq", "Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/BaseModel;", "getShortUrl", "(Ljava/lang/String;I)Lretrofit2/Call;", "app_realRelease"}, k = 1, mv = {1, 1, 15})
public interface ShortUrlApi {
    @GET("v2/shorturl/products/{contentTypePath}/{contentSeq}")
    @d_2
    Call<BaseModel<String>> getShortUrl(@Path("contentTypePath") @e_2 String contentTypePathName, @Path("contentSeq") int contentSeq);
}
