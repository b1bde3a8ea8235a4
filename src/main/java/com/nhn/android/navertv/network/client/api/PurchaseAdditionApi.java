package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.product.v2.AdditionalContent;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J-\u0010\b\u001a\u0016\u0012\u0012\u0012\u0010\u0012\f\u0012\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u00060\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\b\u0010\t\u00a8\u0006\n"}, d2 = {"Lcom/nhn/android/navertv/network/client/api/PurchaseAdditionApi;", "", "", "liquidSeq", "Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/BaseModel;", "", "Lcom/nhn/android/navertv/network/client/model/product/v2/AdditionalContent;", "getAdditionalContents", "(I)Lretrofit2/Call;", "app_realRelease"}, k = 1, mv = {1, 1, 15})
public interface PurchaseAdditionApi {
    @GET("v2/purchaseAdditions/liquidations/{liquidSeq}")
    @NotNull
    Call<BaseModel<List<AdditionalContent>>> getAdditionalContents(@Path("liquidSeq") int liquidSeq);
}
