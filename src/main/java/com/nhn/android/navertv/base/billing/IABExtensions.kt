/*
 * Adapts Play Billing objects to the app's own billing model. These extensions read a Purchase's
 * SKUs and state, and turn a purchase into a CashChargeRequest for the server or a BillingEntity
 * for local storage. They also map billing and SeriesOn response codes onto
 * CashChargeTask.ResultCode and format billing objects as multi-line log text. Every function
 * reads only its receiver and arguments, except toBillingEntity, which also reads the logged-in id
 * from NidLoginManager. A purchase saved through toBillingEntity can be rebuilt with toPurchase
 * because the entity keeps the purchase's original JSON and signature.
 */
package com.nhn.android.navertv.base.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.db.entity.BillingEntity
import com.nhn.android.navertv.base.network.client.model.cash.CashChargeRequest

/**
 * True when any of the purchase's SKUs equals the id exactly, so a purchase holding several SKUs
 * matches on any one of them.
 */
fun Purchase.contains(inAppItemId: String): Boolean {
    return skus.contains(inAppItemId)
}

/**
 * Only the first SKU is compared, so a ticket matching a later SKU of a multi-SKU purchase is not
 * found. Returns null when the purchase has no SKU, when that SKU is blank, or when no ticket's
 * inAppItemId equals it. If several tickets are equal, the first in list order wins.
 */
fun Purchase.findMatchingCashTicketFrom(cashTickets: List<CashTicketUiModel>): CashTicketUiModel? {
    return this.firstSkuOrNull()?.let { sku ->
        if (sku.isBlank()) {
            null
        } else {
            cashTickets.firstOrNull { sku == it.inAppItemId }
        }
    }
}

fun Purchase.firstSkuOrNull(): String? {
    return this.skus.firstOrNull()
}

fun Purchase.isUnspecifiedState(): Boolean {
    return purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE
}

fun Purchase.isPurchased(): Boolean {
    return purchaseState == Purchase.PurchaseState.PURCHASED
}

fun Purchase.isPending(): Boolean {
    return purchaseState == Purchase.PurchaseState.PENDING
}

/**
 * Any state other than PENDING, including UNSPECIFIED_STATE, maps to PURCHASED, so the unspecified
 * case is only told apart by calling isUnspecifiedState separately.
 */
fun Purchase.toBillingStatus(): BillingStatus {
    return if (isPending()) BillingStatus.PENDING else BillingStatus.PURCHASED
}

fun Purchase.toCashChargeRequest(itemId: String, inAppItemId: String, price: Int, obfuscatedAccountId: String): CashChargeRequest {
    return CashChargeRequest(
            packageName = packageName,
            ticketId = itemId,
            inAppItemId = inAppItemId,
            purchaseState = purchaseState,
            purchaseToken = purchaseToken,
            orderId = orderId ?: "",
            price = price,
            purchaseDateTime = purchaseTime,
            obfuscatedAccountId = obfuscatedAccountId)
}

fun BillingResult.isOk(): Boolean {
    return responseCode == BillingClient.BillingResponseCode.OK
}

/**
 * Any code other than OK counts as failure, including USER_CANCELED and ITEM_ALREADY_OWNED.
 */
fun BillingResult.isFail(): Boolean {
    return !isOk()
}

/**
 * The response code is printed by its constant name through IABUtils rather than as a raw integer.
 */
fun BillingResult.toLogString(): String {
    return """
            BillingResult {
                responseCode: ${IABUtils.getBillingResponseCodeString(responseCode)},
                debugMessage: $debugMessage
            }
        """.trimIndent()
}

/**
 * Each listed Play Billing response code maps to its matching IAB_ result, and OK maps to the
 * shared OK result. Any code not listed falls into IAB_UNKNOWN.
 */
fun BillingResult.toResultCode(): CashChargeTask.ResultCode {
    return when (responseCode) {
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> CashChargeTask.ResultCode.IAB_SERVICE_TIMEOUT
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> CashChargeTask.ResultCode.IAB_FEATURE_NOT_SUPPORTED
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> CashChargeTask.ResultCode.IAB_SERVICE_DISCONNECTED
        BillingClient.BillingResponseCode.OK -> CashChargeTask.ResultCode.OK
        BillingClient.BillingResponseCode.USER_CANCELED -> CashChargeTask.ResultCode.IAB_USER_CANCELED
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> CashChargeTask.ResultCode.IAB_SERVICE_UNAVAILABLE
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> CashChargeTask.ResultCode.IAB_BILLING_UNAVAILABLE
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> CashChargeTask.ResultCode.IAB_ITEM_UNAVAILABLE
        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> CashChargeTask.ResultCode.IAB_DEVELOPER_ERROR
        BillingClient.BillingResponseCode.ERROR -> CashChargeTask.ResultCode.IAB_ERROR
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> CashChargeTask.ResultCode.IAB_ITEM_ALREADY_OWNED
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> CashChargeTask.ResultCode.IAB_ITEM_NOT_OWNED
        else -> CashChargeTask.ResultCode.IAB_UNKNOWN
    }
}

