/*
 * Builds the usage-period label for purchased or rented content, either from a right record or
 * from a downloaded item. Both public getUsagePeriodText functions choose a fixed string resource
 * for reservation, expired or completed states. Otherwise they fall back to the private
 * getPeriodString for the remaining time. getPeriodString formats the time left from now and
 * colors the whole label red when neither DateTimeUtils.moreThan7Days nor moreThanDay holds.
 */
@file:JvmName("UsagePeriodExtensions")

package com.nhn.android.navertv.utils.extensions

import com.nhn.android.navertv.NGlobalApplication
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.PurchaseType
import com.nhn.android.navertv.db.entity.DownloadedContent
import com.nhn.android.navertv.download.DownloadState
import com.nhn.android.navertv.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.ui.model.my.constants.Product
import com.nhn.android.navertv.utils.DateTimeUtils
import com.nhn.android.navertv.utils.ResourceUtils
import com.nhn.android.navertv.utils.TextHighlighter
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes

/**
 * Returns the unknown string for a null end time. Otherwise it returns the rental or download
 * label followed by the remaining time, at one of three granularities.
 */
private fun getPeriodString(time: DateTime?, purchaseType: PurchaseType): CharSequence {
    if (time == null)
        return ResourceUtils.getString(R.string.unknown)
    var leftTimeLabel = ""
    val now = DateTime.now()
    val label = if (purchaseType.isRental)
        ResourceUtils.getString(R.string.usage_period_rental)
    else
        ResourceUtils.getString(R.string.usage_period_download)
    val highlight: Boolean
    // More than seven days out, it shows the end date itself rather than a countdown.
    if (DateTimeUtils.moreThan7Days(now, time)) {
        leftTimeLabel = "${DateTimeUtils.formattedDotFull(time)} ${ResourceUtils.getString(R.string.upto)}"
        highlight = false
    } else if (DateTimeUtils.moreThanDay(now, time)) {
        // Days.daysBetween truncates, so 2 days 20 hours gives 2.
        val days = Days.daysBetween(now, time).days
        leftTimeLabel = "$days${DateTimeUtils.DAY_UNIT} ${ResourceUtils.getString(R.string.left)}"
        highlight = false
    } else {
        val hours = Hours.hoursBetween(now, time).hours
        if (hours >= 1) {
            // Minutes are counted up to the end minus the whole hours. For example, 205 minutes
            // left gives hours 3, then 25 minutes, with the unit strings appended.
            val minutes = Minutes.minutesBetween(now, time.minusHours(hours)).minutes
            leftTimeLabel = "$hours${DateTimeUtils.HOUR_UNIT} $minutes${DateTimeUtils.MINUTE_UNIT} ${ResourceUtils.getString(R.string.left)}"
        } else {
            // Reached when less than one whole hour remains.
            val minutes = Minutes.minutesBetween(now, time).minutes
            leftTimeLabel = "$minutes${DateTimeUtils.MINUTE_UNIT} ${ResourceUtils.getString(R.string.left)}"
        }
        highlight = true
    }

    val periodText = "$label $leftTimeLabel"
    var result: CharSequence = periodText

    // The red span covers the entire periodText and is built with the application context.
    if (highlight) {
        val highlight = TextHighlighter.Highlight.Builder(periodText)
            .setColorResId(R.color.color_red_text_highlight).build()
        result = TextHighlighter.Builder(NGlobalApplication.getContext())
            .setRawText(periodText).addHighlight(highlight).build().get()
    }
    return result
}

/**
 * A reservation is handled first and returns start-date text regardless of download state. An
 * unused right then yields an empty string.
 */
fun RightContextUiModel.getUsagePeriodText(content: DownloadedContent?): CharSequence {
    if (this.isReservation) {

        val info = ResourceUtils.getString(
            R.string.available_from_yyyymmddhh,
            DateTimeUtils.formattedDotFullWithHour(rightStartDate)
        )
        return if (purchaseType.isPurchase()) {
            "${ResourceUtils.getString(R.string.reservation_purchase)} $info"
        } else {
            "${ResourceUtils.getString(R.string.reservation_rental)} $info"
        }
    }

    if (!isRightUsed()) {
        return ""
    }

    // Only DOWNLOAD_COMPLETED counts as downloaded; every other state takes the not-downloaded
    // branches.
    val isDownloadComplete =
        (DownloadState.of(content) == DownloadState.DOWNLOAD_COMPLETED)

    // 100년 구매 여부
    if (isRightPeriod100years()) {
        // Hundred-year rights get no countdown: expiry and download completion alone pick among
        // four fixed strings.
        val expiredText = if (isRightExpired()) {
            if (isDownloadComplete) {
                ResourceUtils.getString(R.string.download_complete_and_expired)
            } else {
                ResourceUtils.getString(R.string.usage_expired)
            }
        } else {
            if (isDownloadComplete) {
                ResourceUtils.getString(R.string.download_complete_and_available)
            } else {
                ResourceUtils.getString(R.string.no_period_limit_for_usage)
            }
        }
        return expiredText
    }

    // For other rights that are still valid, a rental shows the countdown to rightEndDate and a
    // downloaded purchase just shows completed. An undownloaded purchase shows the countdown as
    // its download window.
    val expiredText = if (isDownloadComplete) {
        if (isRightExpired()) {
            if (purchaseType.isRental) {
                ResourceUtils.getString(R.string.rental_expired)
            } else {
                ResourceUtils.getString(R.string.download_complete_and_expired)
            }
        } else {
            if (purchaseType.isRental) {
                getPeriodString(rightEndDate, purchaseType)
            } else {
                ResourceUtils.getString(R.string.download_completed)
            }
        }
    } else {
        if (isRightExpired()) {
            if (purchaseType.isRental) {
                ResourceUtils.getString(R.string.rental_expired)
            } else {
                ResourceUtils.getString(R.string.downloadable_period_expired)
            }
        } else {
            getPeriodString(rightEndDate, purchaseType)
        }
    }
    return expiredText
}

/**
 * Keyed off the stored item: only RENTAL_DRM gets a countdown to serviceEndDate, and other
 * products report completed or expired.
 */
fun DownloadedContent.getUsagePeriodText(): CharSequence {
    val expiredText = if (product == Product.RENTAL_DRM) {
        if (this.isExpired()) {
            ResourceUtils.getString(R.string.rental_expired)
        } else {
            getPeriodString(serviceEndDate, PurchaseType.of(this))
        }
    } else {
        if (this.isExpired()) {
            ResourceUtils.getString(R.string.download_complete_and_expired)
        } else {
            ResourceUtils.getString(R.string.download_completed)
        }
    }

    return expiredText
}
