/*
 * Models one charged-cash purchase as Gson reads it from JSON: the paid price and currency,
 * purchase and refund times, refund flags, coin inventories and the coin product.
 * CashChargedProduct$$Parcelable assigns these package-private fields directly, so making them
 * private would break parceling. toUiModel wraps this instance rather than copying it, so the UI
 * model reads live values from it.
 */
package com.nhn.android.navertv.network.client.model.cash.charged;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.client.model.cash.CashInventories;
import com.nhn.android.navertv.network.client.model.cash.CashProduct;
import com.nhn.android.navertv.ui.model.Visual;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class CashChargedProduct implements Visual<CashChargedProductUiModel> {
    /**
     * The purchase's coin inventories, in JSON order. This is null when the key is absent, and the
     * UI model treats null and empty alike.
     */
    @SerializedName("coinInventories")
    @Expose
    List<CashInventories> cashInventoryList;

    @SerializedName("coinProduct")
    @Expose
    CashProduct cashProduct;

    @SerializedName("paymentPlatformType")
    @Expose
    String paymentPlatformType;

    @SerializedName("paymentStatus")
    @Expose
    String paymentStatus;

    @SerializedName("purchaseCurrency")
    @Expose
    String purchaseCurrency;

    /**
     * The purchase number, which the UI model uses as row identity when diffing lists.
     */
    @SerializedName("purchaseNo")
    @Expose
    long purchaseNo;

    @SerializedName("purchasePrice")
    @Expose
    float purchasePrice;

    @SerializedName("purchaseType")
    @Expose
    String purchaseType;

    @SerializedName("purchaseYmdt")
    @Expose
    DateTime purchaseYmdt;

    /**
     * refundable, refundedPurchase and paymentPlatformType together pick the refund button state
     * in the UI model.
     */
    @SerializedName("refundable")
    @Expose
    boolean refundable;

    @SerializedName("refundedPurchase")
    @Expose
    boolean refundedPurchase;

    @SerializedName("refundmentPrice")
    @Expose
    float refundmentPrice;

    @SerializedName("refundmentYmdt")
    @Expose
    DateTime refundmentYmdt;

    /**
     * May be missing or blank in the JSON; the getter never returns it raw.
     */
    @SerializedName("ticketTitle")
    @Expose
    String ticketTitle;

    @SerializedName("totalCoinAmount")
    @Expose
    int totalCoinAmount;

    public List<CashInventories> getCashInventoryList() {
        return cashInventoryList;
    }

    public CashProduct getCashProduct() {
        return cashProduct;
    }

    public String getPaymentPlatformType() {
        return paymentPlatformType;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPurchaseCurrency() {
        return purchaseCurrency;
    }

    public long getPurchaseNo() {
        return purchaseNo;
    }

    public float getPurchasePrice() {
        return purchasePrice;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public DateTime getPurchaseYmdt() {
        return purchaseYmdt;
    }

    public float getRefundmentPrice() {
        return refundmentPrice;
    }

    public DateTime getRefundmentYmdt() {
        return refundmentYmdt;
    }

    @NonNull
    public String getTicketTitle() {
        // A title that StringUtils.isBlank rejects becomes "", so the @NonNull contract holds even
        // when the JSON omits the key.
        return StringUtils.isBlank(ticketTitle) ? "" : ticketTitle;
    }

    public int getTotalCoinAmount() {
        return totalCoinAmount;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public boolean isRefundedPurchase() {
        return refundedPurchase;
    }

    @Override
    public CashChargedProductUiModel toUiModel() {
        return new CashChargedProductUiModel(this);
    }
}
