// Stand-in for Google Play Billing's client (see BillingClient).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

/** Hears how BillingClient.startConnection went. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
