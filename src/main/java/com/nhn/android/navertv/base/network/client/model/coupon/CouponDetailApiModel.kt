/*
 * Carries one coupon's detail fields as read from JSON through Gson annotations, turns them into a
 * CouponDetailUiModel for display, and passes itself between Android components as a Parcelable.
 * writeToParcel writes every field in a fixed order, and Creator.createFromParcel reads them back
 * positionally in that same order. Adding, removing or reordering a field therefore means changing
 * both methods together. The nullable target list and the Boolean need their own int encodings,
 * because Parcel has no direct call used here for either.
 */
package com.nhn.android.navertv.base.network.client.model.coupon

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import org.joda.time.DateTime

data class CouponDetailApiModel(
    @Expose
    @SerializedName("couponTemplateNo")
    val couponTemplateNo: Long,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("discountType")
    val discountType: String?,
    @Expose
    @SerializedName("discountAmount")
    val discountAmount: Int,
    @Expose
    @SerializedName("category")
    val category: List<String>?,
    @Expose
    @SerializedName("minPayAmount")
    val minPayAmount: Int,
    @Expose
    @SerializedName("maxPayAmount")
    val maxPayAmount: Int,
    @Expose
    @SerializedName("maxDiscountAmount")
    val maxDiscountAmount: Int,
    @Expose
    @SerializedName("useStartTimestamp")
    val useStartTimestamp: DateTime?,
    @Expose
    @SerializedName("useEndTimestamp")
    val useEndTimestamp: DateTime?,
    @Expose
    @SerializedName("giveStartTimestamp")
    val giveStartTimestamp: DateTime?,
    @Expose
    @SerializedName("giveEndTimestamp")
    val giveEndTimestamp: DateTime?,
    @Expose
    @SerializedName("couponTargets")
    val couponTargets: List<CouponTarget>?,
    @Expose
    @SerializedName("isSeason")
    val isSeason: Boolean
) : Visual<CouponDetailUiModel>, Parcelable {
    /**
     * Hands the whole API model to the CouponDetailUiModel constructor, so any mapping to display
     * values happens there, not here.
     */
    override fun toUiModel() =
        CouponDetailUiModel(this)

    override fun describeContents(): Int {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeLong(couponTemplateNo)
        out.writeString(name)
        out.writeString(description)
        out.writeString(discountType)
        out.writeInt(discountAmount)
        out.writeStringList(category)
        out.writeInt(minPayAmount)
        out.writeInt(maxPayAmount)
        out.writeInt(maxDiscountAmount)
        // Joda DateTime goes through Java serialization; a null timestamp is written as null and
        // read back as null by the DateTime? casts in createFromParcel.
        out.writeSerializable(useStartTimestamp)
        out.writeSerializable(useEndTimestamp)
        out.writeSerializable(giveStartTimestamp)
        out.writeSerializable(giveEndTimestamp)

        // A leading flag keeps null apart from an empty list: null writes only 0, an empty list
        // writes 1 then size 0, and two targets write 1, 2, then each target's fields.
        couponTargets.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { couponTarget ->
                    couponTarget.writeToParcel(out, flag)
                }
            }
        }
        // The Boolean is stored as 1 or 0 and rebuilt with readInt() != 0.
        out.writeInt(if (isSeason) 1 else 0)
    }

    class Creator : Parcelable.Creator<CouponDetailApiModel> {
        override fun createFromParcel(parcel: Parcel): CouponDetailApiModel {
            return CouponDetailApiModel(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                parcel.readInt().let {
                    // Matches the presence flag from writeToParcel; zero restores a null list.
                    if (it == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = arrayListOf<CouponTarget>()
                        repeat(size) {
                            // parcelableCreator from kotlinx.parcelize supplies CouponTarget's
                            // Parcelable.Creator, which reads one target per loop pass.
                            list.add(parcelableCreator<CouponTarget>().createFromParcel(parcel))
                        }
                        list
                    }
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CouponDetailApiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDetailApiModel> = Creator()
    }
}
