/*
 * Turns a coupon detail response into display values for a coupon detail screen. Most values are
 * copied once at construction, with null lists and strings replaced by 0, false, empty lists or
 * empty strings. Text values such as availableAmount, priceToText and displayCouponDiscountUnit
 * are getters, so they rebuild their strings from ResourceUtils on every read. Those text values
 * depend on the private couponDiscountType, which ranks the voucher categories ahead of the
 * discount type sent by the server. availableAmount hands each price limit to
 * buildAvailableAmountSpannable, which adds the amount, a cash icon and a comparison label.
 */
package com.nhn.android.navertv.base.network.client.model.coupon

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.CouponCategory
import com.nhn.android.navertv.base.constants.CouponDiscountType
import com.nhn.android.navertv.base.ui.model.UiModel
import com.nhn.android.navertv.base.ui.view.CenterImageSpan
import com.nhn.android.navertv.base.utils.CurrencyUtils
import com.nhn.android.navertv.base.utils.ResourceUtils

class CouponDetailUiModel(private val couponDetailApiModel: CouponDetailApiModel) : UiModel {
    /**
     * Lazy and computed once: the voucherSeq of the first target that has a voucherTarget, or 0 if
     * there are no targets or none has one.
     */
    val voucherSeq: Int by lazy {
        couponDetailApiModel.couponTargets?.find { it.voucherTarget != null }?.voucherTarget?.voucherSeq
            ?: 0
    }

    /**
     * True when any category entry matches the constant, ignoring case; a null category list gives
     * false.
     */
    val isVoucherCoupon: Boolean =
        couponDetailApiModel.category?.any { it.equals(VOUCHER_COUPON, ignoreCase = true) }
            ?: false

    val isVoucherPromotionCoupon: Boolean =
        couponDetailApiModel.category?.any {
            it.equals(VOUCHER_PROMOTION_COUPON, ignoreCase = true)
        } ?: false

    val name: String = couponDetailApiModel.name.orEmpty()

    val couponTemplateNo: Long = couponDetailApiModel.couponTemplateNo

    /**
     * Counts every target, including targets whose fields are all null.
     */
    val usableCouponTargetSize: Int = couponDetailApiModel.couponTargets?.size ?: 0

    val couponTargetUiModelList: List<CouponTargetUiModel> =
        couponDetailApiModel.couponTargets?.map { targets -> targets.toUiModel() } ?: listOf()

    val couponDescription: String = couponDetailApiModel.description.orEmpty()

    val hasCouponDescription: Boolean = couponDescription.isNotBlank()

    // 쿠폰 이용 금액
    val availableAmount: SpannableStringBuilder
        get() = SpannableStringBuilder().apply {
            // 금액 구성 중 예외가 발생해도 에러를 던지지 않고 설명 문구는 항상 붙임
            runCatching {
                // A limit of 0 or less means that bound is not set; hasAvailableAmount uses the
                // same test.
                val minPrice = couponDetailApiModel.minPayAmount
                val maxPrice = couponDetailApiModel.maxPayAmount

                when {
                    // For example, min 5000 and max 30000 give the min part with the
                    // greater-or-equal label, then the max part with the less-or-equal label, then
                    // the description.
                    minPrice > 0 && maxPrice > 0 -> {
                        buildAvailableAmountSpannable(
                            this,
                            minPrice,
                            ResourceUtils.getString(R.string.greater_than_or_equal),
                            " ",
                            " "
                        )
                        buildAvailableAmountSpannable(
                            this,
                            maxPrice,
                            ResourceUtils.getString(R.string.less_than_or_euqal),
                            " "
                        )
                    }

                    minPrice > 0 -> {
                        buildAvailableAmountSpannable(
                            this,
                            minPrice,
                            ResourceUtils.getString(R.string.greater_than_or_equal),
                            " "
                        )
                    }

                    maxPrice > 0 -> {
                        buildAvailableAmountSpannable(
                            this,
                            maxPrice,
                            ResourceUtils.getString(R.string.less_than_or_euqal),
                            " "
                        )
                    }

                    else -> Unit
                }
            }
            // Outside runCatching, so the description is appended even if building the amounts
            // threw; in that case any text appended before the throw stays in place.
            append(ResourceUtils.getString(R.string.coupon_available_amount_description))
        }

