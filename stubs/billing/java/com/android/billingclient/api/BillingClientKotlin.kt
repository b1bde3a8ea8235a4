// Stand-in for Google Play Billing's Kotlin extensions (com.android.billingclient:billing-ktx), over the
// BillingClient stand-in: the suspending calls the app makes and their results.
package com.android.billingclient.api

/** The result of a consume, with the consumed purchase's token (null when it failed). */
data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/** The owned, unconsumed purchases of a query. */
data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

/** The product details of a query (null when it failed). */
data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult {
    val result = consume(params)
    return ConsumeResult(result, if (result.responseCode == BillingClient.BillingResponseCode.OK) params.purchaseToken else null)
}

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult {
    val purchases = ArrayList<Purchase>()
    return PurchasesResult(queryPurchases(skuType, purchases), purchases)
}

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult {
    val details = ArrayList<SkuDetails>()
    val result = querySkuDetails(params, details)
    return SkuDetailsResult(result, if (result.responseCode == BillingClient.BillingResponseCode.OK) details else null)
}
