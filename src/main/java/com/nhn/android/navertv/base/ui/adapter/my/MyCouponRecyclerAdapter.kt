/*
 * Lists coupon UI models page by page, with no header and a single footer row holding an
 * add-coupon button. OffsetPagedAdapter supplies the items and positions, and onCreateViewHolder
 * chooses the coupon holder or the footer holder by view type. Both holders send taps to the same
 * OnMyCouponItemClickListener: the coupon holder reports the tapped coupon, and the footer reports
 * an add-coupon request.
 */
package com.nhn.android.navertv.base.ui.adapter.my

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutCouponFooterItemBinding
import com.nhn.android.navertv.base.databinding.LayoutCouponItemBinding
import com.nhn.android.navertv.base.listener.OnMyCouponItemClickListener
import com.nhn.android.navertv.base.network.client.model.coupon.CouponsUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.paging.OffsetPagedAdapter
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class MyCouponRecyclerAdapter(
    private val onMyCouponItemClickListener: OnMyCouponItemClickListener
) : OffsetPagedAdapter<CouponsUiModel, BindViewHolder<Any>>() {
    private object ViewType {
        const val ITEM = 0
        const val FOOTER = 2
    }

    override val headerCount: Int = 0
    /**
     * Fixed at one footer row, the add-coupon row.
     */
    override val footerCount: Int = 1

    /**
     * Only coupon rows are bound. The footer type, and any other type, falls through without error
     * because the footer holder wires itself up in its own init.
     */
    override fun onBindViewHolder(holder: BindViewHolder<Any>, position: Int) {
        when (holder.itemViewType) {
            ViewType.ITEM -> holder.bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> {
        return when (viewType) {
            ViewType.ITEM -> ItemViewHolder(
                LayoutCouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onMyCouponItemClickListener
            )
            ViewType.FOOTER -> FooterViewHolder(
                LayoutCouponFooterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onMyCouponItemClickListener
            )
            else -> throw IllegalStateException()
        } as BindViewHolder<Any>
    }

    private class ItemViewHolder(
        private val binding: LayoutCouponItemBinding,
        private val onMyCouponItemClickListener: OnMyCouponItemClickListener
    ) : BindViewHolder<CouponsUiModel>(binding) {

        override fun bind(item: CouponsUiModel?) {
            // A null item returns early and leaves the holder untouched, so it keeps whatever the
            // recycled view showed before.
            item ?: return

            with(binding) {
                // The listener is reset on every bind so that the item it captures is the coupon
                // currently shown, not one from an earlier binding of this recycled holder.
                root.setOnSingleClickListener {
                    onMyCouponItemClickListener.onClick(item)
                }

                couponTitle.text = item.couponTitle
                couponDate.text = item.couponDate

                couponRemainDate.text = item.remainDateTime
                couponRemainDate.isVisible = item.hasRemainDateTime

                // Each optional part, including its dot separator, is shown or hidden on every
                // bind from its has* flag. This stops a recycled row from keeping the visibility
                // of a previous coupon.
                couponMinMaxLimitAmountDot.isVisible = item.hasAvailableAmount
                couponMinMaxLimitAmountText.text = item.availableAmount
                couponMinMaxLimitAmountText.isVisible = item.hasAvailableAmount

                couponDescriptionDot.isVisible = item.hasCouponDescription
                couponDescription.text = item.couponDescription
                couponDescription.isVisible = item.hasCouponDescription

                price.text = item.priceToText
                // Both branches set an explicit pixel size. If only the reduced case set it, a
                // recycled row would stay at the small size for later coupons.
                if (item.shouldReduceFontSize) {
                    price.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension(
                            root.context,
                            R.dimen.coupon_price_small_text_size
                        )
                    )
                } else {
                    price.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        ResourceUtils.getDimension(root.context, R.dimen.my_coupon_label_text_size)
                    )
                }

                priceCurrency.text = item.displayCouponDiscountUnit
                // The unit label is hidden when it is empty or whitespace only.
                priceCurrency.isVisible = item.displayCouponDiscountUnit.isNotBlank()

                // The checks run in order, so a coupon that is a voucher gets the membership label
                // even if it is also a voucher promotion. The generic apply-target label is used
                // only when neither check holds.
                applyTargetText.text = when {
                    item.isVoucherCoupon() -> ResourceUtils.getString(R.string.membership)
                    item.isVoucherPromotionCoupon() -> ResourceUtils.getString(R.string.to_use)
                    else -> ResourceUtils.getString(R.string.apply_target)
                }
            }
        }
    }

    /**
     * No coupon data reaches the footer. Its bind does nothing, and its only behavior is the
     * add-coupon button.
     */
    private class FooterViewHolder(
        binding: LayoutCouponFooterItemBinding,
        private val onMyCouponItemClickListener: OnMyCouponItemClickListener
    ) : BindViewHolder<Int>(binding) {

        /**
         * The button listener is attached once, at construction, because it depends on no bound
         * item, unlike the coupon rows, which rebind theirs.
         */
        init {
            with(binding) {
                couponAddButton.setOnSingleClickListener {
                    onMyCouponItemClickListener.onAddCouponButtonClick()
                }
            }
        }

        override fun bind(item: Int?) {}
    }
}
