package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.GET;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u001f\u0010\u0005\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0004\u0018\u00010\u00030\u0002H'\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007",
   d2 = {"Lcom/nhn/android/navertv/network/client/api/CashApiV2;", "", "Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/BaseModel;", "Lcom/nhn/android/navertv/network/client/model/cash/CashBalanceResult;", "getCashBalance", "()Lretrofit2/Call;", "app_realRelease"},
   k = 1,
   mv = {1, 1, 15}
)
public interface CashApiV2 {
   @GET("v2/users/cashBalance")
   @NotNull
   Call<BaseModel<CashBalanceResult>> getCashBalance();
}
