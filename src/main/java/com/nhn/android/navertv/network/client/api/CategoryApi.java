/*
 * Retrofit declarations for category browsing: one call fetches the category list for a service
 * and category type, and the rest fetch pages of products for broadcast and movie categories.
 * Every product call shares the start and countPerPage paging pair and returns
 * BaseModel<CategoryProductResult>, using the BaseModel from the base package rather than the one
 * the other interfaces in this package import. Several methods are overloads of one path that
 * differ only by extra optional parameters such as onair or slimYn. Retrofit drops any @Query
 * whose value is null, so passing null for a String option leaves it out of the URL.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.CategoryType;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.category.CategoryProductResult;
import com.nhn.android.navertv.network.client.model.category.CategoryResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CategoryApi {

    /**
     * Both enum arguments become query strings through Retrofit's string converter, which by
     * default uses toString(), so renaming a constant changes the value sent to the server.
     */
    @GET("categoryList.json")
    Call<BaseModel<CategoryResult>> getCategoryList(@Query("service") MediaType service, @Query("categoryType") CategoryType categoryType);

    /**
     * The Java parameter is named pageToken but goes out as the start query, the same offset key
     * every product list in this interface pairs with countPerPage.
     */
    @GET("ctg_broadcastingRecentProductList.json")
    Call<BaseModel<CategoryProductResult>> getBroadcastRecentProductList(@Query("start") int pageToken,
                                                                         @Query("countPerPage") int countPerPage);

    /**
     * Discount and free lists take no categoryCode; ordering is chosen by the orderType and
     * sortingType strings, which are passed through unchanged.
     */
    @GET("ctg_broadcastingDiscountProductList.json")
    Call<BaseModel<CategoryProductResult>> getBroadcastDiscountProductList(@Query("orderType") String orderType,
                                                                           @Query("sortingType") String sortingType,
                                                                           @Query("start") int pageToken,
                                                                           @Query("countPerPage") int countPerPage);

    /**
     * freeYn is sent as given; this interface puts no constraint on its value.
     */
    @GET("ctg_broadcastingFreeProductList.json")
    Call<BaseModel<CategoryProductResult>> getBroadcastFreeProductList(@Query("orderType") String orderType,
                                                                       @Query("sortingType") String sortingType,
                                                                       @Query("start") int pageToken,
                                                                       @Query("countPerPage") int countPerPage,
                                                                       @Query("freeYn") String freeYn);

    /**
     * Shares its path with the next overload but sends no onair parameter, which gives the same
     * request as calling that overload with onair = null, because Retrofit omits null query
     * values.
     */
    @GET("ctg_broadcastingProductList.json")
    Call<BaseModel<CategoryProductResult>> getBroadcastCategoryProductList(@Query("categoryCode") String categoryCode,
                                                                           @Query("orderType") String orderType,
                                                                           @Query("sortingType") String sortingType,
                                                                           @Query("start") int pageToken,
                                                                           @Query("countPerPage") int countPerPage);

    @GET("ctg_broadcastingProductList.json")
    Call<BaseModel<CategoryProductResult>> getBroadcastCategoryProductList(@Query("categoryCode") String categoryCode,
                                                                           @Query("orderType") String orderType,
                                                                           @Query("sortingType") String sortingType,
                                                                           @Query("start") int pageToken,
                                                                           @Query("countPerPage") int countPerPage,
                                                                           @Query("onair") String onair);

    /**
     * Tag filtering uses the same ctg_broadcastingProductList.json path as the plain list, adding
     * tagCode and slimYn; the following overload also sends onair.
     */
    @GET("ctg_broadcastingProductList.json")
    Call<BaseModel<CategoryProductResult>> getBroadcastCategoryProductListWithTag(@Query("categoryCode") String categoryCode,
                                                                                  @Query("tagCode") String tagCode,
                                                                                  @Query("orderType") String orderType,
                                                                                  @Query("sortingType") String sortingType,
                                                                                  @Query("start") int pageToken,
                                                                                  @Query("countPerPage") int countPerPage,
                                                                                  @Query("slimYn") String slimYn);

    @GET("ctg_broadcastingProductList.json")
    Call<BaseModel<CategoryProductResult>> getBroadcastCategoryProductListWithTag(@Query("categoryCode") String categoryCode,
                                                                                  @Query("tagCode") String tagCode,
                                                                                  @Query("orderType") String orderType,
                                                                                  @Query("sortingType") String sortingType,
                                                                                  @Query("start") int pageToken,
                                                                                  @Query("countPerPage") int countPerPage,
                                                                                  @Query("onair") String onair,
                                                                                  @Query("slimYn") String slimYn);

    /**
     * Movie counterpart of getBroadcastCategoryProductList with the same query names, served from
     * ctg_movieProductList.json.
     */
    @GET("ctg_movieProductList.json")
    Call<BaseModel<CategoryProductResult>> getMovieCategoryProductList(@Query("categoryCode") String categoryCode,
                                                                       @Query("orderType") String orderType,
                                                                       @Query("sortingType") String sortingType,
                                                                       @Query("start") int pageToken,
                                                                       @Query("countPerPage") int countPerPage);

    /**
     * Adds tagCode and slimYn to the movie list; unlike the broadcast tag variant there is no
     * overload that sends onair.
     */
    @GET("ctg_movieProductList.json")
    Call<BaseModel<CategoryProductResult>> getMovieCategoryProductListWithTag(@Query("categoryCode") String categoryCode,
                                                                              @Query("tagCode") String tagCode,
                                                                              @Query("orderType") String orderType,
                                                                              @Query("sortingType") String sortingType,
                                                                              @Query("start") int pageToken,
                                                                              @Query("countPerPage") int countPerPage,
                                                                              @Query("slimYn") String slimYn);

    /**
     * priceType is a CategoryFilter.PriceType enum sent under the name priceCategoryType,
     * converted to a string the same way as the enums in getCategoryList.
     */
    @GET("ctg_movieMasterpieceProductList.json")
    Call<BaseModel<CategoryProductResult>> getMovieMasterPieceProductList(@Query("orderType") String orderType,
                                                                          @Query("sortingType") String sortingType,
                                                                          @Query("priceCategoryType") CategoryFilter
                                                                                  .PriceType priceType,
                                                                          @Query("start") int pageToken,
                                                                          @Query("countPerPage") int countPerPage);

}
