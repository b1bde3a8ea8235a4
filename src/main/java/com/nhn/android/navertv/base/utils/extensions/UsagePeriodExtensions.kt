/*
 * Builds the user-facing usage-period label for a right or a downloaded item. It picks a fixed
 * string resource from the reservation, use, 100-year period, download, expiry and rental state,
 * or else a remaining-time string. Both public entry points fall through to the private
 * getPeriodString for still-valid periods. getPeriodString measures the time from now to an end
 * date and marks the text red when under a day remains. Results are CharSequence so that a
 * highlighted span can be returned in place of plain text.
 */
@file:JvmName("UsagePeriodExtensions")

package com.nhn.android.navertv.base.utils.extensions

import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.TextHighlighter
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes

/**
 * 사용기간 텍스트를 반환한다.
 *
 * 예약, 미사용, 100년 재생가능기간, 다운로드 여부, 만료 여부, 대여/구매 여부에 따라 문구가 달라진다.
 */
@Suppress("ComplexMethod")
fun RightContextUiModel.getUsagePeriodText(downloadedContent: DownloadedContent?): CharSequence = with(this) {
    // 예약
    if (isReservation) {
        // Reservation is checked first, so a reserved right always shows its start time whatever
        // its other flags are.
        val availableFrom =
            ResourceUtils.getString(R.string.available_from_yyyymmddhh, DateTimeUtils.formattedDotFullWithHour(rightStartDate))
        return if (purchaseType.isPurchase) {
            ResourceUtils.getString(R.string.reservation_purchase) + " " + availableFrom
        } else {
            ResourceUtils.getString(R.string.reservation_rental) + " " + availableFrom
        }
    }

    // 미사용 권리
    if (!isRightUsed) {
        // An unused right gets an empty label, and none of the download or expiry logic below
        // runs.
        return ""
    }

    // Only DOWNLOAD_COMPLETED counts as downloaded; any other state takes the not-downloaded
    // branches.
    val isDownloaded = DownloadState.of(downloadedContent) == DownloadState.DOWNLOAD_COMPLETED

    // A 100-year right never shows a remaining time; only expiry and download state choose among
    // four fixed strings.
    if (this.isRightPeriod100years) {
        return when {
            isRightExpired -> when {
                isDownloaded -> {
                    // 100년 재생가능기간 & 다운로드 & 만료
                    ResourceUtils.getString(R.string.download_complete_and_expired)
                }

                else -> {
                    // 100년 재생가능기간 & 미다운로드 & 만료
                    ResourceUtils.getString(R.string.usage_expired)
                }
            }

            else -> when {
                isDownloaded -> {
                    // 100년 재생가능기간 & 다운로드 & 유효
                    ResourceUtils.getString(R.string.download_complete_and_available)
                }

                else -> {
                    // 100년 재생가능기간 & 미다운로드 & 유효
                    ResourceUtils.getString(R.string.no_period_limit_for_usage)
                }
            }
        }
    }

    return when {
        // For downloaded items, expired rentals show rental_expired and other expired items show
        // download_complete_and_expired. Valid rentals show the time left, and valid purchases
        // show download_completed with no date.
        isDownloaded -> when {
            // 다운로드 완료
            isRightExpired -> when {
                // 대여 만료
                purchaseType.isRental -> ResourceUtils.getString(R.string.rental_expired)
                // 만료
                else -> ResourceUtils.getString(R.string.download_complete_and_expired)
            }

            else -> when {
                // 재생 가능
                purchaseType.isRental -> getPeriodString(rightEndDate, purchaseType)
                else -> ResourceUtils.getString(R.string.download_completed)
            }
        }

        else -> when {
            // 미다운로드
            isRightExpired -> when {
                // 만료
                purchaseType.isRental -> ResourceUtils.getString(R.string.rental_expired)
                else -> ResourceUtils.getString(R.string.downloadable_period_expired)
            }

            else -> {
                // Not downloaded and not expired: rentals and purchases both show the time left,
                // and getPeriodString picks the prefix from purchaseType.
                getPeriodString(rightEndDate, purchaseType) // 재생 가능
            }
        }
    }
}

/**
 * 남은 사용기간 텍스트 반환 (하루 미만이면 강조 표시)
 */
private fun getPeriodString(endDate: DateTime?, purchaseType: PurchaseType): CharSequence {
    // A null end date skips the whole calculation and yields the unknown string.
    return endDate?.run {
        val now = DateTime.now()
        var periodText = if (purchaseType.isRental) {
            ResourceUtils.getString(R.string.usage_period_rental)
        } else {
            ResourceUtils.getString(R.string.usage_period_download)
        }

        var isDayIsBelow = false
        // The time left is shown in one of three forms, with thresholds set by DateTimeUtils. Far
        // off, it is the end date followed by "upto". Beyond a day, it is whole days followed by
        // "left". Otherwise it is hours and minutes, which is the only form that sets the red
        // highlight.
        periodText += " " + when {
            DateTimeUtils.moreThan7Days(now, this) -> DateTimeUtils.formattedDotFull(this) + " " + ResourceUtils.getString(R.string.upto)
            DateTimeUtils.moreThanDay(now, this) -> Days.daysBetween(now, this).days.toString() + DateTimeUtils.DAY_UNIT + " " + ResourceUtils.getString(
                R.string.left
            )

            else -> {
                isDayIsBelow = true
                val hours = Hours.hoursBetween(now, this).hours

                if (hours >= 1) {
                    // The minutes are counted after removing the whole hours. For example, with 2
                    // h 35 min left, hours is 2, and the end minus 2 h is 35 minutes from now, so
                    // the text reads 2 hours, 35 minutes left.
                    val minutes = Minutes.minutesBetween(now, this.minusHours(hours)).minutes
                    Hours.hoursBetween(now, this).hours.toString() + DateTimeUtils.HOUR_UNIT + " " + minutes.toString() + DateTimeUtils.MINUTE_UNIT + " " + ResourceUtils.getString(
                        R.string.left
                    )
                } else {
                    // Under an hour only minutes are shown; with 40 minutes left the text is 40
                    // plus the minute unit and "left".
                    Minutes.minutesBetween(now, this).minutes.toString() + DateTimeUtils.MINUTE_UNIT + " " + ResourceUtils.getString(R.string.left)
                }
            }
        }

        if (isDayIsBelow) {
            // The highlight covers the whole periodText, prefix included. The builder takes the
            // application context from NGlobalApplication to resolve the color resource.
            TextHighlighter.Highlight.Builder(periodText)
                .setColorResId(R.color.color_red_text_highlight)
                .build().let {
                    TextHighlighter.Builder(NGlobalApplication.getContext())
                        .setRawText(periodText)
                        .addHighlight(it)
                        .build()
                        .get()
                }
        } else {
            periodText
        }
    } ?: ResourceUtils.getString(R.string.unknown)
}

/**
 * For a downloaded item, only RENTAL_DRM shows a remaining time, computed from serviceEndDate;
 * every other product shows a fixed completed or expired string.
 */
fun DownloadedContent.getUsagePeriodText(): CharSequence {
    return if (this.product == Product.RENTAL_DRM) {
        if (isExpired) ResourceUtils.getString(R.string.rental_expired)
        else getPeriodString(serviceEndDate, PurchaseType.of(this))
    } else {
        if (isExpired) ResourceUtils.getString(R.string.download_complete_and_expired)
        else ResourceUtils.getString(R.string.download_completed)
    }
}
