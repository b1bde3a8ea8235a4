package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.couponinfo.UsableCoupon;
import com.nhn.android.navertv.network.client.model.naverpay.CheckRepurchaseItemResult;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResult;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseRequest;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseValidation;
import com.nhn.android.navertv.network.client.model.product.v2.ProductService;
import com.nhn.android.navertv.network.client.model.right.PurchaseContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Metadata(bv = {1, 0, 3}, d1 = {"\0T\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J3\u0010\b\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0007\u0018\u00010\u00060\u00052\b\b\u0001\u0010\u0003\u001a\u00020\u00022\b\b\u0001\u0010\u0004\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\b\u0010\tJ)\u0010\u000b\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\n\u0018\u00010\u00060\u00052\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u000b\u0010\fJ1\u0010\u000f\u001a\u001a\u0012\u0016\u0012\u0014\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u000e\u0018\u00010\r\u0018\u00010\u00060\u00052\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u000f\u0010\fJ1\u0010\u0011\u001a\u001a\u0012\u0016\u0012\u0014\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0010\u0018\u00010\r\u0018\u00010\u00060\u00052\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0011\u0010\fJ+\u0010\u0015\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0014\u0018\u00010\u00060\u00052\n\b\u0001\u0010\u0013\u001a\u0004\u0018\u00010\u0012H'\u00a2\u0006\u0004\b\u0015\u0010\u0016J)\u0010\u001a\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0019\u0018\u00010\u00060\u00052\b\b\u0001\u0010\u0018\u001a\u00020\u0017H'\u00a2\u0006\u0004\b\u001a\u0010\u001b\u00a8\u0006\u001c"}, d2 = {"Lcom/nhn/android/navertv/network/client/api/PaymentApiV2;", "", "", "itemSeqs", "platformType", "Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/BaseModel;", "Lcom/nhn/android/navertv/network/client/model/naverpay/PurchaseValidation;", "validatePurchase", "(Ljava/lang/String;Ljava/lang/String;)Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/naverpay/CheckRepurchaseItemResult;", "checkRepurchaseItem", "(Ljava/lang/String;)Lretrofit2/Call;", "", "Lcom/nhn/android/navertv/network/client/model/product/v2/ProductService;", "getProductServices", "Lcom/nhn/android/navertv/network/client/model/couponinfo/UsableCoupon;", "getUsableCouponList", "Lcom/nhn/android/navertv/network/client/model/naverpay/PurchaseRequest;", "body", "Lcom/nhn/android/navertv/network/client/model/naverpay/PurchaseProductResult;", "requestPurchaseItems", "(Lcom/nhn/android/navertv/network/client/model/naverpay/PurchaseRequest;)Lretrofit2/Call;", "", "purchaseNo", "Lcom/nhn/android/navertv/network/client/model/right/PurchaseContext;", "getPurchaseStatus", "(I)Lretrofit2/Call;", "app_realRelease"}, k = 1, mv = {1, 1, 15})
public interface PaymentApiV2 {
    @GET("v2/purchased/checkRepurchaseItem")
    @NotNull
    Call<BaseModel<CheckRepurchaseItemResult>> checkRepurchaseItem(@Query("itemSeqs") @NotNull String itemSeqs);

    @GET("v2/items")
    @NotNull
    Call<BaseModel<List<ProductService>>> getProductServices(@Query("itemSeqs") @NotNull String itemSeqs);

    @GET("v2/purchased/{purchaseNo}")
    @NotNull
    Call<BaseModel<PurchaseContext>> getPurchaseStatus(@Path("purchaseNo") int purchaseNo);

    @GET("v2/purchase/usableCouponList")
    @NotNull
    Call<BaseModel<List<UsableCoupon>>> getUsableCouponList(@Query("itemSeqs") @NotNull String itemSeqs);

    @POST("v2/purchase/items")
    @NotNull
    Call<BaseModel<PurchaseProductResult>> requestPurchaseItems(@Nullable @Body PurchaseRequest purchaseRequest);

    @GET("v2/purchase/validate/items")
    @NotNull
    Call<BaseModel<PurchaseValidation>> validatePurchase(@Query("itemSeqs") @NotNull String itemSeqs, @Query("platformType") @NotNull String platformType);
}
