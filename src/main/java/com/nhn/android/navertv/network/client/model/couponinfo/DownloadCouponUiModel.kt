/*
 * Presents one download coupon given in either its v1 or its v2 form through a single set of
 * properties. Each property reads the v2 model when it is set and otherwise falls back to v1,
 * using 0, false or an empty string when v1 is missing too. The companion factory picks the first
 * non-null coupon, preferring v1, and returns the model only when it passes the isValid checks.
 * The text properties build the discount label and the end-date description from these resolved
 * values. Parceling of the v1 type goes through the declared type parceler.
 */
package com.nhn.android.navertv.network.client.model.couponinfo

import android.os.Parcelable
import com.nhn.android.navertv.R
import com.nhn.android.navertv.constants.CoupackStatusType
import com.nhn.android.navertv.constants.CouponDiscountType
import com.nhn.android.navertv.constants.CouponGiveType
import com.nhn.android.navertv.parcelers.DownloadCouponParceler
import com.nhn.android.navertv.ui.model.UiModel
import com.nhn.android.navertv.utils.CurrencyUtils
import com.nhn.android.navertv.utils.DateTimeUtils
import com.nhn.android.navertv.utils.ResourceUtils
import com.nhn.android.navertv.utils.extensions.isNotNull
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.TypeParceler
import org.joda.time.DateTime

/**
 * 다운로드 쿠폰(DL쿠폰)
 */
