/*
 * Carries an account balance parsed from JSON by Gson and passes it between Android components as
 * a Parcelable. It writes its single Long field, and the nested Creator reads it back.
 */
package com.nhn.android.navertv.base.network.client.model.cash

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CashBalanceResult(
        @Expose @SerializedName("balance") val balance: Long
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) = with(out) {
        writeLong(balance)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashBalanceResult> = Creator()
    }

    class Creator : Parcelable.Creator<CashBalanceResult> {
        override fun createFromParcel(parcel: Parcel): CashBalanceResult {
            // Reads exactly one Long to match the single write in writeToParcel, so adding a field
            // means changing both methods in the same order.
            return CashBalanceResult(parcel.readLong())
        }

        override fun newArray(i: Int): Array<CashBalanceResult?> {
            return arrayOfNulls(i)
        }
    }

}
