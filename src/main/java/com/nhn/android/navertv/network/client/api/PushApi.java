package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.push.PushAgreePromotionInfo;

import j.c.a.d_2;

import kotlin.b0;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@b0(bv = {1, 0, 3}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\bf\u0018\u00002\u00020\u0001J)\u0010\u0007\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0006\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0007\u0010\bJ)\u0010\n\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0006\u0018\u00010\u00050\u00042\b\b\u0001\u0010\t\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\n\u0010\bJ)\u0010\f\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0006\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u000b\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\f\u0010\b\u00a8\u0006\r", d2 = {"Lcom/nhn/android/navertv/network/client/api/PushApi;", "", "", "productNo", "Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/BaseModel;", "Lcom/nhn/android/navertv/network/client/model/push/PushAgreePromotionInfo;", "getPushAgreePromotionByProduct", "(I)Lretrofit2/Call;", "liquidation", "getPushAgreePromotionByLiquid", "viewSeq", "getPushAgreePromotionByViewSeq", "app_realRelease"}, k = 1, mv = {1, 1, 15})
public interface PushApi {
    @GET("v2/push/liquidation/{liquidation}")
    @d_2
    Call<BaseModel<PushAgreePromotionInfo>> getPushAgreePromotionByLiquid(@Path("liquidation") int liquidation);

    @GET("v2/push/product/{productNo}")
    @d_2
    Call<BaseModel<PushAgreePromotionInfo>> getPushAgreePromotionByProduct(@Path("productNo") int productNo);

    @GET("v2/push/views/{viewSeq}")
    @d_2
    Call<BaseModel<PushAgreePromotionInfo>> getPushAgreePromotionByViewSeq(@Path("viewSeq") int viewSeq);
}
