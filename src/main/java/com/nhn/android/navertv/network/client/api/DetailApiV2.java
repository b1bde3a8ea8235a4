package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.episodes.EpisodeListSummaryResult;
import com.nhn.android.navertv.network.client.model.episodes.EpisodeProductAndContextResult;
import com.nhn.android.navertv.network.client.model.episodes.NextEpisode;
import com.nhn.android.navertv.network.client.model.product.v2.CouponContext;
import com.nhn.android.navertv.network.client.model.product.v2.Product;
import com.nhn.android.navertv.network.client.model.product.v2.usercontext.UserContext;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\u00002\u00020\u0001J)\u0010\u0007\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0006\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0007\u0010\bJ)\u0010\n\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0006\u0018\u00010\u00050\u00042\b\b\u0001\u0010\t\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\n\u0010\bJ3\u0010\u000e\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0006\u0018\u00010\u00050\u00042\b\b\u0001\u0010\f\u001a\u00020\u000b2\b\b\u0001\u0010\r\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u000e\u0010\u000fJ)\u0010\u0011\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0006\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0010\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0011\u0010\bJ3\u0010\u0014\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0013\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0012\u001a\u00020\u000b2\b\b\u0001\u0010\u0003\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0014\u0010\u000fJ3\u0010\u0015\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0013\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0012\u001a\u00020\u000b2\b\b\u0001\u0010\t\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0015\u0010\u000fJ=\u0010\u0016\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0013\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0012\u001a\u00020\u000b2\b\b\u0001\u0010\f\u001a\u00020\u000b2\b\b\u0001\u0010\r\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0016\u0010\u0017J3\u0010\u0018\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u0013\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0012\u001a\u00020\u000b2\b\b\u0001\u0010\u0010\u001a\u00020\u0002H'\u00a2\u0006\u0004\b\u0018\u0010\u000fJG\u0010\u001e\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\u001d\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0019\u001a\u00020\u00022\b\b\u0001\u0010\u001a\u001a\u00020\u00022\b\b\u0001\u0010\u001b\u001a\u00020\u00022\b\b\u0001\u0010\u001c\u001a\u00020\u000bH'\u00a2\u0006\u0004\b\u001e\u0010\u001fJ=\u0010#\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010\"\u0018\u00010\u00050\u00042\b\b\u0001\u0010 \u001a\u00020\u00022\b\b\u0001\u0010\u001c\u001a\u00020\u000b2\b\b\u0001\u0010!\u001a\u00020\u000bH'\u00a2\u0006\u0004\b#\u0010$J)\u0010&\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010%\u0018\u00010\u00050\u00042\b\b\u0001\u0010\t\u001a\u00020\u0002H'\u00a2\u0006\u0004\b&\u0010\bJ)\u0010(\u001a\u0012\u0012\u000e\u0012\f\u0012\u0006\u0012\u0004\u0018\u00010'\u0018\u00010\u00050\u00042\b\b\u0001\u0010\u0010\u001a\u00020\u0002H'\u00a2\u0006\u0004\b(\u0010\b\u00a8\u0006)",
   d2 = {"Lcom/nhn/android/navertv/network/client/api/DetailApiV2;", "", "", "productNo", "Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/BaseModel;", "Lcom/nhn/android/navertv/network/client/model/product/v2/Product;", "getProductByProductNo", "(I)Lretrofit2/Call;", "liquidSeq", "getProductByPurchaseId", "", "contentType", "contentSeq", "getProductByContentSeq", "(Ljava/lang/String;I)Lretrofit2/Call;", "viewSeq", "getProductByViewSeq", "userId", "Lcom/nhn/android/navertv/network/client/model/product/v2/usercontext/UserContext;", "getUserContextByProductNo", "getUserContextByPurchaseId", "getUserContextByContentSeq", "(Ljava/lang/String;Ljava/lang/String;I)Lretrofit2/Call;", "getUserContextByViewSeq", "itemSeq", "offset", "count", "sort", "Lcom/nhn/android/navertv/network/client/model/episodes/EpisodeProductAndContextResult;", "getEpisodes", "(IIILjava/lang/String;)Lretrofit2/Call;", "seasonViewSeq", "sellType", "Lcom/nhn/android/navertv/network/client/model/episodes/EpisodeListSummaryResult;", "getEpisodeListSummary", "(ILjava/lang/String;Ljava/lang/String;)Lretrofit2/Call;", "Lcom/nhn/android/navertv/network/client/model/episodes/NextEpisode;", "getNextEpisode", "Lcom/nhn/android/navertv/network/client/model/product/v2/CouponContext;", "getCouponContext", "app_realRelease"},
   k = 1,
   mv = {1, 1, 15}
)
public interface DetailApiV2 {
   @GET("v2/items/{itemSeq}/components")
   @NotNull
   Call<BaseModel<EpisodeProductAndContextResult>> getEpisodes(@Path("itemSeq") int itemSeq, @Query("offset") int offset, @Query("count") int count, @Query("sort") @NotNull String sort);

   @GET("v2/views/{viewSeq}/items/components/summary")
   @NotNull
   Call<BaseModel<EpisodeListSummaryResult>> getEpisodeListSummary(@Path("viewSeq") int seasonViewSeq, @Query("sort") @NotNull String sort, @Query("sellType") @NotNull String sellType);

   @GET("v2/liquidations/{liquidSeq}/nextEpisode")
   @NotNull
   Call<BaseModel<NextEpisode>> getNextEpisode(@Path("liquidSeq") int liquidSeq);

   @GET("v1/views/{viewSeq}/coupons")
   @NotNull
   Call<BaseModel<CouponContext>> getCouponContext(@Path("viewSeq") int viewSeq);

   @GET("v2/products")
   @NotNull
   Call<BaseModel<Product>> getProductByPurchaseId(@Query("liquidSeq") int liquidSeq);

   @GET("v2/products/{productNo}")
   @NotNull
   Call<BaseModel<Product>> getProductByProductNo(@Path("productNo") int productNo);

   @GET("v2/products/{contentType}/{contentSeq}")
   @NotNull
   Call<BaseModel<Product>> getProductByContentSeq(@Path("contentType") @NotNull String contentType, @Path("contentSeq") int contentSeq);

   @GET("v2/views/{viewSeq}")
   @NotNull
   Call<BaseModel<Product>> getProductByViewSeq(@Path("viewSeq") int viewSeq);

   @GET("v2/users/{userId}/play-contexts")
   @NotNull
   Call<BaseModel<UserContext>> getUserContextByPurchaseId(@Path("userId") @NotNull String userId, @Query("liquidSeq") int liquidSeq);

   @GET("v2/users/{userId}/play-contexts/{productNo}")
   @NotNull
   Call<BaseModel<UserContext>> getUserContextByProductNo(@Path("userId") @NotNull String userId, @Path("productNo") int productNo);

   @GET("v2/users/{userId}/play-contexts/{contentType}/{contentSeq}")
   @NotNull
   Call<BaseModel<UserContext>> getUserContextByContentSeq(@Path("userId") @NotNull String userId, @Path("contentType") @NotNull String contentType, @Path("contentSeq") int contentSeq);

   @GET("v2/users/{userId}/play-contexts/views/{viewSeq}")
   @NotNull
   Call<BaseModel<UserContext>> getUserContextByViewSeq(@Path("userId") @NotNull String userId, @Path("viewSeq") int viewSeq);
}
