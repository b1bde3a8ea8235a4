/*
 * Wraps one coupon target for list display, building the product UI model once from the content
 * target's product. Media type and description are chosen by checking which target kind is
 * non-null, in a fixed order. Product-derived fields fall back to defaults when there is no
 * product.
 */
package com.nhn.android.navertv.base.network.client.model.coupon

import com.nhn.android.navertv.base.constants.CouponCategory
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.ui.model.DiffItem
import com.nhn.android.navertv.base.ui.model.ProductUiModel
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

data class CouponTargetUiModel constructor(val couponTarget: CouponTarget) : UiModel,
	DiffItem<CouponTargetUiModel> {

	/**
	 * Null when there is no content target or it has no product, so every product-derived value
	 * below takes its default.
	 */
	private val productUiModel: ProductUiModel? = couponTarget.contentTarget?.product?.toUiModel()

	override fun areContentsTheSame(target: CouponTargetUiModel): Boolean =
		this == target

	/**
	 * Category coupons have viewSeq 0, so two of them count as the same item whenever their
	 * categories map to the same media type.
	 */
	override fun areItemsTheSame(target: CouponTargetUiModel): Boolean =
		getMediaType() == target.getMediaType() && viewSeq == target.viewSeq

	fun getMediaType(): MediaType? =
		when {
			// Content is checked before category, so a target with both reports the product's
			// media type.
			isContentsCoupon() -> productUiModel?.mediaType
			isCategoryCoupon() -> MediaType.of(CouponCategory.of(couponTarget.categoryTarget?.category))
			else -> null
		}

	/**
	 * Without a product this builds the key from viewSeq 0.
	 */
	fun getProductKey(): ProductKey = ProductKey.newInstanceFromViewSeq(productUiModel?.viewSeq ?: 0)

	private fun isCategoryCoupon() =
		ObjectExtensions.isNotNull(couponTarget.categoryTarget)

	private fun isContentsCoupon() =
		ObjectExtensions.isNotNull(couponTarget.contentTarget)

	fun isEpisodeContents() =
		productUiModel?.isEpisodeMeta() ?: false

	fun isMovieContents() =
		productUiModel?.isMovieMeta() ?: false

	fun isSeasonContents() =
		productUiModel?.isSeasonMeta() ?: false

	private fun isCorpCoupon() =
		ObjectExtensions.isNotNull(couponTarget.corpTarget)

	private fun isVoucherCoupon() =
		ObjectExtensions.isNotNull(couponTarget.voucherTarget)

	val useTargetDescription: String get() {
		// The first non-null target wins even if its name is null. For example, a content target
		// with a null name alongside a category target gives "", not the category name.
		return when {
			isContentsCoupon() -> couponTarget.contentTarget?.name
			isCategoryCoupon() -> couponTarget.categoryTarget?.name
			isVoucherCoupon() -> couponTarget.voucherTarget?.name
			isCorpCoupon() -> couponTarget.corpTarget?.name
			else -> ""
		} ?: ""
	}

	val isAvailablePcOnly: Boolean = productUiModel?.isAvailablePcOnly() ?: false

	val isAvailableMobileOnly: Boolean = productUiModel?.isAvailableMobileOnly() ?: false

	val purchaseType: PurchaseType = productUiModel?.purchaseType ?: PurchaseType.NONE

	val viewSeq: Int = productUiModel?.viewSeq ?: 0
}
