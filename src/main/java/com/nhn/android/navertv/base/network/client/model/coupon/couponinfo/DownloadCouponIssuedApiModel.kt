/*
 * Holds one issued download coupon as parsed by Gson, and toUiModel wraps it in a
 * DownloadCouponIssuedUiModel for display. It can be passed through a Parcel. A possibly null
 * nested CouponDetailApiModel is written after an int presence flag, and createFromParcel reads
 * that flag before it decides whether to rebuild the detail.
 */
package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.coupon.CouponDetailApiModel
import com.nhn.android.navertv.base.ui.model.Visual

import org.joda.time.DateTime

data class DownloadCouponIssuedApiModel(@Expose
                                        @SerializedName("couponRightSeq")
                                        val couponRightSeq: Long,
                                        @Expose
                                        @SerializedName("couponExpireDateTimestamp")
                                        val couponExpireDateTimestamp: DateTime?,
                                        @Expose
                                        @SerializedName("useStartTimeStamp")
                                        val useStartTimeStamp: DateTime?,
                                        @Expose
                                        @SerializedName("couponDetail")
                                        val couponDetail: CouponDetailApiModel?,
                                        @Expose
                                        @SerializedName("remainDisplayDateTime")
                                        val remainDisplayDateTime: String?)
    : Visual<DownloadCouponIssuedUiModel>, Parcelable {

    /**
     * The UI model is built from this whole API object, not from selected fields.
     */
    override fun toUiModel() = DownloadCouponIssuedUiModel(this)

    override fun describeContents() = 0

    /**
     * The write order must match the argument order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(couponRightSeq)
        out.writeSerializable(couponExpireDateTimestamp)
        out.writeSerializable(useStartTimeStamp)
        // Writes 1 and then the detail's own fields when couponDetail is set, or only 0 when it is
        // null; the reader checks this flag, so a null detail costs one int and readString then
        // picks up remainDisplayDateTime.
        couponDetail?.let {
            out.writeInt(1)
            // The detail is written inline with no class name, so the reader must call
            // CouponDetailApiModel.CREATOR directly.
            couponDetail.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeString(remainDisplayDateTime)
    }

    companion object CREATOR : Parcelable.Creator<DownloadCouponIssuedApiModel> {
        /**
         * Both timestamps are read as serialized DateTime values that may be null.
         */
        override fun createFromParcel(parcel: Parcel) = DownloadCouponIssuedApiModel(
                parcel.readLong(),
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                if (parcel.readInt() == 0) null else CouponDetailApiModel.CREATOR.createFromParcel(parcel),
                parcel.readString())

        override fun newArray(size: Int): Array<DownloadCouponIssuedApiModel?> {
            return arrayOfNulls(size)
        }
    }
}
