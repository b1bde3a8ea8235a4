/*
 * Wraps a GiftProduct gift voucher for display, deriving badge drawables, title, running time and
 * poster URL from the product meta, and a lifecycle of upcoming, in progress or expired from the
 * gift info dates. Badge drawables and the adult flag are computed once at construction, while the
 * date methods read the current clock on each call, so their results can change between calls.
 * Missing meta or gift info falls back to 0, "" or false. The DiffItem overrides let a list differ
 * match items by gift info and product number, then compare their contents by full equality.
 */
package com.nhn.android.navertv.network.client.model.moviegift

import androidx.annotation.DrawableRes
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.GiftProductStatus
import com.nhn.android.navertv.constants.MediaType
import com.nhn.android.navertv.constants.SeeingGradeCodeType
import com.nhn.android.navertv.ui.model.DiffItem
import com.nhn.android.navertv.ui.model.UiModel
import com.nhn.android.navertv.ui.model.end.ProductKey
import com.nhn.android.navertv.utils.DateTimeUtils
import com.nhn.android.navertv.utils.ResourceUtils
import org.joda.time.DateTime
import kotlin.math.ceil

/**
 * GIFT 이용권 정보가 담긴 Model
 */
data class GiftProductUiModel(val giftProduct: GiftProduct) : UiModel,
    DiffItem<GiftProductUiModel> {

    companion object {
        /**
         * Milliseconds in one day (86,400,000), used to turn the gap before the start time into
         * whole days.
         */
        const val ONE_DAY_MILLIS: Int = 24 * 60 * 60 * 1000
    }

    private val giftProductMeta = giftProduct.product?.giftProductMeta

    /**
     * Adult only when a grade code is present and maps to an adult grade; a null meta or grade
     * code gives false.
     */
    val adult: Boolean = let {
        val seeingGradeType = giftProductMeta?.gradeCode?.let { SeeingGradeCodeType.of(it) }
        seeingGradeType?.isAdultGrade() ?: false
    }

    @DrawableRes
    val captionOrDubbingResForPosterBadge: Int = when {
        giftProductMeta == null -> {
            0
        }
        giftProductMeta.caption -> {
            R.drawable.aos_bullet_poster_caption
        }
        giftProductMeta.dubbing -> {
            R.drawable.aos_bullet_poster_dubbing
        }
        else -> {
            0
        }
    }

    @DrawableRes
    val adultResForPosterBadge: Int = let {
        if (adult.not()) {
            return@let 0
        }

        getSeeingGradeCodeType().run {
            when {
                isGrade18() -> R.drawable.aos_bullet_poster_adult
                isGrade19() -> R.drawable.aos_bullet_poster_19
                else -> 0
            }
        }
    }

    @DrawableRes
    val captionOrDubbingForTitleHeadDrawableRes: Int = when {
        giftProductMeta == null -> {
            0
        }
        giftProductMeta.caption -> {
            R.drawable.aos_bullet_list_caption
        }
        giftProductMeta.dubbing -> {
            R.drawable.aos_bullet_list_dubbing
        }
        else -> {
            0
        }
    }

    @DrawableRes
    val adultResForTitleHeadDrawableRes: Int = let {
        if (adult.not()) {
            return@let 0
        }

        getSeeingGradeCodeType().run {
            when {
                isGrade18() -> R.drawable.aos_bullet_list_adult
                isGrade19() -> R.drawable.aos_bullet_list_19
                else -> 0
            }
        }
    }

    /**
     * Unlike adult, this looks up the grade even when the meta is null, passing its null grade
     * code on.
     */
    private val isGrade19: Boolean =
        giftProductMeta.let { SeeingGradeCodeType.of(it?.gradeCode).isGrade19() }

    fun getTitle(): String {
        return giftProductMeta?.name ?: ""
    }

    fun getRunningTime(): String {
        return giftProductMeta?.run {
            ResourceUtils.getString(R.string.running_time_mins, screeningTimeMinute)
        } ?: ""
    }

    fun getPosterImageUrl(): String {
        return giftProductMeta?.posterUrl ?: ""
    }

    private fun getSeeingGradeCodeType() = SeeingGradeCodeType.of(giftProductMeta?.gradeCode)

    @DrawableRes
    fun getRatedRMarkResId(): Int {
        // Non-adult grades give 0; movies pick one icon for grade 19 and another for other adult
        // grades, while broadcasts use the 19 icon for every adult grade.
        return getSeeingGradeCodeType().takeIf { it.isAdultGrade() }?.let {
            when (MediaType.of(giftProductMeta?.type)) {
                MediaType.MOVIE -> {
                    if (isGrade19) R.drawable.icon_19_2 else R.drawable.icon_grade_3
                }
                MediaType.BROADCASTING -> {
                    R.drawable.icon_19_2
                }
            }

        } ?: 0
    }

    @DrawableRes
    fun getDubbingOrSubtitleMarkResId(): Int {
        // Dubbing is checked before caption, the reverse of the badge properties, so a product
        // with both flags shows the dubbing mark here.
        return when {
            isDubbing() -> {
                R.drawable.bullet_dubbing
            }

            isCaption() -> {
                R.drawable.bullet_subtitle
            }

            else -> {
                0
            }
        }
    }

    fun getUsageAge(): String {
        return getSeeingGradeCodeType().description
    }

    fun getMediaType(): MediaType {
        // Reads the type from the product itself, whereas getRatedRMarkResId reads it from the
        // meta.
        return MediaType.of(giftProduct.product?.type)
    }

    private fun isCaption(): Boolean {
        return giftProductMeta?.caption ?: false
    }

    private fun isDubbing(): Boolean {
        return giftProductMeta?.dubbing ?: false
    }

    /**
     * A missing gift info or end time counts as not expired.
     */
    fun isExpired(): Boolean {
        return giftProduct.giftInfo?.endDateTime?.isBeforeNow ?: false
    }

    /**
     * Derived from the other two checks, so a gift with no dates at all counts as in progress.
     */
    fun isInProgress(): Boolean {
        return isExpired().not() && isUpcoming().not()
    }

    fun isUpcoming(): Boolean {
        return giftProduct.giftInfo?.startDateTime?.isAfterNow ?: false
    }

    fun getGiftDateBadgeText(): String {
        return when {
            isExpired() -> {
                ResourceUtils.getString(R.string.gift_product_expired_badge_text)
            }

            // The day count is rounded up: a start 25 hours away gives ceil(90,000,000 /
            // 86,400,000) = 2. The non-null assertions rely on isUpcoming having just found a
            // start time.
            isUpcoming() -> {
                giftProduct.giftInfo.let { giftInfo ->
                    ResourceUtils.getString(
                        R.string.gift_product_upcoming_badge_text,
                        ceil((giftInfo!!.startDateTime!!.millis - DateTime.now().millis).toDouble() / ONE_DAY_MILLIS.toDouble()).toInt()
                    )
                }
            }

            else -> {
                ""
            }
        }
    }

    fun getGiftProductStatus(): GiftProductStatus {
        // Expired is tested first, so a gift whose end has passed reports EXPIRED even if its
        // start is still ahead.
        return when {
            isExpired() -> GiftProductStatus.EXPIRED
            isUpcoming() -> GiftProductStatus.UPCOMING
            else -> GiftProductStatus.IN_PROGRESS
        }
    }

    fun getGiftServiceDateText(): String {
        // An end time is required even for the upcoming text; without gift info or an end time the
        // result is "". The inner return leaves the function directly.
        return giftProduct.giftInfo?.let { giftInfo ->
            giftInfo.endDateTime?.let { endDateTime ->
                return when {
                    isUpcoming() -> {
                        ResourceUtils.getString(R.string.gift_upcoming)
                    }

                    else -> {
                        ResourceUtils.getString(
                            R.string.until_date_format_without_space,
                            DateTimeUtils.formattedMonthAndDayUnit(endDateTime)
                        )
                    }
                }
            }
        } ?: ""
    }

    fun getProductKey(): ProductKey? {
        return giftProduct.product?.let { product ->
            ProductKey.newInstanceFromProductNo(product.productNo)
        }
    }

    fun getProductNo(): Int {
        return giftProduct.product?.productNo ?: 0
    }

    override fun areItemsTheSame(target: GiftProductUiModel): Boolean {
        // Identity is the gift info plus the product number, so other changes to the product count
        // as a content change rather than a new item.
        return this.giftProduct.giftInfo == target.giftProduct.giftInfo
                && this.giftProduct.product?.productNo == target.giftProduct.product?.productNo
    }

    override fun areContentsTheSame(target: GiftProductUiModel): Boolean {
        // Data class equality compares only giftProduct, the sole constructor property.
        return this == target
    }
}
