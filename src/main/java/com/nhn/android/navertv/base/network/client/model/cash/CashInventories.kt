/*
 * Describes one coin inventory entry from a JSON response and makes it Parcelable. The raw status
 * string stays private and becomes a CashInventoryStatus on each read. writeToParcel and
 * Creator.createFromParcel must agree on field order and types: an Int, three Strings, a
 * serializable DateTime, and an Int for the paid flag.
 */
package com.nhn.android.navertv.base.network.client.model.cash

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class CashInventories(
        @Expose @SerializedName("coinInventoryNo") val coinInventoryNo: Int,
        @Expose @SerializedName("coinInventoryStatus") private val coinInventoryStatusText: String? = null,
        @Expose @SerializedName("chargeAmount") val chargeAmount: String? = null,
        @Expose @SerializedName("balance") val balance: String? = null,
        @Expose @SerializedName("expireDateTime") val expireDateTime: DateTime?,
        @Expose @SerializedName("paid") val paid: Boolean
) : Parcelable {

    /**
     * Recomputed on every access rather than cached; "expire" gives EXPIRE because matching
     * ignores case, and unrecognized text gives NONE.
     */
    val coinInventoryStatus: CashInventoryStatus
        get() = CashInventoryStatus.of(coinInventoryStatusText)

    val isPaid: Boolean
        get() = paid

    override fun describeContents(): Int {
        return 0
    }

    // Reports the raw status text under its serialized name
    override fun toString(): String {
        return "CashInventories(coinInventoryNo=" + coinInventoryNo + ", coinInventoryStatus=" + coinInventoryStatusText +
                ", chargeAmount=" + chargeAmount + ", balance=" + balance + ", expireDateTime=" + expireDateTime +
                ", paid=" + paid + ")"
    }

    /**
     * This order is the contract with createFromParcel below, and reordering either side silently
     * shifts values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(coinInventoryNo)
        writeString(coinInventoryStatusText)
        writeString(chargeAmount)
        writeString(balance)
        writeSerializable(expireDateTime)
        // Sent as 1 or 0, and any nonzero Int reads back as true.
        writeInt(if (paid) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashInventories> = Creator()
    }

    class Creator : Parcelable.Creator<CashInventories> {
        override fun createFromParcel(`in`: Parcel): CashInventories {
            return CashInventories(
                    `in`.readInt(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readSerializable() as DateTime?,
                    `in`.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CashInventories?> {
            return arrayOfNulls(size)
        }
    }

}
