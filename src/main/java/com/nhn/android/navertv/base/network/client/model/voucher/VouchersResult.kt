/*
 * Gson response model holding a nullable list of right device contexts and a nullable purchase
 * context.
 */
package com.nhn.android.navertv.base.network.client.model.voucher

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.right.PurchaseContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext

data class VouchersResult(
    @SerializedName("rightDeviceContext")
    @Expose
    val rightDeviceContexts: List<RightDeviceContext>?,

    @SerializedName("purchaseContext")
    @Expose
    val purchaseContext: PurchaseContext?
)