    // 쿠폰 가격 형식
    private fun buildAvailableAmountSpannable(
        sb: SpannableStringBuilder,
        limitAmount: Int,
        vararg postfixes: String?,
    ) {
        // Null or blank postfixes are skipped, so a single-space entry adds nothing.
        sb.append(CurrencyUtils.applyCurrency(limitAmount))
        sb.append(" ")
        // The one-character placeholder carries the icon span; EXCLUSIVE_EXCLUSIVE keeps text
        // appended after it from joining the span.
        sb.append(
            CASH_REPLACE_CHARACTER,
            CenterImageSpan(NGlobalApplication.getContext(), R.drawable.coupon_cash_icon),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.append(" ")
        if (postfixes.isEmpty()) return
        postfixes.forEach {
            if (!it.isNullOrBlank()) sb.append(it)
        }
    }

    // 쿠폰 가격 금액
    private val discountAmount: Float
        get() = couponDetailApiModel.discountAmount.toFloat()

    // 쿠폰 타입 분기
    private val couponDiscountType: CouponDiscountType
        get() = when {
            // Order matters. Voucher categories win over everything else. Any other coupon with a
            // discountAmount of exactly 100 shows as FREE only when its discountType is RATE.
            isVoucherCoupon -> CouponDiscountType.VOUCHER
            isVoucherPromotionCoupon -> CouponDiscountType.VOUCHER_PROMOTION
            // discountAmount becomes a Float, so 100 matches exactly. RATE with 100 shows as FREE,
            // but PRICE with 100 stays PRICE.
            discountAmount == 100f &&
                CouponDiscountType.of(couponDetailApiModel.discountType) == CouponDiscountType.RATE -> CouponDiscountType.FREE
            else -> CouponDiscountType.of(couponDetailApiModel.discountType)
        }

    // 쿠폰 가격 텍스트 (금액, % OFF, 무료/이용권 쿠폰 문구)
    val priceToText: String
        get() = when (couponDiscountType) {
            // FREE and both voucher types display only their own label instead of an amount.
            CouponDiscountType.FREE -> ResourceUtils.getString(couponDiscountType.stringRes)
            CouponDiscountType.VOUCHER -> ResourceUtils.getString(couponDiscountType.stringRes)
            CouponDiscountType.VOUCHER_PROMOTION -> ResourceUtils.getString(couponDiscountType.stringRes)

            CouponDiscountType.PRICE -> CurrencyUtils.applyCurrency(discountAmount)
            // For example, RATE with 30 passes the formatted 30 into the rate string resource.
            CouponDiscountType.RATE -> ResourceUtils.getString(
                R.string.coupon_discount_type_rate,
                CurrencyUtils.applyCurrency(discountAmount)
            )

            else -> ""
        }

    // 쿠폰 가격 단위
    val displayCouponDiscountUnit: String
        get() = when (couponDiscountType) {
            // Only PRICE and RATE have a unit; FREE, vouchers and any other type give an empty
            // string.
            CouponDiscountType.PRICE -> ResourceUtils.getString(CouponDiscountType.PRICE.stringRes)
            CouponDiscountType.RATE -> ResourceUtils.getString(R.string.discount_rate_en_label)
            else -> ""
        }

    // 상품 / 카테고리 명
    val productCategory: String
        get() = ResourceUtils.getString(
            R.string.product_category,
            CouponCategory.toCouponCategoriesTitle(couponDetailApiModel.category)
        )

    // 사용 가능금액 노출 유무
    val hasAvailableAmount: Boolean
        get() = couponDetailApiModel.minPayAmount > 0 || couponDetailApiModel.maxPayAmount > 0

    // 10000원 이상 일 경우 폰트 사이즈 변경
    val shouldReduceFontSize: Boolean
        get() = couponDiscountType == CouponDiscountType.PRICE && couponDetailApiModel.discountAmount >= 10000

    // 사용 가능 대상 개수
    val usableTargetCount: String
        get() = ResourceUtils.getString(R.string.number_of_units, usableCouponTargetSize)

    /**
     * The category constants are compared against couponDetailApiModel.category entries, ignoring
     * case.
     */
    companion object {
        // 캐시 아이콘 이미지가 들어갈 자리의 대체 문자
        private const val CASH_REPLACE_CHARACTER = "c"

        private const val VOUCHER_COUPON = "SERIESON_MEMBERSHIP_MOVIE"

        private const val VOUCHER_PROMOTION_COUPON = "VOUCHER_COUPON"
    }
}
