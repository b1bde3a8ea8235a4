/*
 * Room entity for one billing order in the Billing table. Its status column is stored as an
 * integer through BillingStatusConverter. Every field is a val, so buildUpon is used to produce a
 * changed copy.
 */
package com.nhn.android.navertv.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import com.nhn.android.navertv.base.billing.BillingStatus
import com.nhn.android.navertv.base.db.converter.BillingStatusConverter

/**
 * order_id alone is the primary key, so a second row with the same order ID clashes under the
 * DAO's conflict rules.
 */
@Entity(tableName = "Billing", primaryKeys = ["order_id"])
@TypeConverters(
    BillingStatusConverter::class,
)
data class BillingEntity(
    @ColumnInfo(name = "order_id")
    val orderId: String,

    @ColumnInfo(name = "user_id")
    val userId: String,

    @ColumnInfo(name = "item_id")
    val itemId: String,

    @ColumnInfo(name = "in_app_item_id")
    val inAppItemId: String,

    @ColumnInfo(name = "total_coin_amount")
    val totalCoinAmount: Int,

    @ColumnInfo(name = "price")
    val price: Int,

    @ColumnInfo(name = "billing_status")
    val billingStatus: BillingStatus,

    @ColumnInfo(name = "purchase_signature")
    val purchaseSignature: String,

    @ColumnInfo(name = "purchase_original_json")
    val purchaseOriginalJson: String
) : BaseEntity {
    /**
     * Works like the data class copy. Every argument defaults to the current value, so callers
     * name only the fields to change; for example, buildUpon(billingStatus = newStatus) keeps
     * everything else.
     */
    fun buildUpon(
        orderId: String = this.orderId,
        userId: String = this.userId,
        itemId: String = this.itemId,
        inAppItemId: String = this.inAppItemId,
        totalCoinAmount: Int = this.totalCoinAmount,
        price: Int = this.price,
        billingStatus: BillingStatus = this.billingStatus,
        purchaseSignature: String = this.purchaseSignature,
        purchaseOriginalJson: String = this.purchaseOriginalJson
    ): BillingEntity {
        // Arguments are positional and must follow the constructor's parameter order.
        return BillingEntity(
            orderId, userId, itemId, inAppItemId, totalCoinAmount, price, billingStatus, purchaseSignature, purchaseOriginalJson
        )
    }
}
