/*
 * Wraps one gift product in a list-item model that turns its nullable nested product and meta data
 * into display values: poster, title, grade and caption/dubbing badges, gift status and date
 * labels. When a level is missing, values fall back to 0, "" or false. Grade and badge fields are
 * computed once at construction. Status, date text and running time are getters that read the
 * current clock or string resources on each access. List diffing matches items by gift info and
 * product number, then compares contents with data-class equality, which covers only giftProduct.
 */
package com.nhn.android.navertv.base.network.client.model.moviegift

import androidx.annotation.DrawableRes

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.GiftProductStatus
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

import org.joda.time.DateTime

data class GiftProductUiModel(
    val giftProduct: GiftProduct,
) : UiModel, DiffItem<GiftProductUiModel> {
    private val giftProductInfo: GiftProductInfo? = giftProduct.product
    private val giftProductMeta: GiftProductMeta? = giftProductInfo?.giftProductMeta
    /**
     * Parsed once so the grade flag and all the grade badges below agree on one value.
     */
    private val seeingGradeCodeType: SeeingGradeCodeType =
        SeeingGradeCodeType.of(giftProductMeta?.gradeCode)
    private val isGrade19 = seeingGradeCodeType == SeeingGradeCodeType.GRADE_19
    private val isDubbing = giftProductMeta?.dubbing ?: false
    private val isCaption = giftProductMeta?.caption ?: false
    val productNo: Int = giftProductInfo?.productNo ?: 0
    val posterImageUrl: String = giftProductMeta?.posterUrl ?: ""
    val title: String = giftProductMeta?.name ?: ""
    val usageAge: String = seeingGradeCodeType.description
    /**
     * A null grade code yields false without calling SeeingGradeCodeType.of.
     */
    val adult: Boolean = giftProductMeta?.gradeCode?.let {
        SeeingGradeCodeType.of(it).isAdultGrade()
    } ?: false

    @DrawableRes
    val captionOrDubbingForTitleHeadDrawableRes: Int = giftProductMeta?.let {
        // Caption is checked before dubbing, so meta with both flags gets the caption drawable. 0
        // means no drawable.
        when {
            it.caption -> R.drawable.aos_bullet_list_caption
            it.dubbing -> R.drawable.aos_bullet_list_dubbing
            else -> 0
        }
    } ?: 0

    @DrawableRes
    val captionOrDubbingResForPosterBadge: Int = giftProductMeta?.let {
        when {
            it.caption -> R.drawable.aos_bullet_poster_caption
            it.dubbing -> R.drawable.aos_bullet_poster_dubbing
            else -> 0
        }
    } ?: 0

    @DrawableRes
    val adultResForTitleHeadDrawableRes: Int = this.takeIf { adult }?.run {
        when (seeingGradeCodeType) {
            SeeingGradeCodeType.GRADE_19 -> R.drawable.aos_bullet_list_19
            SeeingGradeCodeType.GRADE_18 -> R.drawable.aos_bullet_list_adult
            else -> 0
        }
    } ?: 0

    @DrawableRes
    val adultResForPosterBadge: Int = this.takeIf { adult }?.run {
        when (seeingGradeCodeType) {
            SeeingGradeCodeType.GRADE_19 -> R.drawable.aos_bullet_poster_19
            SeeingGradeCodeType.GRADE_18 -> R.drawable.aos_bullet_poster_adult
            else -> 0
        }
    } ?: 0

    val runningTime: String
        get() = giftProductMeta?.let {
            ResourceUtils.getString(R.string.running_time_mins, it.screeningTimeMinute)
        } ?: ""

    /**
     * With no end date a gift never counts as expired, and with no start date it never counts as
     * upcoming.
     */
    fun isExpired() = giftProduct.giftInfo?.endDateTime?.isBeforeNow ?: false

    fun isUpcoming() = giftProduct.giftInfo?.startDateTime?.isAfterNow ?: false

    /**
     * With neither date set, the gift is treated as in progress.
     */
    fun isInProgress() = !isExpired() && !isUpcoming()

    val mediaType: MediaType
        get() = MediaType.of(giftProductInfo?.type)

    @get:DrawableRes
    val ratedRMarkResId: Int
        get() = this.takeIf { seeingGradeCodeType.isAdultGrade() }?.run {
            // Reads the type from meta, not from giftProductInfo as mediaType does, so the two can
            // differ. Movies get icon_19_2 only for grade 19 and icon_grade_3 for other adult
            // grades, while broadcasting always gets icon_19_2.
            val giftMediaType = MediaType.of(giftProductMeta?.type)
            when (giftMediaType) {
                MediaType.MOVIE -> {
                    when {
                        isGrade19 -> R.drawable.icon_19_2
                        else -> R.drawable.icon_grade_3
                    }
                }

                MediaType.BROADCASTING -> R.drawable.icon_19_2
            }
        } ?: 0

    @get:DrawableRes
    val dubbingOrSubtitleMarkResId: Int
        get() {
            return when {
                // Unlike the badge fields above, dubbing wins over caption here.
                isDubbing -> R.drawable.bullet_dubbing
                isCaption -> R.drawable.bullet_subtitle
                else -> 0
            }
        }

    val productKey: ProductKey?
        get() = giftProductInfo?.let {
            ProductKey.newInstanceFromProductNo(it.productNo)
        }

    val giftProductStatus: GiftProductStatus
        get() = when {
            // Expired is checked first, so a gift whose end has passed reports EXPIRED even if its
            // start is still ahead.
            isExpired() -> GiftProductStatus.EXPIRED
            isUpcoming() -> GiftProductStatus.UPCOMING
            else -> GiftProductStatus.IN_PROGRESS
        }

    val giftServiceDateText: String
        get() = giftProduct.giftInfo?.endDateTime?.let {
            if (isUpcoming()) {
                ResourceUtils.getString(R.string.gift_upcoming)
            } else {
                ResourceUtils.getString(
                    R.string.until_date_format_without_space,
                    DateTimeUtils.formattedMonthAndDayUnit(it),
                )
            }
        } ?: ""

    val giftDateBadgeText: String
        get() = when {
            isExpired() -> ResourceUtils.getString(R.string.gift_product_expired_badge_text)
            isUpcoming() -> {
                // isUpcoming being true means startDateTime is non-null here.
                val milliSecond = giftProduct.giftInfo?.startDateTime?.millis
                val todayMilliSecond = DateTime.now().millis
                // Rounds the remaining time up to whole days. For example, a start 36 hours away
                // gives 129600000 / 86400000 = 1.5, which becomes 2, and a start one hour away
                // gives 1.
                val diff = Math.ceil((milliSecond!! - todayMilliSecond) / ONE_DAY_MILLIS.toDouble()).toInt()
                ResourceUtils.getString(R.string.gift_product_upcoming_badge_text, diff)
            }

            else -> ""
        }

    /**
     * Identity ignores meta changes, so an updated title or grade for the same gift and product is
     * treated as a content change.
     */
    override fun areItemsTheSame(target: GiftProductUiModel): Boolean =
        giftProduct.giftInfo == target.giftProduct.giftInfo &&
            giftProductInfo?.productNo == target.giftProductInfo?.productNo

    override fun areContentsTheSame(target: GiftProductUiModel): Boolean = equals(target)

    companion object {
        // Milliseconds in 24 hours, which fits in an Int.
        const val ONE_DAY_MILLIS = 86400000
    }
}
