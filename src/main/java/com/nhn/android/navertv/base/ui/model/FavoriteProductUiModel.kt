/*
 * Adapts a favorite-product response into the values a list row shows: title, poster, rating mark,
 * date or broadcast label, and availability and subtitle tags. Every property is recomputed from
 * the wrapped product on each read. A missing meta or sellInfo falls back to an empty string,
 * false, 0 or MOVIE. mediaType decides which branch ratedRMark and displayDate take.
 */
package com.nhn.android.navertv.base.ui.model

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteProduct
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.StringUtils

data class FavoriteProductUiModel(private val product: FavoriteProduct) : UiModel, DiffItem<FavoriteProductUiModel> {

    /**
     * Built from meta's viewSeq, not the top-level viewSeq below. With no meta, the key is made
     * from 0.
     */
    val productKey: ProductKey
        get() = ProductKey.newInstanceFromViewSeq(product.meta?.viewSeq ?: 0)

    val viewSeq: Int
        get() = product.viewSeq

    /**
     * Returns the media type of the product.
     */
    val mediaType: MediaType
        get() = product.meta?.let {
            // Only a type equal to "SEASON", ignoring case, counts as broadcasting. Any other
            // type, or a null meta, yields MOVIE.
            if (StringUtils.equalsIgnoreCase(it.type, "SEASON")) MediaType.BROADCASTING else MediaType.MOVIE
        } ?: MediaType.MOVIE

    /**
     * Returns true if the product isn't available on PC, but is available on mobile.
     */
    val isAvailableMobileOnly: Boolean
        get() = product.sellInfo?.let {
            // With both flags true or both false, neither this nor isAvailablePcOnly is set, so at
            // most one of the two is ever true.
            !it.pcPossible && it.mobilePossible
        } ?: false

    /**
     * Returns true if product isn't available on mobile, but is available on PC.
     */
    val isAvailablePcOnly: Boolean
        get() = product.sellInfo?.let {
            it.pcPossible && !it.mobilePossible
        } ?: false

    /**
     * Returns true if the broadcasting is currently on air.
     */
    private val isOnAir: Boolean
        get() = product.meta?.onAir ?: false

    /**
     * Returns true if the movie/video has captions.
     */
    private val isCaption: Boolean
        get() = product.meta?.caption ?: false

    /**
     * Returns true if the movie/video has dubbing.
     */
    private val isDubbing: Boolean
        get() = product.meta?.dubbing ?: false

    val productName: String
        get() = product.meta?.name ?: ""

    @get:DrawableRes
    val ratedRMark: Int
        get() = when {
            // 0 means no mark. A broadcast shows icon_19_2 only when adult. A movie shows
            // icon_19_2 when adult and teenagerHarmful, icon_grade_3 when only adult, and nothing
            // otherwise.
            product.meta == null -> 0
            mediaType == MediaType.BROADCASTING -> {
                if (product.meta!!.adult) R.drawable.icon_19_2 else 0
            }
            else -> {
                when {
                    product.meta!!.adult -> if (product.meta!!.teenagerHarmful) R.drawable.icon_19_2 else R.drawable.icon_grade_3
                    else -> 0
                }
            }
        }

    val posterUrl: String
        get() = product.meta?.posterUrl ?: ""

    fun getPosterUrl(size: PhotoInfra.Size): String {
        return PhotoInfra.getResizeUrl(posterUrl, size)
    }

    val displayDate: String
        get() = when {
            // Movies show the formatted open timestamp followed by the release label, or an empty
            // string when there is no timestamp. Broadcasts show the on-air or off-air label from
            // the onAir flag.
            mediaType === MediaType.MOVIE -> {
                product.meta?.openTimestamp?.let {
                    DateTimeUtils.formattedDotWithBracketDOW(it) + " " + ResourceUtils.getString(R.string.movie_release)
                } ?: ""
            }
            isOnAir -> {
                ResourceUtils.getString(R.string.on_air)!!
            }
            else -> {
                ResourceUtils.getString(R.string.broadcasting_off_air)!!
            }
        }

    fun hasTag(): Boolean {
        return isAvailableMobileOnly || isAvailablePcOnly || hasDubbingOrCaption()
    }

    val dubbingOrCaptionDrawableResId: Drawable?
        get() = when {
            // Caption is checked first, so when both caption and dubbing are set only the subtitle
            // bullet is returned.
            isCaption -> ResourceUtils.getDrawable(null, R.drawable.bullet_subtitle)
            isDubbing -> ResourceUtils.getDrawable(null, R.drawable.bullet_dubbing)
            else -> ResourceUtils.getDrawable(null, -1)
        }

    fun hasDubbingOrCaption(): Boolean {
        return isCaption || isDubbing
    }

    override fun areItemsTheSame(target: FavoriteProductUiModel): Boolean {
        // Rows count as the same item when their top-level viewSeq matches, even if other fields
        // changed.
        return target.viewSeq == viewSeq
    }

    override fun areContentsTheSame(target: FavoriteProductUiModel): Boolean {
        // Data-class equality covers only the constructor's product, so contents match exactly
        // when the wrapped FavoriteProduct objects are equal.
        return target == this
    }
}
