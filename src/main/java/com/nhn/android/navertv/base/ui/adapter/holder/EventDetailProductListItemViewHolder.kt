/*
 * Fills one event product row from its model, or resets it to an empty placeholder when the item
 * is null. Because rows are reused, bindPlaceHolder must undo everything bindItem sets. bindPrice
 * shows either the rent price or the sale price through bindRentPrice or bindSalePrice, and
 * unbindPrice hides the price area when the model has neither.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import android.view.View
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutEventProductItemBinding
import com.nhn.android.navertv.base.listener.OnEventDetailProductClickListener
import com.nhn.android.navertv.base.network.client.model.event.EventProductDataUiModel
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class EventDetailProductListItemViewHolder(
        private val binding: LayoutEventProductItemBinding,
        private val itemClickListener: OnEventDetailProductClickListener) : BindViewHolder<EventProductDataUiModel?>(binding.root) {

    /**
     * A null item takes the placeholder path and returns before any model field is read.
     */
    override fun bind(item: EventProductDataUiModel?) {
        if (item == null) {
            bindPlaceHolder()
            return
        }
        bindItem(item)
    }

    private fun bindItem(model: EventProductDataUiModel) {

        // poster badge
        binding.posterBadge.bind(model.firstProductLabelUiModel)

        // thumbnail
        binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(model.posterUrl, PhotoInfra.Size.F200_286))

        // exclusive
        binding.exclusiveBadge.setVisibility(if (model.exclusive) View.VISIBLE else View.GONE)

        // adult
        val adultDrawableRes: Int = model.getAdultBulletDrawableRes(false)
        // A resource of 0 means no adult badge: setBackgroundResource(0) removes the background
        // and the next line hides the view.
        binding.adultTitleBadge.setBackgroundResource(adultDrawableRes)
        binding.adultTitleBadge.setVisibility(if (adultDrawableRes != 0) View.VISIBLE else View.GONE)

        // caption or dubbing
        val captionOrDubbingDrawableRes: Int = model.getCaptionOrDubbingResForTitleHeadDrawable(false)
        // Same zero rule as the adult badge: 0 clears the background and hides the caption or
        // dubbing badge.
        binding.captionOrDubbingBadge.setBackgroundResource(captionOrDubbingDrawableRes)
        binding.captionOrDubbingBadge.setVisibility(if (captionOrDubbingDrawableRes != 0) View.VISIBLE else View.GONE)

        binding.posterTitle.setText(model.title)
        binding.ratingText.setText(model.rating)
        // The rating group is shown only for MediaType.MOVIE, whatever the rating text is.
        binding.ratingGroup.setVisibility(if (MediaType.MOVIE == model.mediaType) View.VISIBLE else View.GONE)
        val actorsName: String = model.actorsName
        binding.actorsName.setText(actorsName)
        binding.actorsName.setVisibility(if (actorsName.isBlank()) View.GONE else View.VISIBLE)
        // This reads the visibility set for the rating group, so it must stay after that line. The
        // separator shows only when a movie rating and non-blank actor names are both visible.
        binding.actorsNameVerticalSeparator.setVisibility(
                if (binding.ratingGroup.visibility == View.VISIBLE && !actorsName.isBlank()) View.VISIBLE else View.GONE)
        binding.synopsis.setText(StringUtils.unescapeXml(model.synopsis))

        // price
        bindPrice(binding, model)


        // click
        binding.rootContainer.setOnSingleClickListener {
            // The listener receives the model captured at bind time, so a reused row reports its
            // latest item.
            itemClickListener.onClick(model)
        }
    }

    /**
     * Resets each view that bindItem sets, so a reused row shows no text, badge, price or click
     * target from its previous item.
     */
    private fun bindPlaceHolder() {
        binding.actorsName.setVisibility(View.GONE)
        binding.exclusiveBadge.setVisibility(View.GONE)
        binding.adultTitleBadge.setVisibility(View.GONE)
        binding.captionOrDubbingBadge.setVisibility(View.GONE)
        binding.ratingGroup.setVisibility(View.GONE)
        binding.actorsNameVerticalSeparator.setVisibility(View.GONE)
        binding.synopsis.setText("")
        unbindPrice(binding)
        binding.priceLabel.setText("")
        binding.rootContainer.setOnClickListener(null)
        binding.posterImage.setImageURI("")
        binding.posterTitle.setText("")
        binding.price.setPrice("")
        binding.posterBadge.bind(null as ProductLabelUiModel?)
    }

    /**
     * When both prices exist, the lower one is shown and a tie goes to rent. For example, rent
     * 1000 with sale 1000 shows rent, and rent 2000 with sale 1500 shows sale. With only one price
     * that one is used; with neither, the price area is hidden.
     */
    private fun bindPrice(binding: LayoutEventProductItemBinding, model: EventProductDataUiModel) {
        if (model.hasRentPrice && model.hasSalePrice) {
            if (model.rentPrice <= model.salePrice) {
                bindRentPrice(binding, model)
            } else {
                bindSalePrice(binding, model)
            }
        } else if (model.hasRentPrice) {
            bindRentPrice(binding, model)
        } else if (model.hasSalePrice) {
            bindSalePrice(binding, model)
        } else {
            unbindPrice(binding)
        }
    }

    /**
     * The label is reservation rental or rental. The cash icon is hidden for a free price, and the
     * original price appears only when there is a rent discount.
     */
    private fun bindRentPrice(binding: LayoutEventProductItemBinding, model: EventProductDataUiModel) {
        binding.priceLabel.setText(
                if (model.isReservationRent) R.string.reservation_rental else R.string.rental
        )
        binding.price.setPrice(model.rentPriceToText)
        binding.price.setCashIconVisibility(if (model.rentPriceIsFree) View.GONE else View.VISIBLE)
        binding.offerPriceGroup.setVisibility(View.VISIBLE)
        binding.originalPrice.setPrice(model.rentOriginPriceToText)
        binding.originalPrice.setVisibility(if (model.hasRentDiscount) View.VISIBLE else View.GONE)
    }

    /**
     * Mirrors bindRentPrice using the sale fields and the purchase or reservation purchase label.
     */
    private fun bindSalePrice(binding: LayoutEventProductItemBinding, model: EventProductDataUiModel) {
        binding.priceLabel.setText(
                if (model.isReservationPurchase) R.string.reservation_purchase else R.string.purchase
        )
        binding.price.setPrice(model.salePriceToText)
        binding.price.setCashIconVisibility(if (model.salePriceIsFree) View.GONE else View.VISIBLE)
        binding.offerPriceGroup.setVisibility(View.VISIBLE)
        binding.originalPrice.setPrice(model.saleOriginPriceToText)
        binding.originalPrice.setVisibility(if (model.hasSaleDiscount) View.VISIBLE else View.GONE)
    }

    /**
     * Leaves the priceLabel text unchanged; bindPlaceHolder clears that label itself.
     */
    private fun unbindPrice(binding: LayoutEventProductItemBinding) {
        binding.offerPriceGroup.setVisibility(View.GONE)
        binding.originalPrice.setVisibility(View.GONE)
    }
}
