/*
 * Wraps the result of issuing a download coupon, meaning an optional API model plus a numeric
 * response code, and exposes the coupon name, template number, formatted expiry date and a
 * validity flag. The coupon detail is converted once, when the object is built. Parcelling writes
 * a presence flag, the API model, the code and the two booleans as ints, and CREATOR reads them
 * back in that same order.
 */
package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.network.client.model.coupon.CouponDetailUiModel
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

data class DownloadCouponIssuedUiModel(
        private val downloadCouponIssuedApiModel: DownloadCouponIssuedApiModel?,
        private val responseCodeNumber: Int,
        val isOnlySeasonCoupon: Boolean,
        val isOnlyEpisodeCoupon: Boolean) : UiModel, Parcelable {
    /**
     * Evaluated once at construction; null when either the API model or its couponDetail is null,
     * which makes couponName "" and couponTemplateNo -1.
     */
    private val couponDetailUiModel: CouponDetailUiModel? = downloadCouponIssuedApiModel?.couponDetail?.toUiModel()
    val couponName: String
        get() = couponDetailUiModel?.name ?: ""
    val couponTemplateNo: Long
        get() = couponDetailUiModel?.couponTemplateNo ?: INVALID_COUPON_TEMPLATE_NO
    val responseCode: ResponseCode
        get() = ResponseCode.toResponseCode(responseCodeNumber)
    val usageEndDate: String
        get() = downloadCouponIssuedApiModel?.couponExpireDateTimestamp
                ?.let { DateTimeUtils.formattedDotShortYearFullDate(it) } ?: ""

    /**
     * A caller that has only an API model gets a SUCCESS code with both coupon-scope flags false.
     */
    constructor(downloadCouponIssuedApiModel: DownloadCouponIssuedApiModel) : this(downloadCouponIssuedApiModel,
            ResponseCode.SUCCESS.code, false, false)

    /**
     * Both conditions must hold, so a failing code with a present model, or SUCCESS with a null
     * model, gives false.
     */
    val valid: Boolean
        get() = (responseCode == ResponseCode.SUCCESS && ObjectExtensions.isNotNull(downloadCouponIssuedApiModel))

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The 0/1 marker tells CREATOR whether model fields follow, so this write order must match
        // the read order there.
        if (downloadCouponIssuedApiModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            downloadCouponIssuedApiModel.writeToParcel(out, flags)
        }
        // The raw number is parcelled rather than the ResponseCode, so responseCode is recomputed
        // from it after unparcelling.
        out.writeInt(responseCodeNumber)
        out.writeInt(if (isOnlySeasonCoupon) 1 else 0)
        out.writeInt(if (isOnlyEpisodeCoupon) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadCouponIssuedUiModel> {
            override fun createFromParcel(parcel: Parcel): DownloadCouponIssuedUiModel {
                // Kotlin evaluates arguments left to right, so the reads consume the parcel in the
                // order writeToParcel wrote it.
                return DownloadCouponIssuedUiModel(
                        if (parcel.readInt() == 0) null else DownloadCouponIssuedApiModel.CREATOR.createFromParcel(
                                parcel),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<DownloadCouponIssuedUiModel?> {
                return arrayOfNulls(size)
            }
        }
        private const val INVALID_COUPON_TEMPLATE_NO = -1L
    }
}
