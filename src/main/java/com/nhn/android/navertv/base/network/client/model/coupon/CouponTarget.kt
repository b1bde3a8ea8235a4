/*
 * Holds one coupon target as parsed by Gson, with one nullable slot for each target kind. It is
 * Parcelable through @Parcelize, and toUiModel wraps it in a CouponTargetUiModel.
 */
package com.nhn.android.navertv.base.network.client.model.coupon

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponTarget(
    @Expose @SerializedName("categoryTarget") val categoryTarget: CategoryTarget?,
    @Expose @SerializedName("contentTarget") val contentTarget: ContentTarget?,
    @Expose @SerializedName("voucherTarget") val voucherTarget: VoucherTarget?,
    @Expose @SerializedName("corpTarget") val corpTarget: CorpTarget?,
) : Parcelable, Visual<CouponTargetUiModel> {
    /**
     * Wraps this target without copying or checking which slot is set.
     */
    override fun toUiModel(): CouponTargetUiModel {
        return CouponTargetUiModel(this)
    }
}
