/*
 * Holds one content's playback right as read from JSON: sequence numbers, an optional license
 * period, DRM and usage flags, purchase and device details, and a voucher flag. Each instance
 * converts itself into a RightContextUiModel, from which the result UI model reads the liquidation
 * sequence and availability.
 */
package com.nhn.android.navertv.base.network.client.model.right

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import org.joda.time.DateTime

/**
 * The Boolean and Int fields are non-null, but the dates, contexts and device list may be absent,
 * so readers must null-check them.
 */
data class RightContext(
        @Expose @SerializedName("contentSeq") val contentSeq: Int,
        @Expose @SerializedName("liquidationSeq") val liquidationSeq: Int,
        @Expose @SerializedName("licenseStartDate") val licenseStartDate: DateTime?,
        @Expose @SerializedName("licenseEndDate") val licenseEndDate: DateTime?,
        @Expose @SerializedName("isDrmFree") val isDrmFree: Boolean,
        @Expose @SerializedName("useRight") val useRight: Boolean,
        @Expose @SerializedName("reservationRight") val reservationRight: Boolean,
        @Expose @SerializedName("purchaseContext") val purchaseContext: PurchaseContext?,
        @Expose @SerializedName("deviceUseContext") val deviceUseContext: DeviceUseContext?,
        @Expose @SerializedName("rightDeviceContext") val rightDeviceContext: List<RightDeviceContext>?,
        @Expose @SerializedName("isVoucher") val isVoucher: Boolean
) : Visual<RightContextUiModel> {
    /**
     * Builds a new UI model on every call and passes it this whole object.
     */
    override fun toUiModel(): RightContextUiModel = RightContextUiModel(this)
}
