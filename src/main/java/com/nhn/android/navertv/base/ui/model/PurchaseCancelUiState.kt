/*
 * Holds the title, purchase time, total price, liquidation sequence, purchase type and currency of
 * a purchase being cancelled, and passes it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must use the same field order. The enums are sent by
 * their names and the date through Java serialization.
 */
package com.nhn.android.navertv.base.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.PurchaseCurrency
import com.nhn.android.navertv.base.constants.PurchaseType
import org.joda.time.DateTime

data class PurchaseCancelUiState(
    val productPurchaseTitle: String,
    val productPurchaseDateTime: DateTime?,
    val productTotalPrice: Long,
    val productLiquidationSeq : Long,
    val productPurchaseType: PurchaseType,
    val productPurchaseCurrency : PurchaseCurrency
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productPurchaseTitle)
        // DateTime goes through Java serialization, and a null purchase time is written and read
        // back as null.
        out.writeSerializable(productPurchaseDateTime)
        out.writeLong(productTotalPrice)
        out.writeLong(productLiquidationSeq)
        // Enums are written by constant name, so valueOf on the reading side needs both ends to
        // share the same constants.
        out.writeString(productPurchaseType.name)
        out.writeString(productPurchaseCurrency.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseCancelUiState> = object : Parcelable.Creator<PurchaseCancelUiState> {
            override fun createFromParcel(`in`: Parcel): PurchaseCancelUiState {
                // Fields are read in exactly the order writeToParcel wrote them, and a null title
                // read here throws because of !!.
                return PurchaseCancelUiState(
                    productPurchaseTitle = `in`.readString()!!,
                    productPurchaseDateTime = `in`.readSerializable() as DateTime?,
                    productTotalPrice = `in`.readLong(),
                    productLiquidationSeq = `in`.readLong(),
                    productPurchaseType = PurchaseType.valueOf(`in`.readString()!!),
                    productPurchaseCurrency = PurchaseCurrency.valueOf(`in`.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<PurchaseCancelUiState?> {
                return arrayOfNulls(size)
            }
        }
    }

}
