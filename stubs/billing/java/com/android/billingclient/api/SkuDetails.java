// Stand-in for Google Play Billing's client (see BillingClient).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** A product the store offers: its id and type. */
public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    @NonNull
    public String getSku() {
        return sku;
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetails{sku=" + sku + ", type=" + type + "}";
    }
}
