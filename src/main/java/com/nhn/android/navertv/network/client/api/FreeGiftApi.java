package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.moviegift.GiftProduct;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.GET;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J'\u0010\u0006\u001a\u001a\u0012\u0016\u0012\u0014\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0005\u0018\u00010\u0004\u0018\u00010\u00030\u0002H'\u00a2\u0006\u0004\b\u0006\u0010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/nhn/android/navertv/network/client/api/FreeGiftApi;", "", "Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/BaseModel;", "", "Lcom/nhn/android/navertv/network/client/model/moviegift/GiftProduct;", "getFreeGiftList", "()Lretrofit2/Call;", "app_realRelease"}, k = 1, mv = {1, 1, 15})
public interface FreeGiftApi {
    @GET("v2/free-gift")
    @NotNull
    Call<BaseModel<List<GiftProduct>>> getFreeGiftList();
}
