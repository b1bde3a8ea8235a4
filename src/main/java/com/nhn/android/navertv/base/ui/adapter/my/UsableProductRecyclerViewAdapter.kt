/*
 * Lists the products a coupon can be used on, with a header row at position 0 and one row per
 * coupon target after it. The header is bound from a coupon detail model that is stored separately
 * through setHeaderItem, not from the item list. Item rows are labelled with their platform
 * restriction and purchase type. A row is disabled when its target is PC-only. Taps on a row look
 * up the item at the current adapter position and pass it to the click listener.
 */
package com.nhn.android.navertv.base.ui.adapter.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.databinding.LayoutUsableProductHeaderItemBinding
import com.nhn.android.navertv.base.databinding.LayoutUsableProductItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.coupon.CouponDetailUiModel
import com.nhn.android.navertv.base.network.client.model.coupon.CouponTargetUiModel
import com.nhn.android.navertv.base.ui.adapter.OffsetRecyclerViewAdapter
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.holder.StubViewHolder
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 사용 가능한 상품 리스트 어답터
 *
 * @property onItemClickListener 사용 가능한 상품 리스트 아이템 클릭 콜백
 */
class UsableProductRecyclerViewAdapter(
    private val onItemClickListener: OnItemClickListener<CouponTargetUiModel>
) : OffsetRecyclerViewAdapter<CouponTargetUiModel, BindViewHolder<*>>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }

    /**
     * This is the header's data. It is kept apart from the item list and read each time position 0
     * is bound.
     */
    private var couponDetailUiModel: CouponDetailUiModel? = null

    /**
     * Only position 0 is notified, so changing the header never rebinds item rows.
     */
    fun setHeaderItem(couponDetailUiModel: CouponDetailUiModel?) {
        this.couponDetailUiModel = couponDetailUiModel
        notifyItemChanged(0)
    }

    override fun getHeaderItemCount(): Int = 1

    /**
     * Any position after 0 is an item row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * Safe casts mean that a holder which does not match its view type is simply left unbound,
     * instead of throwing.
     */
    override fun onBindViewHolder(holder: BindViewHolder<*>, position: Int) {
        when (holder.itemViewType) {
            VIEW_TYPE_HEADER -> {
                (holder as? HeaderViewHolder)?.bind(couponDetailUiModel)
            }
            VIEW_TYPE_ITEM -> {
                (holder as? ItemViewHolder)?.bind(getItem(position))
            }
        }
    }

    /**
     * An unknown view type gets an empty placeholder view, instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = LayoutUsableProductHeaderItemBinding.inflate(layoutInflater, parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_ITEM -> {
                val binding = LayoutUsableProductItemBinding.inflate(layoutInflater, parent, false)
                ItemViewHolder(binding)
            }
            else -> StubViewHolder(View(parent.context))
        }
    }

    /**
     * 사용 가능한 상품 헤더 아이템 뷰 홀더
     *
     * @property binding 사용 가능한 상품 헤더 아이템 뷰 바인딩
     */
    private inner class HeaderViewHolder(
        val binding: LayoutUsableProductHeaderItemBinding
    ) : BindViewHolder<CouponDetailUiModel>(binding) {
        override fun bind(model: CouponDetailUiModel?) {
            // A null model, a null size or a size of 0 leaves the header's text as it was, which
            // may be text from an earlier bind.
            val usableTargetSize = model?.usableCouponTargetSize ?: return
            if (usableTargetSize == 0) return

            binding.usableTargetCount.text = model.usableTargetCount
            binding.productCategory.text = model.productCategory
        }
    }

    /**
     * 사용 가능한 상품 아이템 뷰 홀더
     *
     * @property binding 사용 가능한 상품 아이템 뷰 바인딩
     */
    private inner class ItemViewHolder(
        val binding: LayoutUsableProductItemBinding
    ) : BindViewHolder<CouponTargetUiModel>(binding) {
        /**
         * The click handler is attached once per holder, and the item is resolved at click time.
         * NO_POSITION, for example while the row is being removed, is ignored.
         */
        init {
            itemView.setOnSingleClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onClick(getItem(position))
                }
            }
        }

        override fun bind(model: CouponTargetUiModel?) {
            model ?: return

            // Mobile-only is checked first, so a target flagged both ways is labelled mobile-only.
            val title = when {
                model.isAvailableMobileOnly -> {
                    "${model.useTargetDescription} (${itemView.context.getString(R.string.only_mobile)})"
                }
                model.isAvailablePcOnly -> {
                    "${model.useTargetDescription} (${itemView.context.getString(R.string.only_pc)})"
                }
                else -> model.useTargetDescription
            }

            // Only PURCHASE and RENTAL add a label in parentheses, and other types add nothing.
            // For example, a RENTAL target that is mobile-only shows as "description (mobile
            // text)(rental label)".
            val purchaseLabel = when (model.purchaseType) {
                PurchaseType.PURCHASE, PurchaseType.RENTAL -> {
                    "(${model.purchaseType.purchaseLabel})"
                }
                else -> ""
            }

            // PC-only targets are disabled here, so both the row and its title render disabled.
            val isEnable = !model.isAvailablePcOnly
            itemView.isEnabled = isEnable
            binding.title.isEnabled = isEnable
            // The arrow shows only on enabled rows whose media type is known.
            binding.rightAllow.visibility = when {
                !isEnable -> View.GONE
                model.getMediaType() == null -> View.GONE
                else -> View.VISIBLE
            }

            binding.title.text = "$title$purchaseLabel"
        }
    }

}
