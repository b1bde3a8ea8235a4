/*
 * Carries the filters for one category product page and exposes them under the names the request
 * uses. mediaTypePath and orderTypeParam map the enums to their V2 strings, minRatingCount and
 * minRatingScore return season and rate, and priceType turns the two price bounds into a
 * PriceType.
 */
package com.nhn.android.navertv.base.network.client.model.category.product

import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.OrderType
import com.nhn.android.navertv.base.constants.PriceType
import kotlinx.parcelize.Parcelize

/**
 * Query of one category product page (HomeApiV2.getCategoryProductList). priceMin/priceMax bound the
 * price, season and rate are the minimum rating count and score; null values are left out of the
 * query.
 */
@Parcelize
data class CategoryProductRequestParams(
    val mediaType: MediaType = MediaType.MOVIE,
    val categoryType: String = "",
    var orderType: OrderType? = null,
    val tvod: Boolean? = null,
    val svod: Boolean? = null,
    var free: Boolean? = null,
    var freeAll: Boolean? = null,
    val discount: Boolean? = null,
    val priceMin: Int? = null,
    val priceMax: Int? = null,
    val season: Int? = null,
    val rate: Float? = null,
    var offSet: Int? = null,
    var count: Int? = PAGE_SIZE,
    val sticker: Boolean? = null,
    val isAdult: Boolean? = null,
    val isEpisodeFree: Boolean? = null,
    val isSeasonFree: Boolean? = null,
) : Parcelable {

    /**
     * This is always PAGE_SIZE and does not change with the mutable count.
     */
    val pageSize: Int
        get() = PAGE_SIZE

    val mediaTypePath: String
        get() = mediaType.paramV2

    /**
     * This is null whenever orderType is null, which is orderType's default.
     */
    val orderTypeParam: String?
        get() = orderType?.v2Param

    val minPrice: Int?
        get() = priceMin

    /**
     * Together with minPrice, this bound drives priceType. PriceType.of is called only when both
     * bounds are set, so priceMin = 0 with priceMax = null gives a null priceType.
     */
    val maxPrice: Int?
        get() = priceMax

    val minRatingCount: Int?
        get() = season

    val minRatingScore: Float?
        get() = rate

    /**
     * The price filter page these bounds belong to; null when no price bound is set.
     */
    val priceType: PriceType?
        get() = if (priceMin != null && priceMax != null) PriceType.of(priceMin, priceMax) else null

    companion object {
        /**
         * PAGE_SIZE is also count's default, so an instance built without count asks for 20 items
         * per page.
         */
        const val PAGE_SIZE = 20
    }
}
