/*
 * Models a coupon record that Gson builds from the JSON keys named in each @SerializedName,
 * holding pricing, discount and validity-window fields, and passes it between Android components
 * as a Parcelable. writeToParcel writes the sixteen constructor fields in one fixed order, and
 * CREATOR reads them back in that same order, so the two must always change together. Equality and
 * hashing rest only on coupackNo, couponNo and productNo.
 */
package com.nhn.android.navertv.base.network.client.model.coupon.couponinfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.ErrorResult

import java.util.Objects

import org.joda.time.DateTime

data class CouponInfoResult(
    @Expose
    @SerializedName("coupackNo")
    var coupackNo: Int = 0,

    @Expose
    @SerializedName("couponNo")
    var couponNo: Long = 0,

    @Expose
    @SerializedName("productNo")
    var productNo: String? = null,

    @Expose
    @SerializedName("productPrice")
    var productPrice: Long = 0,

    @Expose
    @SerializedName("couponTitle")
    var couponTitle: String? = null,

    @Expose
    @SerializedName("couponDesc")
    var couponDesc: String? = null,

    @Expose
    @SerializedName("displayCategoryList")
    var displayCategoryList: List<String>? = null,

    @Expose
    @SerializedName("permanent")
    var isPermanent: Boolean = false,

    @Expose
    @SerializedName("purchaseType")
    var purchaseType: String? = null,

    @Expose
    @SerializedName("discountType")
    var discountType: String? = null,

    @Expose
    @SerializedName("discountAmount")
    var discountAmount: Int = 0,

    @Expose
    @SerializedName("discountedPrice")
    var discountedPrice: Long = 0,

    @Expose
    @SerializedName("maxDiscountAmount")
    var maxDiscountAmount: Int = 0,

    @Expose
    @SerializedName("minLimitAmount")
    var minLimitAmount: Int = 0,

    @Expose
    @SerializedName("useValidStartDate")
    var useValidStartDate: DateTime? = null,

    @Expose
    @SerializedName("useValidEndDate")
    var useValidEndDate: DateTime? = null,
) : ErrorResult(), Parcelable {

    /**
     * A zero or negative price counts as free: productPrice 0 gives true, and 1500 gives false.
     */
    fun isFree(): Boolean = productPrice <= 0L

    /**
     * Nulls print as the text null, and string fields are wrapped in single quotes, so a null
     * productNo shows as productNo='null'.
     */
    override fun toString(): String {
        return "CouponInfoResult{" +
            "coupackNo=" + coupackNo +
            ", couponNo=" + couponNo +
            ", productNo='" + productNo + '\'' +
            ", productPrice=" + productPrice +
            ", couponTitle='" + couponTitle + '\'' +
            ", couponDesc='" + couponDesc + '\'' +
            ", displayCategoryList=" + displayCategoryList +
            ", permanent=" + isPermanent +
            ", purchaseType='" + purchaseType + '\'' +
            ", discountType='" + discountType + '\'' +
            ", discountAmount=" + discountAmount +
            ", discountedPrice=" + discountedPrice +
            ", maxDiscountAmount=" + maxDiscountAmount +
            ", minLimitAmount=" + minLimitAmount +
            ", useValidStartDate=" + useValidStartDate +
            ", useValidEndDate=" + useValidEndDate +
            '}'
    }

    /**
     * Two results with the same coupackNo, couponNo and productNo are equal even if their prices,
     * titles or dates differ, and two null productNo values match. Because of the javaClass check,
     * a subclass instance never equals a plain CouponInfoResult.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as CouponInfoResult

        return coupackNo == that.coupackNo &&
            couponNo == that.couponNo &&
            productNo == that.productNo
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hashes in a
     * HashMap or HashSet.
     */
    override fun hashCode(): Int {
        return Objects.hash(coupackNo, couponNo, productNo)
    }

    /**
     * This field order is the wire format, and a mismatched read would shift every later value
     * into the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(coupackNo)
        out.writeLong(couponNo)
        out.writeString(productNo)
        out.writeLong(productPrice)
        out.writeString(couponTitle)
        out.writeString(couponDesc)
        out.writeStringList(displayCategoryList)
        // The flag is written as the int 1 or 0, and createFromParcel restores it with != 0.
        out.writeInt(if (isPermanent) 1 else 0)
        out.writeString(purchaseType)
        out.writeString(discountType)
        out.writeInt(discountAmount)
        out.writeLong(discountedPrice)
        out.writeInt(maxDiscountAmount)
        out.writeInt(minLimitAmount)
        // Joda DateTime is Serializable, so each date goes through Java serialization, and a null
        // date comes back as null.
        out.writeSerializable(useValidStartDate)
        out.writeSerializable(useValidEndDate)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CouponInfoResult> = object : Parcelable.Creator<CouponInfoResult> {
            override fun createFromParcel(parcel: Parcel): CouponInfoResult {
                // Named arguments are evaluated in the order they are written, which mirrors
                // writeToParcel. createStringArrayList returns null when a null list was written,
                // so null and empty stay distinct.
                return CouponInfoResult(
                    coupackNo = parcel.readInt(),
                    couponNo = parcel.readLong(),
                    productNo = parcel.readString(),
                    productPrice = parcel.readLong(),
                    couponTitle = parcel.readString(),
                    couponDesc = parcel.readString(),
                    displayCategoryList = parcel.createStringArrayList(),
                    isPermanent = parcel.readInt() != 0,
                    purchaseType = parcel.readString(),
                    discountType = parcel.readString(),
                    discountAmount = parcel.readInt(),
                    discountedPrice = parcel.readLong(),
                    maxDiscountAmount = parcel.readInt(),
                    minLimitAmount = parcel.readInt(),
                    useValidStartDate = parcel.readSerializable() as DateTime?,
                    useValidEndDate = parcel.readSerializable() as DateTime?,
                )
            }

            override fun newArray(size: Int): Array<CouponInfoResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
