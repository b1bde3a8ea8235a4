/*
 * Adapts either a v1 DownloadCoupon or a v2 DownloadCouponV2 to a single UI model. Each getter
 * uses v2 when it is present and otherwise falls back to v1, with defaults such as 0, "" or null
 * when v1 is absent. A v2 coupon is always treated as AVAIL and DOWNLOAD, so only its counts and
 * amount can fail the validity check. The companion picks one candidate from the two lists and
 * returns it only if isValid passes, and parcelling writes the two optional models in the order v1
 * then v2.
 */
package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.CoupackStatusType
import com.nhn.android.navertv.base.constants.CouponDiscountType
import com.nhn.android.navertv.base.constants.CouponGiveType
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import org.joda.time.DateTime

data class DownloadCouponUiModel(
        @Deprecated(message = "v1 모델은 추후 제거될 예정")
        private val downloadCouponV1: DownloadCoupon? = null,
        private val downloadCouponV2: DownloadCouponV2? = null) : UiModel, Parcelable {
    /**
     * With v2 present the status is fixed to AVAIL, so isCoupackStatusNotAvailable is false for
     * every v2 coupon.
     */
    private val coupackStatusType: CoupackStatusType?
        get() = if (downloadCouponV2 != null) CoupackStatusType.AVAIL
        else CoupackStatusType.of(downloadCouponV1?.coupackStatusType)

    /**
     * Without either model this is 0, which makes hasInvalidDiscountValue true and isValid false.
     */
    private val couponDiscountValue: Int
        get() = if (downloadCouponV2 != null) downloadCouponV2.couponDiscountAmount
        else downloadCouponV1?.couponDiscountValue ?: 0

    private val couponGiveType: CouponGiveType?
        get() = if (downloadCouponV2 != null) CouponGiveType.DOWNLOAD
        else CouponGiveType.of(downloadCouponV1?.couponGiveType)

    private val downloadCouponsCount: Int
        get() = if (downloadCouponV2 != null) downloadCouponV2.givePossibleCount
        else downloadCouponV1?.downloadableCouponsCount ?: 0

    private val giveCountPerUser: Int
        get() = if (downloadCouponV2 != null) downloadCouponV2.giveCount
        else downloadCouponV1?.giveCountPerUser ?: 0

    private val possiblePublishDate: DateTime?
        get() = if (downloadCouponV2 != null) downloadCouponV2.giveEndDate
        else downloadCouponV1?.giveEndYmdt

    val coupackNo: Int
        get() = if (downloadCouponV2 != null) downloadCouponV2.coupackNo
        else downloadCouponV1?.coupackNo ?: 0

    val couponDiscountType: CouponDiscountType
        get() = if (downloadCouponV2 != null) CouponDiscountType.of(downloadCouponV2.couponDiscountType)
        else CouponDiscountType.of(downloadCouponV1?.couponDiscountType)

    private fun hasInvalidDiscountValue(): Boolean {
        return this.couponDiscountValue <= 0
    }

    private fun hasInvalidGiveCount(): Boolean {
        return this.giveCountPerUser <= 0
    }

    private fun isCoupackStatusNotAvailable(): Boolean {
        // Identity check on enum constants; a null result from CoupackStatusType.of also counts as
        // not available.
        return (this.coupackStatusType !== CoupackStatusType.AVAIL)
    }

    private fun isNotDownloadCoupon(): Boolean {
        return (this.couponGiveType !== CouponGiveType.DOWNLOAD)
    }

    val discountValueText: String?
        get() = if (this.couponDiscountType === CouponDiscountType.FREE) ResourceUtils.getString(R.string.free_en_small)
        else CurrencyUtils.applyCurrency(this.couponDiscountValue)

    val downloadCouponDescriptionText: String?
        get() {
            // An empty string is returned when there is no end date, so the formatter is never
            // passed a null date.
            if (!isValidEndDate) return ""
            val couponUseTime = DateTimeUtils.convertShortYearFullDateTimeWithUnit(possiblePublishDate)
            var description = ResourceUtils.getString(R.string.coupon_use_end_time, couponUseTime)
            // The first-come-first-served clause is appended only for a positive count; a count of
            // 0 leaves just the end-time sentence.
            if (downloadCouponsCount > 0) {
                description = description + ResourceUtils.getString(
                        R.string.download_coupon_description_first_come_first_served,
                        CurrencyUtils.applyCurrency(downloadCouponsCount))
            }
            return description
        }

    val isOnlyUseSeasonCoupon: Boolean
        get() = if (downloadCouponV2 != null) downloadCouponV2.isSeason
        else downloadCouponV1?.isSeason ?: false

    val isShownPossibleDiscountType: Boolean
        get() = when (this.couponDiscountType) {
            CouponDiscountType.PRICE -> true
            CouponDiscountType.RATE -> true
            else -> false
        }

    val isValidEndDate: Boolean
        get() = ObjectExtensions.isNotNull(possiblePublishDate)

    private val isValid: Boolean
        get() {
            // Checks run in order and the first failure returns false; for example,
            // giveCountPerUser 0 fails even with a discount value of 1000.
            if (downloadCouponV1 == null && downloadCouponV2 == null) return false
            if (isCoupackStatusNotAvailable()) return false
            if (isNotDownloadCoupon()) return false
            if (hasInvalidGiveCount()) return false
            // This is equivalent to returning the negation of hasInvalidDiscountValue.
            return if (hasInvalidDiscountValue()) false else true
        }

    val title: String?
        get() = if (downloadCouponV2 != null) downloadCouponV2.name
        else downloadCouponV1?.title ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each model is preceded by a 0/1 presence int, v1 first and then v2; createFromParcel
        // reads in exactly this order.
        if (downloadCouponV1 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            downloadCouponV1.writeToParcel(out, flags)
        }
        if (downloadCouponV2 == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            downloadCouponV2.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadCouponUiModel> {
            override fun createFromParcel(parcel: Parcel): DownloadCouponUiModel {
                // v1 is rebuilt through its own CREATOR and v2 through parcelize's
                // parcelableCreator; each read is gated by its presence int.
                return DownloadCouponUiModel(
                        if (parcel.readInt() == 0) null else DownloadCoupon.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() != 0) parcelableCreator<DownloadCouponV2>().createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<DownloadCouponUiModel?> {
                return arrayOfNulls(size)
            }
        }

        // Prefers the first v1 coupon over the first v2 coupon; null unless the chosen one is valid.
        fun getAvailableDownloadCouponUiModel(downloadableCoupons: List<DownloadCoupon>?,
                                              downloadableCouponsV2: List<DownloadCouponV2>?): DownloadCouponUiModel? {
            // filterNotNull skips null elements, and a null or empty list yields null.
            val firstCoupon = downloadableCoupons?.filterNotNull()?.firstOrNull()
            val firstCouponV2 = downloadableCouponsV2?.filterNotNull()?.firstOrNull()
            val coupon = when {
                firstCoupon != null -> DownloadCouponUiModel(downloadCouponV1 = firstCoupon)
                firstCouponV2 != null -> DownloadCouponUiModel(downloadCouponV2 = firstCouponV2)
                else -> null
            }
            // A non-null but invalid candidate returns null here; it does not fall back to the v2
            // coupon when v1 was chosen.
            coupon?.let {
                return if (it.isValid) it else null
            }
            return null
        }
    }
}
