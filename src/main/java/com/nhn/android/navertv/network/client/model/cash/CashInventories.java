/*
 * Describes one coin inventory entry as Gson reads it from JSON, where each JSON key matches its
 * field name; parceler makes it parcelable. The fields are package-private so
 * CashInventories$$Parcelable can set them directly. balance and chargeAmount stay strings as
 * received. The status is kept as a raw string and converted only when getCoinInventoryStatus is
 * called.
 */
package com.nhn.android.navertv.network.client.model.cash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class CashInventories {

    @SerializedName("balance")
    @Expose
    String balance;
    @SerializedName("dateExpireYmdt")
    @Expose
    DateTime dateExpireYmdt;
    @SerializedName("coinInventoryStatus")
    @Expose
    String coinInventoryStatus;
    @SerializedName("paid")
    @Expose
    boolean paid;
    @SerializedName("chargeAmount")
    @Expose
    String chargeAmount;
    @SerializedName("coinInventoryNo")
    @Expose
    int coinInventoryNo;

    /**
     *
     * @return
     * The balance
     */
    public String getBalance() {
        return balance;
    }

    /**
     *
     * @return
     * The chargeAmount
     */
    public String getChargeAmount() {
        return chargeAmount;
    }

    /**
     *
     * @return
     * The coinInventoryNo
     */
    public int getCoinInventoryNo() {
        return coinInventoryNo;
    }

    /**
     *
     * @return
     * The coinInventoryStatus
     */
    public CashInventoryStatus getCoinInventoryStatus() {
        // Converts the stored string through CashInventoryStatus.of on each call. The raw string,
        // not the converted value, is what gets parcelled.
        return CashInventoryStatus.of(coinInventoryStatus);
    }
    /**
     *
     * @return
     * The dateExpireYmdt
     */
    public DateTime getDateExpireYmdt() {
        return dateExpireYmdt;
    }

    /**
     *
     * @return
     * The paid
     */
    public boolean isPaid() {
        return paid;
    }
}
