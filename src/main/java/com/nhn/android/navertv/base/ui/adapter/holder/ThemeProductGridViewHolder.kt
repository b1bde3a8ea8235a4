/*
 * Binds a theme product into a grid cell with a poster, title, adult and caption-or-dubbing
 * badges, a poster label badge and a price line. bind resets the cell through bindDefault when the
 * model or its summary is null. Otherwise it fills the poster fields and calls bindPrice.
 * bindPrice first sets the overall price visibility, then hands off to bindRentPrice,
 * bindSalePrice or unbindPrice, whose later writes to priceLabel, price and originalPrice override
 * the earlier ones. Clicks pass the SummaryProductUiModel to onItemClickListener.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import com.nhn.android.navertv.base.ui.model.ProductLabelUiModel
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutThemeProductGridItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 테마에 속한 상품
 */
class ThemeProductGridViewHolder(
    private val binding: LayoutThemeProductGridItemBinding,
    private val onItemClickListener: OnItemClickListener<SummaryProductUiModel>
) :
    BindViewHolder<ThemeProductUiModel>(binding) {

    override fun bind(model: ThemeProductUiModel?) {
        val summaryProductUiModel = model?.summaryProductUiModel
        // The lines below use model and summaryProductUiModel without null checks, so they depend
        // on this early return.
        if (model.isNull() || summaryProductUiModel.isNull()) {
            bindDefault(binding)
            return
        }

        binding.run {
            posterTitle.text = summaryProductUiModel.title
            posterImage.setImageURI(summaryProductUiModel.posterImageUrl)

            bindPrice(binding, model)

            adultPosterBadge.setBackgroundResource(
                BadgeVender.getAdultBadgeResourceId(
                    contentRatingUiModel = summaryProductUiModel.contentRatingUiModel,
                    abovePoster = true
                )
            )
            // The adult badge image is chosen from the content rating, but its visibility follows
            // the adult flag alone.
            adultPosterBadge.isVisible = summaryProductUiModel.adult

            val captionOrDubbingBadgeResId = BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(summaryProductUiModel.productLabelUiModelList, abovePoster = true)
            captionOrDubbingBadge.setBackgroundResource(captionOrDubbingBadgeResId)
            // A resource id of 0 means no caption or dubbing badge, so the view is hidden in that
            // case.
            captionOrDubbingBadge.isVisible = captionOrDubbingBadgeResId != 0

            posterBadge.bind(summaryProductUiModel.firstProductLabelUiModel)

            // 아이템 클릭
            categoryProductContainer.setOnSingleClickListener {
                onItemClickListener.onClick(summaryProductUiModel)
            }
        }
    }

    private fun bindDefault(binding: LayoutThemeProductGridItemBinding) {
        binding.run {
            priceLabel.text = ""
            price.setPrice("")
            originalPrice.setPrice("")
            categoryProductContainer.setOnClickListener(null)
            posterImage.setImageResource(R.drawable.image_placeholder_portrait)
            posterTitle.text = ""
            posterBadge.bind(null as ProductLabelUiModel?)
            adultPosterBadge.isGone = true
            captionOrDubbingBadge.isGone = true
            // Runs after the empty setPrice calls, so the cleared price views also end up hidden.
            unbindPrice(binding)
        }
    }

    private fun bindPrice(binding: LayoutThemeProductGridItemBinding, themeProductUiModel: ThemeProductUiModel, boundExpandedPriceInfo: Boolean = true) {

        // The price shows when either price exists. The original price shows when the displayed
        // price has a discount.
        val visiblePrice = boundExpandedPriceInfo && (themeProductUiModel.hasRentPrice || themeProductUiModel.hasSalePrice)
        // Either discount makes originalPrice visible at first. bindRentPrice or bindSalePrice
        // then hides it when the chosen price has no discount. For example, this happens when an
        // undiscounted rent price is chosen over a discounted sale price.
        val visibleOriginalPrice = boundExpandedPriceInfo && (themeProductUiModel.hasRentDiscount || themeProductUiModel.hasSaleDiscount)

        binding.priceLabel.isVisible = visiblePrice
        binding.price.isVisible = visiblePrice
        binding.originalPrice.isVisible = visibleOriginalPrice

        // Example: a rent price of 1000 and a sale price of 1500 shows the rent price, and equal
        // prices also pick rent because of the <= check. With no price at all, unbindPrice hides
        // all three views, even if a discount flag made originalPrice visible above.
        when {
            themeProductUiModel.hasRentPrice && themeProductUiModel.hasSalePrice -> {
                // 대여, 구매 가격이 모두 있으면 더 낮은 가격을 표시
                if (themeProductUiModel.rentPrice <= themeProductUiModel.salePrice) {
                    bindRentPrice(binding, themeProductUiModel)
                } else {
                    bindSalePrice(binding, themeProductUiModel)
                }
            }
            themeProductUiModel.hasRentPrice -> bindRentPrice(binding, themeProductUiModel)
            themeProductUiModel.hasSalePrice -> bindSalePrice(binding, themeProductUiModel)
            else -> unbindPrice(binding)
        }
    }

    private fun bindRentPrice(binding: LayoutThemeProductGridItemBinding, themeProductUiModel: ThemeProductUiModel) {
        // The label depends on whether the rent is a reservation, and the cash icon is hidden when
        // the rent is free.
        binding.priceLabel.setText(if (themeProductUiModel.isReservationRent) R.string.reservation_rental else R.string.rental)
        binding.price.setPrice(themeProductUiModel.rentPriceToText)
        binding.price.setCashIconVisibility(if (themeProductUiModel.rentPriceIsFree) View.GONE else View.VISIBLE)

        // With a discount, the original rent price is written, but its visibility is left as
        // bindPrice set it.
        if (themeProductUiModel.hasRentDiscount) binding.originalPrice.setPrice(themeProductUiModel.rentOriginPriceToText) else binding.originalPrice.isVisible = false
    }

    private fun bindSalePrice(binding: LayoutThemeProductGridItemBinding, themeProductUiModel: ThemeProductUiModel) {
        // Mirrors bindRentPrice, using the purchase labels, the sale price and the sale free flag.
        binding.priceLabel.setText(if (themeProductUiModel.isReservationPurchase) R.string.reservation_purchase else R.string.purchase)
        binding.price.setPrice(themeProductUiModel.salePriceToText)
        binding.price.setCashIconVisibility(if (themeProductUiModel.salePriceIsFree) View.GONE else View.VISIBLE)

        // Follows the same rule as for rent, using the sale discount and the sale origin price.
        if (themeProductUiModel.hasSaleDiscount) binding.originalPrice.setPrice(themeProductUiModel.saleOriginPriceToText) else binding.originalPrice.isVisible = false
    }

    /**
     * Hides the three price views without clearing their text.
     */
    private fun unbindPrice(binding: LayoutThemeProductGridItemBinding) {
        binding.priceLabel.isVisible = false
        binding.price.isVisible = false
        binding.originalPrice.isVisible = false
    }
}
