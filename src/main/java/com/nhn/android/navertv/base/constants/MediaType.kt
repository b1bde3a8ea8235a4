/*
 * Converts assorted product, category, menu, search and coupon values into one of the two media
 * types. Every overload sits in the companion with @JvmStatic, so Java callers reach them as
 * static methods. Most overloads fall back to MOVIE when nothing matches. The SearchType and
 * CouponCategory overloads instead return null, and the ProductMeta overload defaults to
 * BROADCASTING. Several overloads only pull a field out of their argument and hand it to another
 * overload, so the matching rules of that overload decide the result.
 */
package com.nhn.android.navertv.base.constants

import androidx.annotation.StringRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.download.DownloadItem
import com.nhn.android.navertv.base.network.client.model.BaseProduct
import com.nhn.android.navertv.base.network.client.model.product.v2.Meta
import com.nhn.android.navertv.base.network.client.model.ranking.Meta as RankingProductMeta
import com.nhn.android.navertv.base.network.client.model.search.v2.SearchProduct
import com.nhn.android.navertv.base.ui.model.ProductMeta
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel
import com.nhn.android.navertv.base.ui.model.my.constants.Category
import kotlin.jvm.JvmStatic

enum class MediaType(
    val code: Int,
    @StringRes val strResId: Int,
    val param: String,
    val paramV2: String
) {
    MOVIE(1, R.string.movie, "MOVIE", "MOVIE"),
    BROADCASTING(2, R.string.broadcast, "BROADCASTING", "SEASON");

    companion object {
        @JvmStatic
        fun of(code: Int): MediaType {
            // A code with no matching constant, such as 3, yields MOVIE rather than failing.
            return values().find { it.code == code } ?: MOVIE
        }

        @JvmStatic
        fun of(category: Category): MediaType {
            return when (category) {
                Category.TV -> BROADCASTING
                else -> MOVIE
            }
        }

        @JvmStatic
        fun of(product: BaseProduct): MediaType {
            return of(product.productType)
        }

        // Matches either the legacy param or the v2 param
        @JvmStatic
        fun of(param: String?): MediaType {
            return values().firstOrNull {
                // The match ignores case, so "season" and "Broadcasting" both give BROADCASTING,
                // while null or an unknown string gives MOVIE.
                it.param.equals(param, true) || it.paramV2.equals(param, true)
            } ?: MOVIE
        }

        // Ranking meta types are compared against the v2 param only
        @JvmStatic
        fun of(rankingProductMeta: RankingProductMeta?): MediaType {
            return when (rankingProductMeta) {
                // For example, a type of "BROADCASTING" yields MOVIE here, while "season" yields
                // BROADCASTING.
                null -> return MOVIE
                else -> values().find { it.paramV2.equals(rankingProductMeta.type, true) } ?: MOVIE
            }
        }

        @JvmStatic
        fun of(meta: Meta?): MediaType {
            return when (meta) {
                // A null meta gives MOVIE, and any other meta is resolved by the overload that
                // takes its type field.
                null -> return MOVIE
                else -> of(meta.type)
            }
        }

        /**
         * Maps the category of a content ui model to a media type.
         * @param contentUiModel
         * @return MediaType.
         * @see ContentUiModel
         */
        @JvmStatic
        fun of(contentUiModel: ContentUiModel): MediaType {
            return when (contentUiModel.category) {
                Category.TV -> BROADCASTING
                else -> MOVIE
            }
        }

        @JvmStatic
        fun of(searchType: SearchType): MediaType? {
            // Search types other than MOVIE and BROADCASTING give null, so callers must handle a
            // missing media type.
            return when (searchType) {
                SearchType.MOVIE -> MOVIE
                SearchType.BROADCASTING -> BROADCASTING
                else -> null
            }
        }

        @JvmStatic
        fun of(productMeta: ProductMeta): MediaType {
            // The default here is BROADCASTING, not MOVIE, so any subtype other than Movie is
            // treated as broadcasting.
            return when (productMeta) {
                is ProductMeta.Movie -> MOVIE
                else -> BROADCASTING
            }
        }

        @JvmStatic
        fun of(downloadItem: DownloadItem): MediaType {
            return of(downloadItem.playableModel)
        }

        @JvmStatic
        fun of(searchProduct: SearchProduct?): MediaType {
            return when {
                // A null product makes the type null, the case-insensitive comparison fails, and
                // the result is MOVIE.
                SearchType.BROADCASTING.param.equals(searchProduct?.type, true) -> BROADCASTING
                else -> MOVIE
            }
        }

        @JvmStatic
        fun of(couponCategory: CouponCategory?): MediaType? {
            return when {
                // Names are compared ignoring case, and a null category matches neither branch and
                // gives null.
                CouponCategory.BROAD.name.equals(couponCategory?.name, true) -> BROADCASTING
                CouponCategory.MOVIE.name.equals(couponCategory?.name, true) -> MOVIE
                else -> null
            }
        }
    }
}
