/*
 * Shows products as poster cards in a paged grid and sends each tap to the listener given at
 * construction. The adapter holds two display flags, for rating and price. It copies them onto
 * each holder on every bind, before the holder draws the model. The holder first fills the poster,
 * title, badges and rating. It then calls bindPrice, which sets the binding's price-visibility
 * variables and writes either the rent price, the sale price or no price.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutMoreProductGridItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductDataUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class MoreProductGridAdapter(
    private val onItemClickListener: OnItemClickListener<CategoryProductDataUiModel>
) : BasePagedListAdapter<CategoryProductDataUiModel, MoreProductGridAdapter.ViewHolder>() {
    /**
     * Changing either flag affects only rows bound afterwards, because the flags are read only in
     * onCreateViewHolder and onBindViewHolder.
     */
    var showRating = false
    var showOfferPrice = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutMoreProductGridItemBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_more_product_grid_item, parent, false
        )

        // Seeding showRating here is redundant for display, since onBindViewHolder overwrites both
        // holder flags before every bind.
        return ViewHolder(binding!!, onItemClickListener).apply {
            showRating = this@MoreProductGridAdapter.showRating
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Holders are recycled across positions and may have been created while the flags had
        // other values, so both flags are refreshed on every bind.
        holder.showRating = showRating
        holder.showOfferPrice = showOfferPrice
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: LayoutMoreProductGridItemBinding,
        private val onItemClickListener: OnItemClickListener<CategoryProductDataUiModel>,
    ) : BindViewHolder<CategoryProductDataUiModel?>(binding) {

        var showRating = false
        var showOfferPrice = false
        public override fun bind(model: CategoryProductDataUiModel?) {
            // A null model returns early and leaves the views showing whatever this holder last
            // bound.
            if (model == null) return

            with(binding) {
                posterImage.setImageURI(PhotoInfra.getResizeUrl(model.posterUrl, PhotoInfra.Size.F180_258))
                posterTitle.text = model.title

                val adultBulletResourceId = model.adultBulletDrawableRes
                adultPosterBadge.setBackgroundResource(adultBulletResourceId)
                // A resource id of 0 means no adult badge, so the view is hidden rather than left
                // as an empty box.
                adultPosterBadge.visibility = if (adultBulletResourceId != 0) View.VISIBLE else View.GONE

                captionOrDubbingBadge.setBackgroundResource(model.captionOrDubbingResForTitleHeadDrawable)
                posterBadge.bind(model.firstProductLabelUiModel)

                ratingText.text = model.rating
                // The explicit label is needed because, inside with(binding), a plain showRating
                // would resolve to the binding's variable rather than to the holder's flag.
                binding.showRating = this@ViewHolder.showRating
                bindPrice(binding, model, showOfferPrice)
                productContainer.setOnSingleClickListener {
                    onItemClickListener.onClick(model)
                }
                // Applies the binding variables set above immediately, so a recycled row does not
                // briefly show the previous item's values.
                executePendingBindings()
            }
        }

        private fun bindPrice(binding: LayoutMoreProductGridItemBinding, model: CategoryProductDataUiModel, show: Boolean) {
            // hasOfferPrice needs the flag and at least one price. hasOriginPrice is set from
            // either discount and then cleared in bindRentPrice or bindSalePrice if the chosen
            // price has no discount. For example, a rent price of 1000 with no discount and a sale
            // price of 1500 with a discount first sets it true; rent is then chosen and the flag
            // is reset to false.
            binding.hasOfferPrice = show && (model.hasRentPrice || model.hasSalePrice)
            binding.hasOriginPrice = show && (model.hasRentDiscount || model.hasSaleDiscount)

            when {
                // 대여와 판매가 둘다 존재하는 경우, 가격이 더 싼것으로
                model.hasRentPrice && model.hasSalePrice -> {
                    // On equal prices the rent price wins.
                    if (model.rentPrice <= model.salePrice) bindRentPrice(binding, model)
                    else bindSalePrice(binding, model)
                }
                // 대여
                model.hasRentPrice -> bindRentPrice(binding, model)
                // 판매가
                model.hasSalePrice -> bindSalePrice(binding, model)
                // 가격 정보가 없음!
                else -> unbindPrice(binding)
            }
        }

        private fun bindRentPrice(binding: LayoutMoreProductGridItemBinding, model: CategoryProductDataUiModel) {
            binding.priceLabel.setText(if (model.isReservationRent) R.string.reservation_rental else R.string.rental)
            binding.price.setPrice(model.rentPriceToText)
            binding.price.setCashIconVisibility(if (model.rentPriceIsFree) View.GONE else View.VISIBLE)
            // Price text is written even when show is false; only the binding flags hide it.
            if (model.hasRentDiscount) binding.originalPrice.setPrice(model.rentOriginPriceToText) else binding.hasOriginPrice = false
        }

        private fun bindSalePrice(binding: LayoutMoreProductGridItemBinding, model: CategoryProductDataUiModel) {
            binding.priceLabel.setText(if (model.isReservationPurchase) R.string.reservation_purchase else R.string.purchase)
            binding.price.setPrice(model.salePriceToText)
            binding.price.setCashIconVisibility(if (model.salePriceIsFree) View.GONE else View.VISIBLE)
            if (model.hasSaleDiscount) binding.originalPrice.setPrice(model.saleOriginPriceToText) else binding.hasOriginPrice = false
        }

        /**
         * Only the flags are cleared; the label and price views keep their old text while hidden.
         */
        private fun unbindPrice(binding: LayoutMoreProductGridItemBinding) {
            binding.hasOfferPrice = false
            binding.hasOriginPrice = false
        }
    }
}
