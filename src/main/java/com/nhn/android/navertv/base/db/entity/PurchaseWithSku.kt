/*
 * Pairs an in-app id with a Play Billing Purchase, taking the JSON and signature from that
 * purchase by default.
 */
package com.nhn.android.navertv.base.db.entity

import com.android.billingclient.api.Purchase

data class PurchaseWithSku(
    val inAppId: String,
    val purchase: Purchase,
    val jsonPurchaseInfo: String = purchase.originalJson,
    val signature: String = purchase.signature
)
