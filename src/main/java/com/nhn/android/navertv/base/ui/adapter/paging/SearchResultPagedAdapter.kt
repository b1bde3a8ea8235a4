/*
 * Shows search results as a paged list of product rows. Each row has a poster, title, badges,
 * actors and two price slots. The slots are filled in price order, so the cheaper of the rental
 * and sale prices appears first. A tap looks up the row's current item and passes it to the
 * OnItemClickListener. Inserts and removals at or above position 25 redraw the whole list, while
 * those further down use the parent's handling.
 */
package com.nhn.android.navertv.base.ui.adapter.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutSearchProductItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.search.v2.SearchProductDataUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * Every row uses the same ItemViewHolder layout.
 */
class SearchResultPagedAdapter(
    private val listener: OnItemClickListener<SearchProductDataUiModel>
) : BasePagedListAdapter<SearchProductDataUiModel, BindViewHolder<SearchProductDataUiModel>>() {
    inner class ItemViewHolder(
        private val binding: LayoutSearchProductItemBinding
    ) : BindViewHolder<SearchProductDataUiModel>(binding.root) {
        override fun bind(model: SearchProductDataUiModel?) {
            if (model == null) return

            binding.run {
                accessibilityElementType = AccessibilityElementType.VIEW_MORE
                posterImage.setImageURI(PhotoInfra.getResizeUrl(model.posterUrl, PhotoInfra.Size.F180_258))
                posterTitle.text = model.productName
                isExclusive = model.exclusive
                productTypeLabel.text = model.searchTypeLabel
                // The open date counts as present only when its text is not blank.
                setHasOpenDate(model.openYearToText.isBlank().not())
                openDate.text = model.openYearToText
                supportMembership = model.isSupportVoucher
                adultTitleBadge.also { imageView ->
                    imageView.setBackgroundResource(model.adultBulletDrawableRes)
                    imageView.visibility = if (model.isAdults) View.VISIBLE else View.GONE
                }

                // A resource of 0 means there is no caption or dubbing badge, so the badge view is
                // hidden.
                model.captionOrDubbingResForTitleHeadDrawable.let {
                    captionOrDubbingBadge.setBackgroundResource(it)
                    captionOrDubbingBadge.visibility = if (it != 0) View.VISIBLE else View.GONE
                }

                actors.text = model.actors
                actors.visibility = if (model.actors.isBlank()) View.GONE else View.VISIBLE

                // The cheaper price goes in the first slot, and a tie puts rental first. With rent
                // 1000 and sale 3000, rental is first. With rent 5000 and sale 3000, purchase is
                // first. A free price hides that slot's cash icon.
                if (model.rentPrice <= model.salePrice) {
                    setHasFirstLowestPrice(model.hasRentPrice)
                    firstLowestPriceLabel.setText(if (model.isReservationRent) R.string.reservation_rental else R.string.rental)
                    firstLowestPrice.price = model.rentPriceToText
                    firstLowestPrice.setCashIconVisibility(if (model.rentPriceIsFree) View.GONE else View.VISIBLE)

                    setHasSecondLowestPrice(model.hasSalePrice)
                    secondLowestPriceLabel.setText(if (model.isReservationPurchase) R.string.reservation_purchase else R.string.purchase)
                    secondLowestPrice.price = model.salePriceToText
                    secondLowestPrice.setCashIconVisibility(if (model.salePriceIsFree) View.GONE else View.VISIBLE)
                } else {
                    setHasFirstLowestPrice(model.hasSalePrice)
                    firstLowestPriceLabel.setText(if (model.isReservationPurchase) R.string.reservation_purchase else R.string.purchase)
                    firstLowestPrice.price = model.salePriceToText
                    firstLowestPrice.setCashIconVisibility(if (model.salePriceIsFree) View.GONE else View.VISIBLE)

                    setHasSecondLowestPrice(model.hasRentPrice)
                    secondLowestPriceLabel.setText(if (model.isReservationRent) R.string.reservation_rental else R.string.rental)
                    secondLowestPrice.price = model.rentPriceToText
                    secondLowestPrice.setCashIconVisibility(if (model.rentPriceIsFree) View.GONE else View.VISIBLE)
                }
                posterBadge.bind(model.firstProductLabelUiModel)
                // Applies the data-binding variables set above, such as isExclusive and
                // supportMembership, right away. This lets the row show the new values before it
                // is measured and drawn.
                executePendingBindings()
            }
        }

        /**
         * The click listener is attached once per holder, and the position is read at click time.
         * NO_POSITION, which occurs while the row is being removed or laid out, is ignored. A null
         * item, not yet loaded, is also ignored.
         */
        init {
            itemView.setOnSingleClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnSingleClickListener

                getItem(adapterPosition)?.let { item ->
                    listener.onClick(item)
                }
            }
        }
    }

    /**
     * Always returns 0, matching the single view type that onCreateViewHolder builds.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<SearchProductDataUiModel> {
        return ItemViewHolder(
            LayoutSearchProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BindViewHolder<SearchProductDataUiModel>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * An insert at position 10 calls notifyDataSetChanged, while one at position 40 goes to the
     * parent's handling. The cutoff is inclusive, so position 25 also redraws everything.
     */
    override fun onPageItemInserted(position: Int, count: Int) {
        if (position <= PAGE_SIZE) {
            notifyDataSetChanged()
        } else {
            super.onPageItemInserted(position, count)
        }
    }

    /**
     * Follows the same rule as inserts, with a cutoff at PAGE_SIZE.
     */
    override fun onPageItemRemoved(position: Int, count: Int) {
        if (position <= PAGE_SIZE) {
            notifyDataSetChanged()
        } else {
            super.onPageItemRemoved(position, count)
        }
    }

    companion object {
        /**
         * Used only as the position cutoff in onPageItemInserted and onPageItemRemoved.
         */
        private const val PAGE_SIZE = 25
    }
}
