/*
 * Lists charged cash products with a usage-guide footer after them. When there are no products, it
 * shows an empty-state row followed by the footer instead. getItemCount and getItemViewType
 * together map positions to rows: products come first, the footer is always last, and a separate
 * empty row sits at position 0 only when realItemCount is zero. onCreateViewHolder picks a holder
 * by view type, and onBindViewHolder fills only product rows. Each product row turns its model's
 * status into a label, colors and visibility rules, and forwards refund taps to the listener given
 * to the adapter.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutCashChargedProductItemListBinding
import com.nhn.android.navertv.base.databinding.LayoutEmptyCashChargedListBinding
import com.nhn.android.navertv.base.databinding.ViewCashChargingUsageGuideBinding
import com.nhn.android.navertv.base.network.client.model.cash.CashInventoryStatus
import com.nhn.android.navertv.base.network.client.model.cash.charged.CashChargedProductUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.holder.StubViewHolder
import com.nhn.android.navertv.base.ui.adapter.paging.OffsetPagedAdapter
import com.nhn.android.navertv.base.ui.view.ChargedCashRefundButton
import com.nhn.android.navertv.base.utils.ResourceUtils

class CashChargedProductItemListAdapter(
    private val onItemClickListener: OnItemClickListener
) :
    OffsetPagedAdapter<CashChargedProductUiModel, BindViewHolder<Any>>() {

    /**
     * Receives the model of a row whose refund button was tapped while in the REFUNDABLE state.
     */
    interface OnItemClickListener {
        fun onRefundClick(model: CashChargedProductUiModel)
    }

    companion object {
        private const val VIEW_TYPE_EMPTY = 3
    }

    /**
     * There are no header rows and exactly one footer row, which getItemCount adds after the
     * products.
     */
    override val headerCount: Int = 0
    override val footerCount: Int = 1

    /**
     * Example: with 0 products the count is 0 + 1 + 1 = 2 (empty row, then footer). With 5
     * products it is 5 + 1 = 6 (rows 0 to 4, then the footer at 5).
     */
    override fun getItemCount(): Int {
        val realItemCount = realItemCount
        return if (realItemCount == 0) {
            /* real item count:footer => 0:2 */
            realItemCount + footerCount + 1
        } else realItemCount + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            realItemCount == 0 && position == 0 -> VIEW_TYPE_EMPTY
            // The last position is always the footer. With an empty list, position 0 matched the
            // empty row above, so position 1 lands here.
            position >= itemCount - 1 -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_ITEMS
        }
    }

    override fun onBindViewHolder(holder: BindViewHolder<Any>, position: Int) {
        // Footer and empty holders show fixed layouts, so only product rows are bound.
        if (holder.itemViewType == VIEW_TYPE_ITEMS) {
            holder.bind(getItem(position))
        }
    }

    /**
     * The unchecked cast holds at runtime because generic type arguments are erased. Item holders
     * only ever receive list items, since onBindViewHolder binds nothing else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> {
        return when (viewType) {
            VIEW_TYPE_ITEMS -> {
                // totalItemCount is read when the holder is created and used by bind to detect the
                // last row, so it reflects the product count at that moment.
                ItemViewHolder(
                    LayoutCashChargedProductItemListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    totalItemCount = realItemCount,
                    onItemClickListener = onItemClickListener
                )
            }
            VIEW_TYPE_FOOTER -> {
                FooterViewHolder(
                    ViewCashChargingUsageGuideBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_EMPTY -> {
                EmptyViewHolder(
                    LayoutEmptyCashChargedListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Any unrecognized view type gets a bare View, so creation never fails.
                StubViewHolder(View(parent.context))
            }
        } as BindViewHolder<Any>
    }

    private class ItemViewHolder(
        private val binding: LayoutCashChargedProductItemListBinding,
        private val totalItemCount: Int,
        private val onItemClickListener: OnItemClickListener
    ) : BindViewHolder<CashChargedProductUiModel>(binding) {

        /**
         * A null model returns early and leaves whatever the row showed before.
         */
        override fun bind(model: CashChargedProductUiModel?) {
            if (model == null) return

            binding.run {
                val context = root.context

                chargedCashTitle.setText(model.title)
                chargedCash.setText(model.chargedCash)
                chargedCash.setTextColor(
                    ResourceUtils.getColorInt(
                        context,
                        model.chargedCashTextColor
                    )
                )

                chargedCashDate.setText(model.chargedDateToText)
                expirationDate.setText(model.expirationDateToText)
                // The expiry line appears only for cash that is neither paid nor in CANCEL status.
                expirationDate.isVisible = !model.isPaid && model.cashStatus != CashInventoryStatus.CANCEL

                // Each known status yields a label and sets the label color. NORMAL uses the
                // highlight red with the remaining day or time, and the other three use the
                // default status color. Any other status yields an empty string and leaves the
                // color as it was.
                val cashStatusText = when (model.cashStatus) {
                    CashInventoryStatus.NORMAL -> {
                        cashStatus.setTextColor(
                            ResourceUtils.getColorInt(
                                context,
                                R.color.color_red_text_highlight
                            )
                        )
                        model.remainingDayOrTime
                    }
                    CashInventoryStatus.CANCEL -> {
                        ResourceUtils.getString(R.string.withdraw_cash).apply {
                            cashStatus.setText(R.string.withdraw_cash)
                            cashStatus.setTextColor(
                                ResourceUtils.getColorInt(
                                    context,
                                    R.color.color_cash_status_default_text
                                )
                            )
                        }
                    }
                    CashInventoryStatus.EXPIRE -> {
                        ResourceUtils.getString(R.string.expired_date).apply {
                            cashStatus.setText(R.string.expired_date)
                            cashStatus.setTextColor(
                                ResourceUtils.getColorInt(
                                    context,
                                    R.color.color_cash_status_default_text
                                )
                            )
                        }
                    }
                    CashInventoryStatus.EXHAUST -> {
                        ResourceUtils.getString(R.string.used_cash).apply {
                            cashStatus.setText(R.string.used_cash)
                            cashStatus.setTextColor(
                                ResourceUtils.getColorInt(
                                    context,
                                    R.color.color_cash_status_default_text
                                )
                            )
                        }
                    }
                    else -> ""
                }

                cashStatus.setText(cashStatusText)
                // The label is hidden only when it is blank and the item is paid. An unpaid item
                // with a blank label keeps an empty view that stays visible.
                cashStatus.isVisible = !(cashStatusText.isBlank() && model.isPaid)

                // The price and the bracketed payment platform text are joined first, then placed
                // into the paid price format string. The line is shown only for paid items.
                val paidPriceText = "${model.paidPrice}${model.paymentPlatformTypeTextWithBracket}"
                paidPrice.setText(
                    ResourceUtils.getString(
                        R.string.paid_price_format,
                        paidPriceText
                    )
                )
                paidPrice.isVisible = model.isPaid

                // The refund button is hidden for CANCEL status, and its callback reaches the
                // listener only in the REFUNDABLE state.
                cashRefundButton.setState(model.refundableState)
                cashRefundButton.isVisible = model.cashStatus != CashInventoryStatus.CANCEL

                cashRefundButton.setOnListener { state ->
                    if (state == ChargedCashRefundButton.State.REFUNDABLE) {
                        onItemClickListener.onRefundClick(model)
                    }
                }

                // 마지막 아이템
                val isItemLast = position == totalItemCount - 1

                // The last row's separator spans the full width with zero margins, while every
                // other row's separator is inset by the horizontal edge spacing on both sides.
                // With 4 products, only position 3 gets zero margins.
                bottomSeparatorLine.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    marginStart = if (isItemLast) {
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.dimen_0)
                    } else {
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.charged_list_horizontal_edge_spacing)
                    }

                    marginEnd = if (isItemLast) {
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.dimen_0)
                    } else {
                        ResourceUtils.getDimensionPixelSize(context, R.dimen.charged_list_horizontal_edge_spacing)
                    }
                }
            }
        }
    }

    private class FooterViewHolder(
        binding: ViewCashChargingUsageGuideBinding
    ) : BindViewHolder<Any>(binding) {

        /**
         * Margins are applied once when the holder is created, since bind never changes the
         * footer.
         */
        init {
            binding.root.apply {
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin =
                        ResourceUtils.getDimensionPixelSize(
                            context,
                            R.dimen.cash_charging_usage_guide_margin_top
                        )
                    marginStart = ResourceUtils.getDimensionPixelSize(context, R.dimen.home_side_margin)
                    marginEnd = ResourceUtils.getDimensionPixelSize(context, R.dimen.home_side_margin)
                }
            }
        }

        override fun bind(model: Any?) {}
    }

    /**
     * Shows a fixed empty-list layout, so bind has nothing to do.
     */
    private class EmptyViewHolder(binding: LayoutEmptyCashChargedListBinding) :
        BindViewHolder<Any>(binding) {

        override fun bind(model: Any?) {}
    }
}
