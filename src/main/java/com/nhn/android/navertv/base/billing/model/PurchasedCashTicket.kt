/*
 * Holds one purchased coin ticket as read from JSON through Gson's Expose and SerializedName
 * mapping, and turns it into the charged-product UI model. Most fields are nullable, and the
 * conversion fills each missing value with a default.
 */
package com.nhn.android.navertv.base.billing.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.constants.PaymentPlatformType
import com.nhn.android.navertv.base.network.client.model.cash.CashInventories
import com.nhn.android.navertv.base.network.client.model.cash.CashProduct
import com.nhn.android.navertv.base.network.client.model.cash.charged.CashChargedProductUiModel
import org.joda.time.DateTime
import java.math.BigDecimal

/**
 * paymentPlatformTypeText and showPaymentPlatformTypeText are declared non-null, so unlike the
 * other fields they pass through with no fallback.
 */
data class PurchasedCashTicket(
    @Expose
    @SerializedName("purchasePrice")
    val purchasePrice: BigDecimal?,

    @Expose
    @SerializedName("totalCoinAmount")
    val totalCoinAmount: Int?,

    @Expose
    @SerializedName("purchaseDateTime")
    val purchaseDateTime: DateTime?,

    @Expose
    @SerializedName("refundmentDateTime")
    val refundmentDateTime: DateTime?,

    @Expose
    @SerializedName("paymentPlatformType")
    val paymentPlatformType: String?,

    @Expose
    @SerializedName("paymentStatus")
    val paymentStatus: String?,

    @Expose
    @SerializedName("purchaseNo")
    val purchaseNo: Long?,

    @Expose
    @SerializedName("refundmentPrice")
    val refundmentPrice: BigDecimal?,

    @Expose
    @SerializedName("giftYn")
    val giftYn: String?,

    @Expose
    @SerializedName("coinProduct")
    val coinProduct: CashProduct?,

    @Expose
    @SerializedName("purchaseType")
    val purchaseType: String?,

    @Expose
    @SerializedName("coinInventories")
    val coinInventories: List<CashInventories>?,

    @Expose
    @SerializedName("ticketTitle")
    val ticketTitle: String?,

    @Expose
    @SerializedName("refundable")
    val refundable: Boolean?,

    @Expose
    @SerializedName("paymentPlatformTypeText")
    val paymentPlatformTypeText: String,

    @Expose
    @SerializedName("showPaymentPlatformTypeText")
    val showPaymentPlatformTypeText: Boolean,
) {

    /**
     * Arguments are positional, so their order must match CashChargedProductUiModel's constructor;
     * swapping the adjacent string arguments purchaseType and ticketTitle would still compile.
     */
    fun toCashChargedProductUiModel(): CashChargedProductUiModel {
        // A null purchasePrice gives 0f and a null refundable gives false; the BigDecimal price is
        // narrowed to Float, the currency is always KRW, and purchaseDateTime may stay null.
        return CashChargedProductUiModel(
            purchaseNo ?: 0L,
            purchaseType ?: "",
            ticketTitle ?: "",
            totalCoinAmount ?: 0,
            "KRW",
            purchasePrice?.toFloat() ?: 0f,
            PaymentPlatformType.of(paymentPlatformType),
            purchaseDateTime,
            coinInventories ?: emptyList(),
            refundable ?: false,
            paymentStatus ?: "",
            paymentPlatformTypeText,
            showPaymentPlatformTypeText,
        )
    }
}