@Parcelize
@TypeParceler<DownloadCoupon?, DownloadCouponParceler>()
data class DownloadCouponUiModel(
    @Deprecated("v1 모델은 추후 제거될 예정")
    private val downloadCouponV1: DownloadCoupon? = null,
    private val downloadCouponV2: DownloadCouponV2? = null
) : UiModel, Parcelable {

    // A v2 coupon always counts as AVAIL, so the status check in isValid can only reject a v1
    // coupon.
    private val coupackStatusType: CoupackStatusType
        get() = if (downloadCouponV2 != null) {
            CoupackStatusType.AVAIL
        } else {
            CoupackStatusType.of(downloadCouponV1?.coupackStatusType)
        }

    private val couponDiscountValue: Int
        get() = if (downloadCouponV2 != null) {
            downloadCouponV2.couponDiscountAmount
        } else {
            downloadCouponV1?.couponDiscountValue ?: 0
        }

    // A v2 coupon is always DOWNLOAD, so isNotDownloadCoupon can likewise only be true for v1.
    private val couponGiveType: CouponGiveType
        get() = if (downloadCouponV2 != null) {
            CouponGiveType.DOWNLOAD
        } else {
            CouponGiveType.of(downloadCouponV1?.couponGiveType)
        }

    /**
     * 발행 가능수 (=재고 수)
     */
    private val downloadCouponsCount: Int
        get() = if (downloadCouponV2 != null) {
            downloadCouponV2.givePossibleCount
        } else {
            downloadCouponV1?.downloadableCouponsCount ?: 0
        }

    /**
     * 사용자당 발급 수량
     */
    private val giveCountPerUser: Int
        get() = if (downloadCouponV2 != null) {
            downloadCouponV2.giveCount
        } else {
            downloadCouponV1?.giveCountPerUser ?: 0
        }

    /**
     * 발행 종료에 대한 날짜
     */
    private val possiblePublishDate: DateTime?
        get() = if (downloadCouponV2 != null) {
            downloadCouponV2.giveEndDate
        } else {
            downloadCouponV1?.giveEndYmdt
        }

    // Zero or negative values fail isValid, including the 0 fallback used when neither model is
    // set.
    private fun hasInvalidDiscountValue(): Boolean = couponDiscountValue <= 0
    private fun hasInvalidGiveCount(): Boolean = giveCountPerUser <= 0

    // Any status other than AVAIL, including whatever CoupackStatusType.of yields for a missing v1
    // value, makes the coupon invalid.
    private val isCoupackStatusNotAvailable: Boolean
        get() = coupackStatusType != CoupackStatusType.AVAIL

    private val isNotDownloadCoupon: Boolean
        get() = couponGiveType != CouponGiveType.DOWNLOAD

    val coupackNo: Int
        get() = if (downloadCouponV2 != null) {
            downloadCouponV2.coupackNo
        } else {
            downloadCouponV1?.coupackNo ?: 0
        }

    val couponDiscountType: CouponDiscountType
        get() = if (downloadCouponV2 != null) {
            CouponDiscountType.of(downloadCouponV2.couponDiscountType)
        } else {
            CouponDiscountType.of(downloadCouponV1?.couponDiscountType)
        }
    // FREE shows a fixed resource string, and every other type, RATE included, formats
    // couponDiscountValue through applyCurrency.
    val discountValueText: String?
        get() {
            return if (couponDiscountType == CouponDiscountType.FREE) {
                ResourceUtils.getString(R.string.free_en_small)
            } else {
                CurrencyUtils.applyCurrency(couponDiscountValue)
            }
        }
    // Returns an empty string when there is no end date. Otherwise it starts from the formatted
    // end time and adds the first-come text only when stock is positive. For example, 30 in stock
    // appends that text with the formatted 30, while 0 in stock appends nothing.
    val downloadCouponDescriptionText: String?
        get() {
            return if (isValidEndDate) {
                var couponDescription =
                    ResourceUtils.getString(
                        R.string.coupon_use_end_time,
                        DateTimeUtils.convertShortYearFullDateTimeWithUnit(
                            possiblePublishDate
                        )
                    )
                val availableDownloadCount = downloadCouponsCount
                if (availableDownloadCount > 0) {
                    couponDescription += ResourceUtils.getString(
                        R.string.download_coupon_description_first_come_first_served,
                        CurrencyUtils.applyCurrency(availableDownloadCount)
                    )
                }
                couponDescription
            } else {
                ""
            }
        }
    // Only the v1 path falls back to an empty string; the v2 name is returned as it is.
    val title: String?
        get() {
            return if (downloadCouponV2 != null) {
                downloadCouponV2.name
            } else {
                downloadCouponV1?.title ?: ""
            }
        }
    val isOnlyUseSeasonCoupon: Boolean
        get() {
            return if (downloadCouponV2 != null) {
                downloadCouponV2.isSeason
            } else {
                downloadCouponV1?.isSeason ?: false
            }
        }
    // Only PRICE and RATE count here, so FREE and any other type return false.
    val isShownPossibleDiscountType: Boolean
        get() = couponDiscountType == CouponDiscountType.PRICE || couponDiscountType == CouponDiscountType.RATE
    val isValidEndDate: Boolean
        get() = possiblePublishDate.isNotNull()
    // Every condition must hold: a model is present, the status is AVAIL, the give type is
    // DOWNLOAD, the per-user count is positive and the discount is positive.
    private val isValid: Boolean
        get() = (downloadCouponV1 != null || downloadCouponV2 != null)
                && !isCoupackStatusNotAvailable
                && !isNotDownloadCoupon
                && !hasInvalidGiveCount()
                && !hasInvalidDiscountValue()

    companion object {
        // If the first list yields any non-null coupon, v1 is used even when it fails isValid, and
        // null is returned without trying the v2 list. Null or empty lists fall through to the
        // next case.
        fun getAvailableDownloadCouponUiModel(
            downloadableCoupons: List<DownloadCoupon?>?,
            downloadableCouponsV2: List<DownloadCouponV2?>?
        ): DownloadCouponUiModel? {
            // v1 모델이 있으면 v1을 우선 사용
            val v1 = downloadableCoupons?.filterNotNull()?.firstOrNull()
            val v2 = downloadableCouponsV2?.filterNotNull()?.firstOrNull()

            val downloadCouponUiModel = if (v1 != null) {
                DownloadCouponUiModel(downloadCouponV1 = v1)
            } else if (v2 != null) {
                DownloadCouponUiModel(downloadCouponV2 = v2)
            } else {
                null
            }?.let {
                if (it.isValid) it else null
            }

            return downloadCouponUiModel
        }
    }

    // Returns 0 to declare that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int = 0
}
