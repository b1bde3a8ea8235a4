/*
 * Adapts one received coupon for list rows. Title, description, amounts and voucher flags come
 * from the detail UI model built at construction, and dates come from the API model. Getters
 * recompute on each access, while plain vals are fixed once.
 */
package com.nhn.android.navertv.base.network.client.model.coupon

import android.text.SpannableStringBuilder
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
 * This is not a data class, so the == in areContentsTheSame is reference equality. It is true only
 * when both sides are the same instance.
 */
class CouponsUiModel constructor(private val couponsApiModel: CouponsApiModel) : UiModel,
	DiffItem<CouponsUiModel> {

	override fun areContentsTheSame(target: CouponsUiModel): Boolean =
		this == target

	/**
	 * Two rows are the same item when their couponRightSeq matches, whatever their contents.
	 */
	override fun areItemsTheSame(target: CouponsUiModel): Boolean =
		getCouponRightSeq() == target.getCouponRightSeq()

	/**
	 * As a getter, this can read couponDetailUiModel even though that property is declared further
	 * down.
	 */
	val couponTitle: String get() = couponDetailUiModel?.name ?: ""

	fun getCouponRightSeq(): Long = couponsApiModel.couponRightSeq

	/**
	 * Both ends of the usage window are formatted as short dotted dates with hour and minute, then
	 * filled into the available-date string resource.
	 */
	val couponDate: String get() =
		ResourceUtils.getString(
			R.string.coupon_available_date, *arrayOf(
				DateTimeUtils.formattedDotShortWithHourMinutes(couponsApiModel.useStartDateTime),
				DateTimeUtils.formattedDotShortWithHourMinutes(couponsApiModel.useEndDateTime)
			)
		)

	val couponDescription: String get() = couponDetailUiModel?.couponDescription ?: ""

	fun getCouponTemplateNo(): Long = couponDetailUiModel?.couponTemplateNo ?: 0L

//	쿠폰 상세 설명
	private val couponDetailUiModel: CouponDetailUiModel? = couponsApiModel.couponDetail?.toUiModel()

// region 쿠폰 목록에 노출 필요한 데이터

	//	display amount
	val hasAvailableAmount: Boolean = couponDetailUiModel?.hasAvailableAmount ?: false

	//	사용가능 금액 : 가공된 텍스트
	val availableAmount: SpannableStringBuilder = couponDetailUiModel?.availableAmount ?: SpannableStringBuilder()

	//	가격 : 가공 후 가격
	val priceToText: String = couponDetailUiModel?.priceToText ?: ""

	//	reduce flag
	val shouldReduceFontSize: Boolean = couponDetailUiModel?.shouldReduceFontSize ?: false

	//	display unit
	val displayCouponDiscountUnit: String = couponDetailUiModel?.displayCouponDiscountUnit ?: ""

// endregion


	//	쿠폰 상세 설명 - 노출 여부
	val hasCouponDescription: Boolean get() = couponDetailUiModel?.hasCouponDescription ?: false


//	지급받은 남은 시간
	val remainDateTime get() = couponsApiModel.remainDisplayDateTime ?: ""

	/**
	 * A whitespace-only value counts as no remaining time.
	 */
	val hasRemainDateTime: Boolean get() = remainDateTime.isNotBlank()


	/**
	 * Properties initialize in declaration order, so this must stay below couponDetailUiModel.
	 * Placed above it, it would read null and stay false.
	 */
	private val isVoucherCoupon: Boolean = couponDetailUiModel?.isVoucherCoupon ?: false

	fun isVoucherCoupon(): Boolean = isVoucherCoupon

	private val isVoucherPromotionCoupon: Boolean = couponDetailUiModel?.isVoucherPromotionCoupon ?: false

	fun isVoucherPromotionCoupon(): Boolean = isVoucherPromotionCoupon
}
