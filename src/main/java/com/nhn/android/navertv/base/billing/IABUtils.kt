/*
 * Turns the integer constants of the Play Billing library into their constant names for the log
 * strings built by the billing extension functions. Each method is a plain lookup that returns
 * "UNKNOWN" for any value it does not list, so logging an unexpected code still yields text.
 */
package com.nhn.android.navertv.base.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

object IABUtils {

    /**
     * Covers the same twelve response codes as BillingResult.toResultCode. A code missing here
     * prints as UNKNOWN even if that mapping handles it.
     */
    fun getBillingResponseCodeString(responseCode: Int): String {
        return when (responseCode) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingClient.BillingResponseCode.OK -> "OK"
            BillingClient.BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingClient.BillingResponseCode.ERROR -> "ERROR"
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            else -> "UNKNOWN"
        }
    }

    /**
     * Names the four BillingClient connection states for BillingClient.toLogString.
     */
    fun getConnectionStateString(connectionState: Int): String {
        return when (connectionState) {
            BillingClient.ConnectionState.DISCONNECTED -> "DISCONNECTED"
            BillingClient.ConnectionState.CONNECTING -> "CONNECTING"
            BillingClient.ConnectionState.CONNECTED -> "CONNECTED"
            BillingClient.ConnectionState.CLOSED -> "CLOSED"
            else -> "UNKNOWN"
        }
    }

    /**
     * Names the three purchase states for Purchase.toLogString, while isPurchased and isPending
     * compare the raw integers directly.
     */
    fun getPurchaseStateString(purchaseState: Int): String {
        return when (purchaseState) {
            Purchase.PurchaseState.UNSPECIFIED_STATE -> "UNSPECIFIED_STATE"
            Purchase.PurchaseState.PURCHASED -> "PURCHASED"
            Purchase.PurchaseState.PENDING -> "PENDING"
            else -> "UNKNOWN"
        }
    }
}