/**
 * Purchase state is printed by name through IABUtils. The safe calls on accountIdentifiers print
 * null when it is absent instead of throwing.
 */
fun Purchase.toLogString(): String {
    return """
        Purchase {
            purchaseState: ${IABUtils.getPurchaseStateString(purchaseState)},
            purchaseToken: $purchaseToken,
            packageName: $packageName,
            purchaseTime: $purchaseTime,
            isAcknowledged: $isAcknowledged,
            skus: $skus,
            accountIdentifiers: {
                    obfuscatedAccountId: ${accountIdentifiers?.obfuscatedAccountId}, 
                    obfuscatedProfileId: ${accountIdentifiers?.obfuscatedProfileId} 
                 }
            orderId: $orderId,
            quantity: $quantity,
            signature: $signature,
            developerPayload: $developerPayload,
            isAutoRenewing: $isAutoRenewing
        }
    """.trimIndent()
}

fun BillingClient.toLogString(): String {
    return """
            BillingClient {
                isReady: $isReady,
                connectionState: ${IABUtils.getConnectionStateString(connectionState)},
                $
            }
        """.trimIndent()
}

/**
 * Nests the multi-line text from BillingResult.toLogString inside this block, followed by the raw
 * purchase list.
 */
fun PurchasesResult.toLogString(): String {
    return """
        PurchasesResult {
            ${billingResult.toLogString()},
            purchased: $purchasesList
        }
    """.trimIndent()
}

/**
 * Combines the nested BillingResult text with the token of the purchase the consume call referred
 * to.
 */
fun ConsumeResult.toLogString(): String {
    return """
        ConsumeResult {
            ${billingResult.toLogString()},
            purchaseToken: $purchaseToken   
        }
    """.trimIndent()
}

/**
 * Builds the local record of a purchase. A null order id or login id falls back to an empty
 * string. The signature and original JSON are kept so toPurchase can rebuild the Purchase later.
 * billingStatus comes from the caller, for example from toBillingStatus.
 */
fun Purchase.toBillingEntity(itemId: String, inAppItemId: String, totalCoinAmount: Int, price: Int, billingStatus: BillingStatus): BillingEntity {
    return BillingEntity(orderId ?: "",
                         NidLoginManager.getNaverFullId() ?: "",
                         itemId,
                         inAppItemId,
                         totalCoinAmount,
                         price,
                         billingStatus,
                         signature,
                         originalJson)
}

/**
 * Rebuilds the purchase from the stored JSON and signature. The Purchase constructor parses that
 * JSON, so malformed stored text makes this call throw.
 */
fun BillingEntity.toPurchase(): Purchase {
    return Purchase(purchaseOriginalJson, purchaseSignature)
}

/**
 * This when has no else branch, so the compiler requires every SeriesOnBillingCode value to be
 * mapped; adding a new value breaks the build until it is listed here. OK maps to the shared OK
 * result and every other value to a SERIES_ON_ result.
 */
fun SeriesOnBillingCode.toResultCode(): CashChargeTask.ResultCode {
    return when (this) {
        SeriesOnBillingCode.OK -> CashChargeTask.ResultCode.OK
        SeriesOnBillingCode.ALREADY_RECEIPT -> CashChargeTask.ResultCode.SERIES_ON_ALREADY_RECEIPT
        SeriesOnBillingCode.FAIL -> CashChargeTask.ResultCode.SERIES_ON_CHARGE_FAIL
        SeriesOnBillingCode.INVALID_RECEIPT -> CashChargeTask.ResultCode.SERIES_ON_INVALID_RECEIPT
        SeriesOnBillingCode.BOOK_ERROR -> CashChargeTask.ResultCode.SERIES_ON_BILLING_BOOK_ERROR
        SeriesOnBillingCode.NOT_FOUND_PACKAGE -> CashChargeTask.ResultCode.SERIES_ON_NOT_FOUND_PACKAGE
        SeriesOnBillingCode.NOT_FOUND_TICKET -> CashChargeTask.ResultCode.SERIES_ON_NOT_FOUND_TICKET
        SeriesOnBillingCode.UNKNOWN -> CashChargeTask.ResultCode.SERIES_ON_UNKNOWN
        SeriesOnBillingCode.NETWORK_DISCONNECTED -> CashChargeTask.ResultCode.SERIES_ON_CHARGING_NETWORK_DISCONNECTED
        SeriesOnBillingCode.DIFFERENT_OBFUSCATED_ACCOUNT_ID -> CashChargeTask.ResultCode.SERIES_ON_DIFFERENT_OBFUSCATED_ACCOUNT_ID
    }
}
