/*
 * Declares Retrofit GET endpoints for the home screen's product lists, each returning a Call whose
 * body is parsed into a BaseModel wrapping a list-specific result. Nothing is sent until a caller
 * executes or enqueues the Call, and every relative path resolves against the base URL of the
 * Retrofit instance that builds this interface.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.discount.DiscountProductResult;
import com.nhn.android.navertv.base.network.client.model.freebroadcast.FreeBroadcastProductResult;
import com.nhn.android.navertv.network.client.model.more.ProductMoreListResult;
import com.nhn.android.navertv.network.client.model.recent.RecentProductResult;
import com.nhn.android.navertv.network.client.model.recommends.RecommendProductResult;
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundleResult;
import com.nhn.android.navertv.network.client.model.top10.RankingProductResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApiV1 {
    @GET("discountProductList.json")
    Call<BaseModel<DiscountProductResult>> getDiscountProductList(@Query("service") MediaType mediaType);

    @GET("freeProductList.json")
    Call<BaseModel<FreeBroadcastProductResult>> getFreeBroadcastProductList(@Query("service") MediaType mediaType);

    /**
     * The extra listType and rankingTypeCode queries pick which list is expanded; a null
     * rankingTypeCode is left out of the query by Retrofit.
     */
    @GET("productMoreList.json")
    Call<BaseModel<ProductMoreListResult>> getProductMoreList(@Query("service") MediaType mediaType, @Query("listType") MoreType moreType, @Query("rankingTypeCode") String rankingTypeCode);

    @GET("rankingProductList.json")
    Call<BaseModel<RankingProductResult>> getRankingProductList(@Query("service") MediaType mediaType);

    @GET("recentProductList.json")
    Call<BaseModel<RecentProductResult>> getRecentProductList(@Query("service") MediaType mediaType);

    @GET("recommendProductList.json")
    Call<BaseModel<RecommendProductResult>> getRecommendList(@Query("service") MediaType mediaType);

    /**
     * Unlike the other methods, the media type is sent under the productType key rather than
     * service.
     */
    @GET("themeBundleList.json")
    Call<BaseModel<ThemeBundleResult>> getThemeBundles(@Query("productType") MediaType mediaType);
}
