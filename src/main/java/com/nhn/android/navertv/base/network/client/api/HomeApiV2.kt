/*
 * Lists the home and browsing endpoints: big banners, category groups and products per media type,
 * fixed-type theme product lists, single themes, tag products and theme bundles. Several pairs
 * share one URL and differ only in which query keys they send. Enum arguments are turned into
 * query strings by Retrofit's string conversion, by default toString, so the text an enum yields
 * is part of the request. Each method returns an unsent Call.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerItem
import com.nhn.android.navertv.base.network.client.model.bigbanner.BigBannerType
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryGroupResult
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductResult
import com.nhn.android.navertv.base.network.client.model.tag.TagProductListResult
import com.nhn.android.navertv.base.network.client.model.tag.TagSortType
import com.nhn.android.navertv.base.network.client.model.theme.ThemeBundleResult
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeApiModel
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendResult

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApiV2 {

    /**
     * bigBannerType is an enum, so its string form becomes the bannerType query value.
     */
    @GET("v1/banners")
    fun getBigBanners(
        @Query("bannerType") bigBannerType: BigBannerType,
        @Query("bannerPlatformType") bannerPlatformType: String
    ): Call<BaseModel<List<BigBannerItem>>>

    /**
     * Shares its path with getSubCategoryGroups but sends categoryGroupType; the plural-named
     * argument still goes out as one string value.
     */
    @GET("v2/{mediaType}/categories")
    fun getCategoryGroups(
        @Path("mediaType") mediaType: String,
        @Query("categoryGroupType") categoryGroupTypes: String
    ): Call<BaseModel<CategoryGroupResult>>

    /**
     * Same URL as getCategoryGroups, keyed by categoryType instead, so the two requests differ
     * only in the query name.
     */
    @GET("v2/{mediaType}/categories")
    fun getSubCategoryGroups(
        @Path("mediaType") mediaType: String,
        @Query("categoryType") categoryType: String
    ): Call<BaseModel<CategoryGroupResult>>

    /**
     * Retrofit omits null query parameters, so each null filter is left off the URL instead of
     * being sent empty. For example, passing only categoryType X and count 20 with mediaType M
     * gives v2/M/products?categoryType=X&count=20.
     */
    @GET("v2/{mediaType}/products")
    fun getCategoryProductList(
        @Path("mediaType") mediaType: String,
        @Query("categoryType") categoryType: String,
        @Query("tvod") tvod: Boolean?,
        @Query("svod") svod: Boolean?,
        @Query("orderType") orderType: String?,
        @Query("free") free: Boolean?,
        @Query("freeAll") freeAll: Boolean?,
        @Query("discount") discount: Boolean?,
        @Query("minPrice") minPrice: Int?,
        @Query("maxPrice") maxPrice: Int?,
        @Query("minRatingCount") minRatingCount: Int?,
        @Query("minRatingScore") minRatingScore: Float?,
        @Query("offset") offset: Int?,
        @Query("count") count: Int?
    ): Call<BaseModel<CategoryProductResult>>

    /** 추천(RECOMMEND) */
    @GET("v1/themes/types/RECOMMEND/products")
    fun getRecommend(
        @Query("productType") productType: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<RecommendResult>>

    /** 할인(HOME_PRICE) */
    @GET("v1/themes/types/HOME_PRICE/products")
    fun getDiscount(
        @Query("productType") productType: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<RecommendResult>>

    /** 최신(HOME_NEW) */
    @GET("v1/themes/types/HOME_NEW/products")
    fun getRecent(
        @Query("productType") productType: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<RecommendResult>>

    /**
     * themeNo selects a single theme in the path, paged by offset and count, and decodes to
     * ThemeApiModel rather than the RecommendResult used by the fixed-type lists above.
     */
    @GET("v2/themes/{themeNo}/products")
    fun getThemeProducts(
        @Path("themeNo") themeNo: Int,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<ThemeApiModel>>

    /**
     * The Kotlin names differ from the wire keys: mediaType is sent as productType and tagSortType
     * as sortType. This endpoint pages with limit instead of count.
     */
    @GET("v1/tags/{tagSeq}/products")
    fun getTagProducts(
        @Path("tagSeq") tagSeq: Int,
        @Query("productType") mediaType: MediaType,
        @Query("categoryType") categoryType: String,
        @Query("sortType") tagSortType: TagSortType,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Call<BaseModel<TagProductListResult>>

    /**
     * Shares v2/themes with getTvodThemes; this variant sends only themeType, with no product type
     * or paging.
     */
    @GET("v2/themes")
    fun getSvodThemes(@Query("themeType") themeType: String) : Call<BaseModel<ThemeBundleResult>>

    /**
     * Adds productType and offset/count paging to the same v2/themes URL and decodes to the same
     * ThemeBundleResult.
     */
    @GET("v2/themes")
    fun getTvodThemes(
        @Query("productType") productType: String,
        @Query("themeType") themeType: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<ThemeBundleResult>>
}
