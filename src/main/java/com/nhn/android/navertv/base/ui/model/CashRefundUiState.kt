/*
 * Holds the title, optional charge time and purchase number of charged cash, and moves them
 * through a Parcel by hand: writeToParcel writes the three fields in a fixed order, and CREATOR
 * reads them back in that same order.
 */
package com.nhn.android.navertv.base.ui.model

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class CashRefundUiState(
    val cashChargedTitle: String,
    val cashChargedDateTime: DateTime?,
    val cashChargedSplPurchaseNo: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(cashChargedTitle)
            // The DateTime goes through Java serialization, so a null charge time is written and
            // read back as null.
            writeSerializable(cashChargedDateTime)
            writeLong(cashChargedSplPurchaseNo)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CashRefundUiState> = object : Parcelable.Creator<CashRefundUiState> {
            override fun createFromParcel(parcel: Parcel): CashRefundUiState {
                return with(parcel) {
                    // Reads must follow the write order exactly; readString()!! throws if the
                    // title slot holds null.
                    CashRefundUiState(
                        cashChargedTitle = readString()!!,
                        cashChargedDateTime = readSerializable() as DateTime?,
                        cashChargedSplPurchaseNo = readLong()
                    )
                }
            }

            override fun newArray(size: Int): Array<CashRefundUiState?> = arrayOfNulls(size)
        }
    }
}
