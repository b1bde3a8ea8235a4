/*
 * Carries the product and purchase details handed to the nPay flow and implements Parcelable by
 * hand. writeToParcel and Creator.createFromParcel must keep the same field order. Enums travel by
 * name, and each of the two optional objects is preceded by a 0/1 presence flag. newInstance
 * builds a model from a PurchaseModel.
 */
package com.nhn.android.navertv.base.ui.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductService
import com.nhn.android.navertv.base.npay.PurchaseModel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Product information for the nPay module (nPay and Quick).
 */
data class NPayModel(
        val viewSeq: Int,
        val itemSeq: Int,
        val productPrice: Float,
        val purchaseType: PurchaseType,
        val isPurchaseNow: Boolean,
        val quickViewType: QuickViewType,
        val isReservation: Boolean,
        /**
         * Additional payment-related information.
         */
        var purchaseMetaData: PurchaseMetaData?,
        var liquidSeqNo: Int = -1,
        var productService: ProductService? = null
) : Parcelable {

    /**
     * Returns true if it's a free product.
     */
    val isFree: Boolean
        get() = productPrice <= 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(viewSeq)
        out.writeInt(itemSeq)
        out.writeFloat(productPrice)
        // Written by name and read back with valueOf, which throws if the name no longer matches a
        // constant.
        out.writeString(purchaseType.name)
        out.writeInt((if (isPurchaseNow) 1 else 0))
        out.writeString(quickViewType.name)
        out.writeInt((if (isReservation) 1 else 0))
        // Presence flag: 0 means null and nothing else follows for this field, while 1 means the
        // object's own fields follow. createFromParcel reads the flag at the same position.
        if (purchaseMetaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            purchaseMetaData?.writeToParcel(out, flags)
        }
        out.writeInt(liquidSeqNo)
        // Same flag scheme as purchaseMetaData, read back through the parcelize-generated
        // ProductService creator.
        if (productService == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            productService?.writeToParcel(out, flags)
        }
    }

    enum class CashEnoughType {
        /**
         * 충분함.
         */
        ENOUGH,

        NOT_ENOUGH,

        NOT_ENOUGH_EXCEED,

        /**
         * 에러 발생.
         */
        ERROR;

        companion object {
            /**
             * Only ENOUGH counts. NOT_ENOUGH, NOT_ENOUGH_EXCEED and ERROR all return false.
             */
            @JvmStatic
            fun isEnough(cashEnoughType: CashEnoughType): Boolean = (cashEnoughType == ENOUGH)
        }
    }

    class Creator : Parcelable.Creator<NPayModel> {
        override fun createFromParcel(parcel: Parcel): NPayModel {
            // Constructor arguments are evaluated left to right, so each read consumes the parcel
            // in the order writeToParcel wrote it. Booleans come back true for any nonzero int.
            return NPayModel(parcel.readInt(), parcel.readInt(), parcel.readFloat(),
                    PurchaseType.valueOf(parcel.readString()!!), parcel.readInt() != 0,
                    QuickViewType.valueOf(parcel.readString()!!), parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else PurchaseMetaData.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcelableCreator<ProductService>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<NPayModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NPayModel> = Creator()

        @JvmStatic
        fun newInstance(purchaseModel: PurchaseModel): NPayModel {
            // liquidSeqNo and productService aren't taken from the PurchaseModel, so they keep
            // their defaults of -1 and null.
            return NPayModel(
                    viewSeq = purchaseModel.viewSeq,
                    itemSeq = purchaseModel.itemSeq,
                    productPrice = purchaseModel.productPrice,
                    purchaseType = purchaseModel.purchaseType,
                    isPurchaseNow = purchaseModel.isPurchaseNow,
                    quickViewType = purchaseModel.quickViewType,
                    isReservation = purchaseModel.isReservation,
                    purchaseMetaData = purchaseModel.purchaseMetaData
            )
        }
    }
}
