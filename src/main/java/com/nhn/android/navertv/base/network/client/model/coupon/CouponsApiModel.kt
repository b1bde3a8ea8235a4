/*
 * Gson model of one coupon received by the user. Only @Expose fields are bound, under their
 * @SerializedName keys, and the timestamp keys are read as Joda DateTime values.
 */
package com.nhn.android.navertv.base.network.client.model.coupon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual
import org.joda.time.DateTime

data class CouponsApiModel constructor(
	@Expose @SerializedName("couponRightSeq") val couponRightSeq: Long,
	@Expose @SerializedName("couponExpireDateTimestamp") val couponExpireDateTime: DateTime?,
	@Expose @SerializedName("couponDetail") val couponDetail: CouponDetailApiModel?,
	@Expose @SerializedName("remainDisplayDateTime") val remainDisplayDateTime: String?,
	@Expose @SerializedName("useStartTimeStamp") val useStartDateTime: DateTime?,
	@Expose @SerializedName("useEndTimeStamp") val useEndDateTime: DateTime?,
	@Expose @SerializedName("giveTimestamp") val giveDateTime: DateTime?

	) : Visual<CouponsUiModel> {
	/**
	 * Each call builds a new CouponsUiModel, which derives its detail model again.
	 */
	override fun toUiModel() = CouponsUiModel(this)
}
