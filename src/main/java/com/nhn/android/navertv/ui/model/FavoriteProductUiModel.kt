/*
 * Presents one FavoriteProduct in a favorites list, computing each property on access from its
 * meta and sellInfo. When those are null it falls back to empty strings, false, 0 or MOVIE.
 * mediaType decides both ratedRMark and displayDate. Diffing matches rows by product.viewSeq and
 * compares contents with data-class equality on product.
 */
package com.nhn.android.navertv.ui.model

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.MediaType
import com.nhn.android.navertv.constants.PhotoInfra
import com.nhn.android.navertv.network.client.model.favorite.FavoriteProduct
import com.nhn.android.navertv.ui.model.end.ProductKey
import com.nhn.android.navertv.utils.DateTimeUtils
import com.nhn.android.navertv.utils.ResourceUtils
import com.nhn.android.navertv.utils.StringUtils

data class FavoriteProductUiModel(private val product: FavoriteProduct): UiModel, DiffItem<FavoriteProductUiModel> {
    /**
     * Reads viewSeq from meta and falls back to 0, while viewSeq below and the diff identity read
     * product.viewSeq directly.
     */
    val productKey: ProductKey
        get() = ProductKey.newInstanceFromViewSeq(product.meta?.viewSeq ?: 0)

    /**
     * Only a meta type equal to SEASON, ignoring case, counts as BROADCASTING; any other type or a
     * missing meta is MOVIE.
     */
    val mediaType: MediaType
        get() = if (product.meta != null) {
            if (StringUtils.equalsIgnoreCase(product.meta.type, "SEASON")) {
                MediaType.BROADCASTING
            } else {
                MediaType.MOVIE
            }
        } else {
            MediaType.MOVIE
        }

    val posterUrl: String
        get() = if (product.meta != null && product.meta.posterUrl != null) {
            product.meta.posterUrl
        } else ""

    val viewSeq: Int
        get() = product.viewSeq

    val productName: String
        get() = if (product.meta != null && product.meta.name != null) {
            product.meta.name
        } else ""

    private fun isOnAir(): Boolean = product.meta?.onAir ?: false

    private fun isDubbing(): Boolean = product.meta?.dubbing ?: false

    private fun isCaption(): Boolean = product.meta?.caption ?: false

    fun hasDubbingOrCaption(): Boolean {
        return isCaption() || isDubbing()
    }

    /**
     * True only when sellInfo allows mobile but not PC; a null sellInfo gives false.
     */
    val isAvailableMobileOnly: Boolean
        get() {
            return product.sellInfo?.let {
                !it.pcPossible && it.mobilePossible
            } ?: false
        }

    /**
     * Mirror of the mobile-only check, so at most one of the two can be true.
     */
    val isAvailablePcOnly: Boolean
        get() {
            return product.sellInfo?.let {
                it.pcPossible && !it.mobilePossible
            } ?: false
        }

    fun hasTag(): Boolean {
        return isAvailableMobileOnly || isAvailablePcOnly || hasDubbingOrCaption()
    }

    fun getPosterUrl(size: PhotoInfra.Size): String {
        return PhotoInfra.getResizeUrl(posterUrl, size)
    }

    /**
     * Returns a drawable id, or 0 for no mark. A broadcast shows icon_19_2 only when adult. A
     * movie shows nothing unless adult, then icon_grade_3 if not teenagerHarmful and icon_19_2 if
     * it is.
     */
    @get:DrawableRes
    val ratedRMark: Int
        get() {
            if (product.meta == null) {
                return 0
            }
            return if (mediaType == MediaType.BROADCASTING) {
                if (product.meta.adult) {
                    R.drawable.icon_19_2
                } else 0
            } else {
                if (!product.meta.adult) {
                    0
                } else if (!product.meta.teenagerHarmful) {
                    R.drawable.icon_grade_3
                } else {
                    R.drawable.icon_19_2
                }
            }
        }

    /**
     * Caption is checked first, so a product with both caption and dubbing gets the subtitle
     * bullet.
     */
    fun getDubbingOrCaptionDrawableResId(): Drawable? {
        return when {
            isCaption() -> {
                ResourceUtils.getDrawable(null, R.drawable.bullet_subtitle)
            }
            isDubbing() -> {
                ResourceUtils.getDrawable(null, R.drawable.bullet_dubbing)
            }
            else -> {
                ResourceUtils.getDrawable(null, -1)
            }
        }
    }

    /**
     * A movie shows its formatted openTimestamp, a space and the movie_release string, or an empty
     * string when it has no timestamp; a broadcast shows the on-air or off-air string chosen by
     * isOnAir.
     */
    val displayDate: String
        get() {
            if (mediaType == MediaType.MOVIE) {
                val date = product.meta?.openTimestamp?.let {
                    DateTimeUtils.formattedDotWithBracketDOW(it)
                } ?: return ""

                return "$date ${ResourceUtils.getString(R.string.movie_release)}"
            } else {
                return if (isOnAir()) ResourceUtils.getString(R.string.on_air) else ResourceUtils.getString(R.string.broadcasting_off_air)
            }
        }


    override fun areItemsTheSame(target: FavoriteProductUiModel): Boolean {
        return target.viewSeq == viewSeq
    }

    override fun areContentsTheSame(target: FavoriteProductUiModel): Boolean {
        return target == this
    }
}
