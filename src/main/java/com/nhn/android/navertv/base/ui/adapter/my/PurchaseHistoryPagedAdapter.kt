/*
 * Shows a user's purchase history as a paged list with one filter header above the purchased items
 * and one footer below them. The base paged adapter supplies the items and the view-type
 * constants. This adapter places the header at position 0 and binds it from the mutable
 * productType. Each holder sends clicks to the optional listener: filter-button taps from the
 * header, and row taps and cancel taps from the items. When the list is empty, only the header is
 * reported, so the footer disappears and the filter stays reachable.
 */
package com.nhn.android.navertv.base.ui.adapter.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nhn.android.navertv.base.constants.ProductType
import com.nhn.android.navertv.base.constants.RatedRType
import com.nhn.android.navertv.base.constants.SeeingGradeCodeType
import com.nhn.android.navertv.base.databinding.LayoutPurchaseHistoryFooterItemBinding
import com.nhn.android.navertv.base.databinding.LayoutPurchaseHistoryListItemBinding
import com.nhn.android.navertv.base.databinding.LayoutPurchaseHistroyHeaderItemBinding
import com.nhn.android.navertv.base.listener.OnPurchaseHistoryItemClickListener
import com.nhn.android.navertv.base.network.client.model.purchasehistory.PurchasedHistoryItemUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.holder.StubViewHolder
import com.nhn.android.navertv.base.ui.adapter.paging.OffsetPagedAdapter
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 구매 이력 리스트
 *
 * @property onPurchaseHistoryItemClickListener 구매 이력 아이템 클릭 콜백
 */
class PurchaseHistoryPagedAdapter(
    private val onPurchaseHistoryItemClickListener: OnPurchaseHistoryItemClickListener? = null
) : OffsetPagedAdapter<PurchasedHistoryItemUiModel, BindViewHolder<Any>>() {

    /**
     * Redraws only the header, and only when the filter actually changes, so setting the same
     * value twice costs no rebind.
     */
    var productType: ProductType = ProductType.ALL
        set(value) {
            if (field != value) {
                field = value
                notifyItemChanged(0)
            }
        }

    override val headerCount: Int = 1
    override val footerCount: Int = 1

    /**
     * An empty list reports just the header's count of 1, which drops the footer row along with
     * the items.
     */
    override fun getItemCount(): Int = if (isEmptyList) headerCount else super.getItemCount()

    // view types: 0 = item, 1 = header, 2 = footer
    override fun getItemViewType(position: Int): Int {
        // Position 0 is forced to the header here, and every other position is left to the base
        // class.
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: BindViewHolder<Any>, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_HEADER -> holder.bind(productType)
            VIEW_TYPE_ITEMS -> holder.bind(getItem(position))
            // The footer is a static layout, so there is nothing to bind.
            VIEW_TYPE_FOOTER -> {

            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Each holder is typed to its own model, so the result is cast to BindViewHolder<Any> to fit
     * the adapter's single holder type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> {
        return (when (viewType) {
            VIEW_TYPE_ITEMS -> {
                val binding = LayoutPurchaseHistoryListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ItemViewHolder(binding, onPurchaseHistoryItemClickListener)
            }
            VIEW_TYPE_HEADER -> {
                val binding = LayoutPurchaseHistroyHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding, onPurchaseHistoryItemClickListener)
            }
            VIEW_TYPE_FOOTER -> {
                val binding = LayoutPurchaseHistoryFooterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FooterViewHolder(binding)
            }
            else -> throw IllegalStateException()
        }) as BindViewHolder<Any>
    }

    /**
     * 구매 이력 헤더 아이템 뷰 홀더
     *
     * @property binding 구매 이력 헤더 아이템 뷰바인딩
     * @property onPurchaseHistoryItemClickListener 구매 이력 아이템 클릭 콜백
     */
    private class HeaderViewHolder(
        private val binding: LayoutPurchaseHistroyHeaderItemBinding,
        private val onPurchaseHistoryItemClickListener: OnPurchaseHistoryItemClickListener?
    ) : BindViewHolder<ProductType>(binding) {
        /**
         * A null filter leaves the button untouched, so it keeps any listener and text from an
         * earlier bind.
         */
        override fun bind(model: ProductType?) {
            model ?: return

            // The button itself is passed to the callback, so the listener knows which view was
            // tapped.
            binding.contentsFilterButton.setOnSingleClickListener {
                onPurchaseHistoryItemClickListener?.onContentsFilterButtonClick(binding.contentsFilterButton)
            }

            binding.contentsFilterButton.text = model.title
        }
    }

    /**
     * 구매 이력 아이템 뷰 홀더
     *
     * @property binding 구매 이력 아이템 뷰 바인딩
     * @property onPurchaseHistoryItemClickListener 구매 이력 아이템 클릭 콜백
     */
    private class ItemViewHolder(
        private val binding: LayoutPurchaseHistoryListItemBinding,
        private val onPurchaseHistoryItemClickListener: OnPurchaseHistoryItemClickListener?
    ) : BindViewHolder<PurchasedHistoryItemUiModel>(binding) {
        /**
         * Listeners are reattached on every bind, so a recycled row always reports the model it
         * currently shows.
         */
        override fun bind(model: PurchasedHistoryItemUiModel?) {
            model ?: return

            binding.root.setOnSingleClickListener {
                onPurchaseHistoryItemClickListener?.onClick(model)
            }

            binding.title.text = model.purchaseHistoryContentTitle
            binding.price.text = model.purchaseHistoryContentPrice
            binding.tagView.setTagBullets(model.contentsTagList)
            binding.purchaseDate.text = model.purchasedTimeToText

            val rated = model.contentRatingUiModel?.seeingGradeCodeType
            // The rating picks the icon drawn before the title. For example, GRADE_18 is an adult
            // grade and gets the teenager-restricted icon, while other adult grades get the adult
            // icon. No rating, or a non-adult grade, gives 0, which clears the icon on a recycled
            // row.
            val rateImage = when {
                rated == null || !rated.isAdultGrade -> 0
                rated == SeeingGradeCodeType.GRADE_18 -> RatedRType.TEENAGER_RESTRICT.resId
                else -> RatedRType.ADULT.resId
            }
            binding.title.setCompoundDrawablesWithIntrinsicBounds(rateImage, 0, 0, 0)

            // Only refundable purchases show the cancel button. Otherwise it is GONE, so it takes
            // no space.
            binding.purchaseCancelButton.visibility = when (model.refundable) {
                true -> View.VISIBLE
                false -> View.GONE
            }

            binding.purchaseCancelButton.setOnSingleClickListener {
                onPurchaseHistoryItemClickListener?.onPurchaseCancelButtonClick(model)
            }
        }
    }

    /**
     * 구매 이력 푸터 아이템 뷰 홀더
     */
    private class FooterViewHolder(
        binding: LayoutPurchaseHistoryFooterItemBinding
    ) : StubViewHolder(binding)

}
