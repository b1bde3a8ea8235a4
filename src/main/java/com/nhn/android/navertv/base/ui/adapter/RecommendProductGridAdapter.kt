/*
 * Feeds recommended products from a paged list into grid cells built with data binding. bind fills
 * the poster, title and badges. Then bindPrice sets two layout flags for the price area and passes
 * control to bindRentPrice or bindSalePrice. These write the label, the price text, the cash icon
 * and, when discounted, the original price. executePendingBindings runs last so the flags and
 * texts reach the views at once.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutRecommendProductGridItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class RecommendProductGridAdapter(
        private val onItemClickListener: OnItemClickListener<RecommendProductDataUiModel>
) : BasePagedListAdapter<RecommendProductDataUiModel, RecommendProductGridAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutRecommendProductGridItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_recommend_product_grid_item,
                parent,
                false)
        return ViewHolder(binding, onItemClickListener)
    }

    /**
     * As a nested class rather than an inner one, it cannot see the adapter's fields, so the click
     * listener comes in through the constructor.
     */
    class ViewHolder(private val binding: LayoutRecommendProductGridItemBinding, private val onItemClickListener: OnItemClickListener<RecommendProductDataUiModel>)
        : BindViewHolder<RecommendProductDataUiModel>(binding) {

        private fun bindPrice(binding: LayoutRecommendProductGridItemBinding, model: RecommendProductDataUiModel) {

            with(binding) {
                // Both flags are set before a price is chosen, and the chosen bind method may then
                // clear hasOriginPrice.
                setHasOfferPrice(model.hasRentPrice || model.hasSalePrice)
                setHasOriginPrice(model.hasRentDiscount || model.hasSaleDiscount)
            }

            // When both prices exist, the cheaper one is shown (rental on a tie)
            when {
                // Example: with rent 3000 and sale 5000 the rental is shown, and with rent 5000
                // and sale 3000 the sale is shown.
                model.hasRentPrice && model.hasSalePrice -> {
                    if (model.rentPrice <= model.salePrice) {
                        bindRentPrice(binding, model)
                    } else {
                        bindSalePrice(binding, model)
                    }
                }
                model.hasRentPrice -> bindRentPrice(binding, model)
                // With no price at all, no branch runs, so only the two flags above change and the
                // price texts are not rewritten.
                model.hasSalePrice -> bindSalePrice(binding, model)
            }
        }

        private fun bindRentPrice(binding: LayoutRecommendProductGridItemBinding, model: RecommendProductDataUiModel) {
            with(binding) {
                priceLabel.setText(if (model.isReservationRent) R.string.reservation_rental else R.string.rental)
                price.setPrice(model.rentPriceToText)
                // The cash icon is hidden for a free rental and shown otherwise, so each bind sets
                // its state for the current item.
                price.setCashIconVisibility(if (model.rentPriceIsFree) View.GONE else View.VISIBLE)
                // originalPrice is written only when discounted. Otherwise it is hidden, even when
                // the other price's discount set the flag in bindPrice.
                if (model.hasRentDiscount) originalPrice.setPrice(model.rentOriginPriceToText) else setHasOriginPrice(false)
            }
        }

        private fun bindSalePrice(binding: LayoutRecommendProductGridItemBinding, model: RecommendProductDataUiModel) {
            with(binding) {
                priceLabel.setText(if (model.isReservationPurchase) R.string.reservation_purchase else R.string.purchase)
                price.setPrice(model.salePriceToText)
                price.setCashIconVisibility(if (model.salePriceIsFree) View.GONE else View.VISIBLE)
                // Mirrors bindRentPrice for the sale fields, with the same discount rule for
                // hasOriginPrice.
                if (model.hasSaleDiscount) originalPrice.setPrice(model.saleOriginPriceToText) else setHasOriginPrice(false)
            }
        }

        override fun bind(model: RecommendProductDataUiModel?) {
            if (model == null) return
            with(binding) {
                // let only passes the URL on, and the poster is requested in PhotoInfra's F180_258
                // size.
                posterImage.setImageURI(model.posterUrl.let { url -> PhotoInfra.getResizeUrl(url, PhotoInfra.Size.F180_258) })
                posterTitle.text = model.title
                val adultBulletDrawableRes = model.adultBulletDrawableRes
                adultPosterBadge.setBackgroundResource(adultBulletDrawableRes)
                adultPosterBadge.isVisible = (adultBulletDrawableRes != 0)
                // Only the background changes here; unlike the adult badge, bind does not set this
                // view's visibility.
                captionOrDubbingBadge.setBackgroundResource(model.captionOrDubbingResForTitleHeadDrawable)
                posterBadge.bind(model.firstProductLabelUiModel)
                bindPrice(binding, model)
                // The click target is the whole product container, and its listener is reset on
                // each bind to capture the current model.
                productContainer.setOnSingleClickListener {
                    onItemClickListener.onClick(model)
                }
                // Forces the data-binding variables set above, such as the price flags, onto the
                // views immediately instead of at the next frame.
                executePendingBindings()
            }
        }
    }
}
