/*
 * Holds the cash refund amounts and payment method names read from JSON under the serialized keys
 * below. toUiModel turns them into a CashRefundInfoUiModel for display.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class CashRefundInfoApiModel(
    @Expose
    @SerializedName(value = "refundablePrice")
    val refundablePrice: Long,

    @Expose
    @SerializedName(value = "directAmount")
    val directAmount: Long,

    @Expose
    @SerializedName(value = "pgNameList")
    val pgNameList: List<String>?,

    @Expose
    @SerializedName(value = "npayPointAmount")
    val npayPointAmount: Long,

    @Expose
    @SerializedName(value = "currency")
    val currency: String?
) : Visual<CashRefundInfoUiModel> {
    /**
     * Passes this whole instance, so the UI model reads the amounts from it instead of copying
     * them.
     */
    override fun toUiModel(): CashRefundInfoUiModel {
        return CashRefundInfoUiModel(this)
    }
}
