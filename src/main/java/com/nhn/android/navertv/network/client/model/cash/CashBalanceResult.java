/*
 * Carries one balance long, filled by Gson from the JSON key balance.
 * CashBalanceResult$$Parcelable sets the package-private field directly.
 */
package com.nhn.android.navertv.network.client.model.cash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CashBalanceResult {

    @SerializedName("balance")
    @Expose
    long balance;

    public long getBalance() {
        return balance;
    }

}
