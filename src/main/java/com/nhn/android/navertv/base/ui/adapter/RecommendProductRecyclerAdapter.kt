/*
 * Lists recommended products as data-bound cells whose content depends on the categoryProductType
 * given to the adapter. areItemsTheSame matches items by viewSeq and areContentsTheSame by equals.
 * bind fills the poster, title and badges, then runs two steps that depend on the category.
 * updateRecommendBadge chooses among the price-down, reservation and poster badges, and
 * updatePrice shows a price only in discount categories. The price step picks the cheaper of rent
 * and sale, and it clears the price area when no price exists. executePendingBindings ends each
 * bind so all binding variables are applied at once.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutRecommendProductItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * categoryProductType defaults to RECOMMEND, the only category in which the price-down and
 * reservation badges can appear.
 */
class RecommendProductRecyclerAdapter(
    private val itemClickListener: OnItemClickListener<RecommendProductDataUiModel>,
    private val categoryProductType: CategoryProductType = CategoryProductType.RECOMMEND
) : BaseRecyclerAdapter<RecommendProductDataUiModel, RecommendProductRecyclerAdapter.ViewHolder>() {

    override fun areContentsTheSame(
        oldItem: RecommendProductDataUiModel,
        newItem: RecommendProductDataUiModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: RecommendProductDataUiModel,
        newItem: RecommendProductDataUiModel
    ): Boolean {
        // Two models with the same viewSeq count as the same item even if other fields differ, and
        // their contents are then compared with equals above.
        return oldItem.viewSeq == newItem.viewSeq
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutRecommendProductItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_recommend_product_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: LayoutRecommendProductItemBinding) :
        BindViewHolder<RecommendProductDataUiModel>(binding.root) {

        private fun bindPrice(
            binding: LayoutRecommendProductItemBinding,
            model: RecommendProductDataUiModel
        ) {

            with(binding) {
                setHasOfferPrice(model.hasRentPrice || model.hasSalePrice)
                // hasOriginPrice starts true when either discount exists, and the branch taken
                // below may clear it.
                setHasOriginPrice(model.hasRentDiscount || model.hasSaleDiscount)
            }

            // When both prices exist, the cheaper one is shown (rental on a tie)
            when {
                model.hasRentPrice && model.hasSalePrice -> {
                    // Example: with rent 4000 and sale 2500 the sale is shown.
                    if (model.rentPrice <= model.salePrice) {
                        bindRentPrice(binding, model)
                    } else {
                        bindSalePrice(binding, model)
                    }
                }
                // If a discount flag is set but no price exists, the else branch still clears
                // hasOriginPrice through unbindPrice.
                model.hasRentPrice -> bindRentPrice(binding, model)
                model.hasSalePrice -> bindSalePrice(binding, model)
                else -> unbindPrice(binding)
            }
        }

        private fun bindRentPrice(
            binding: LayoutRecommendProductItemBinding,
            model: RecommendProductDataUiModel
        ) {
            with(binding) {
                priceLabel.setText(
                    if (model.isReservationRent) R.string.reservation_rental else R.string.rental
                )
                price.setPrice(model.rentPriceToText)
                price.setCashIconVisibility(if (model.rentPriceIsFree) View.GONE else View.VISIBLE)
                // The sale side follows the same rule: without a rent discount the origin flag is
                // cleared.
                if (model.hasRentDiscount) originalPrice.setPrice(model.rentOriginPriceToText) else setHasOriginPrice(false)
            }
        }

        private fun bindSalePrice(
            binding: LayoutRecommendProductItemBinding,
            model: RecommendProductDataUiModel
        ) {
            with(binding) {
                priceLabel.setText(
                    if (model.isReservationPurchase) R.string.reservation_purchase else R.string.purchase
                )
                price.setPrice(model.salePriceToText)
                price.setCashIconVisibility(if (model.salePriceIsFree) View.GONE else View.VISIBLE)
                if (model.hasSaleDiscount) originalPrice.setPrice(model.saleOriginPriceToText) else setHasOriginPrice(false)
            }
        }

        /**
         * Only clears the two flags; the label and price texts are not rewritten.
         */
        private fun unbindPrice(binding: LayoutRecommendProductItemBinding) {
            with(binding) {
                setHasOfferPrice(false)
                setHasOriginPrice(false)
            }
        }

        /**
         * In categories that are not discount categories, prices are never shown, whatever the
         * model holds.
         */
        private fun updatePrice(
            binding: LayoutRecommendProductItemBinding,
            model: RecommendProductDataUiModel,
            categoryProductType: CategoryProductType
        ) {
            if (categoryProductType.isDiscountCategory) {
                bindPrice(binding, model)
            } else {
                unbindPrice(binding)
            }
        }

        /**
         * Only RECOMMEND cells show the price-down or reservation badge, and they show at most one
         * of them.
         */
        private fun updateRecommendBadge(
            binding: LayoutRecommendProductItemBinding,
            model: RecommendProductDataUiModel,
            categoryProductType: CategoryProductType
        ) {
            if (categoryProductType == CategoryProductType.RECOMMEND) {
                when {
                    // Price-down takes precedence: a model with both hasPriceDown and
                    // hasReservation shows only the price-down badge.
                    model.hasPriceDown -> {
                        binding.setHasPriceDown(true)
                        binding.setHasReservation(false)
                    }
                    model.hasReservation -> {
                        binding.setHasPriceDown(false)
                        binding.setHasReservation(true)
                    }
                    else -> {
                        binding.setHasPriceDown(false)
                        binding.setHasReservation(false)
                    }
                }
                // The label poster badge appears only when neither special badge is set; otherwise
                // it is hidden explicitly.
                if (!model.hasPriceDown && !model.hasReservation) {
                    binding.posterBadge.bind(model.firstProductLabelUiModel)
                } else {
                    binding.posterBadge.isVisible = false
                }
            } else {
                // Other categories clear both special badges and always bind the label badge.
                binding.setHasPriceDown(false)
                binding.setHasReservation(false)
                binding.posterBadge.bind(model.firstProductLabelUiModel)
            }
        }

        override fun bind(model: RecommendProductDataUiModel?) {
            if (model == null) return
            with(binding) {
                // Set on every bind, so each cell carries the VIEW_MORE accessibility type in
                // every category.
                setAccessibilityElementType(AccessibilityElementType.VIEW_MORE)
                // Stores the category flag on the binding for the layout, and updatePrice uses the
                // same flag to decide whether prices are bound.
                setIsDiscountCategory(categoryProductType.isDiscountCategory)
                posterImage.setImageURI(
                    model.posterUrl.let { url ->
                        PhotoInfra.getResizeUrl(
                            url,
                            PhotoInfra.Size.F180_258
                        )
                    }
                )
                posterTitle.text = model.title
                val adultBulletDrawableRes = model.adultBulletDrawableRes
                adultPosterBadge.setBackgroundResource(adultBulletDrawableRes)
                adultPosterBadge.isVisible = (adultBulletDrawableRes != 0)
                captionOrDubbingBadge
                    .setBackgroundResource(model.captionOrDubbingResForTitleHeadDrawable)
                // The badge step runs before the price step, and the two set different binding
                // flags, so neither overrides the other.
                updateRecommendBadge(binding, model, categoryProductType)
                updatePrice(binding, model, categoryProductType)
                // The listener is reset on each bind so taps report the model now shown.
                homeProductContainer.setOnSingleClickListener {
                    itemClickListener.onClick(model)
                }
                // Applies the pending binding variables, including the category and badge flags,
                // to the views right away.
                executePendingBindings()
            }
        }
    }
}
