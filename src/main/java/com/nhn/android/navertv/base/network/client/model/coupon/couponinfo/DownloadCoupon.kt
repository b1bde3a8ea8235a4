/*
 * A Gson model of a download coupon whose exposed fields are filled from the JSON keys in
 * @SerializedName, with the status also accepted under the key "status". It is also Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the same twelve fields in the same order,
 * since a parcel holds bare values with no field names.
 */
package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

/**
 * 다운로드 쿠폰 객체 모델.
 */
@Deprecated("")
data class DownloadCoupon(@Expose
                          @SerializedName("no")
                          var coupackNo: Int = 0,
                          @Expose
                          @SerializedName(value = "statusType", alternate = ["status"])
                          var coupackStatusType: String? = null,
                          @Expose
                          @SerializedName("giveType")
                          var couponGiveType: String? = null,
                          @Expose
                          @SerializedName("discountType")
                          var couponDiscountType: String? = null,
                          @Expose
                          @SerializedName("discountValue")
                          var couponDiscountValue: Int = 0,
                          @Expose
                          @SerializedName("skinTitle")
                          var title: String? = null,
                          @Expose
                          @SerializedName("skinSubTitle")
                          var subtitle: String? = null,
                          @Expose
                          @SerializedName("givePossibleCount")
                          var totalGiveCount: Int = 0,
                          //쿠폰이 최대 지급가능한 쿠폰수.
                          @Expose
                          @SerializedName("giveCount")
                          var giveCountPerUser: Int = 0,
                          //1인이 지급가능한 수량.
                          @Expose
                          @SerializedName("downloadableCount")
                          var downloadableCouponsCount: Int = 0,
                          //1인에게 지급가능한 개수 중에서 현재 내가 받을 수 있는 다운로드 쿠폰 개수.
                          @Expose
                          @SerializedName("isSeason")
                          var isSeason: Boolean = false,
                          @Expose
                          @SerializedName("giveEndYmdt")
                          var giveEndYmdt: DateTime? = null) : Parcelable {
    // Returns 0 because the parcel holds no file descriptors or other special objects.
    override fun describeContents() = 0
    // The order of writes here is the contract with createFromParcel, so moving, adding or
    // removing a field here without the same change there shifts every later value into the wrong
    // property.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(coupackNo)
        dest.writeString(coupackStatusType)
        dest.writeString(couponGiveType)
        dest.writeString(couponDiscountType)
        dest.writeInt(couponDiscountValue)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(totalGiveCount)
        dest.writeInt(giveCountPerUser)
        dest.writeInt(downloadableCouponsCount)
        // Parcel gets no Boolean here, so the flag is stored as an int, for example true as 1; the
        // reader treats any nonzero int as true.
        dest.writeInt(if (isSeason) 1 else 0)
        // The Joda DateTime goes through Java serialization, and a null giveEndYmdt is written as
        // null and read back as null.
        dest.writeSerializable(giveEndYmdt)
    }

    // Naming the companion CREATOR gives a static CREATOR field on DownloadCoupon, which is the
    // field Android's Parcelable machinery looks up.
    companion object CREATOR : Parcelable.Creator<DownloadCoupon> {
        override fun createFromParcel(parcel: Parcel): DownloadCoupon {
            // The constructor arguments are positional and follow the write order exactly; for
            // example, the fourth readInt fills downloadableCouponsCount because it was the fourth
            // writeInt.
            return DownloadCoupon(parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt() != 0,
                    parcel.readSerializable() as DateTime?)
        }

        /**
         * Gives Android a null-filled typed array when it unparcels arrays of this model.
         */
        override fun newArray(size: Int): Array<DownloadCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
