/*
 * Shows one ranked product in a pager item layout: its poster, title, rank, rank change, caption
 * or dubbing badge, exclusive badge and one price. bind sends null data to bindDefault, which puts
 * every view back to a placeholder state. Any other data fills the views directly and calls
 * bindPrice. bindPrice picks whether the rent price or the sale price is shown, and bindRentPrice
 * or bindSalePrice writes the label, the amount and the cash icon. A click on the root view passes
 * the bound data to the listener.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutRankingProductPagerItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import kotlin.math.abs

class TvodRankingListPagerItemViewHolder(
    private val binding: LayoutRankingProductPagerItemBinding,
    private val onItemClickListener: OnItemClickListener<RankingProductDataUiModel>
) : BindViewHolder<RankingProductDataUiModel>(binding.root) {
    /**
     * Holders are reused, so this clears every text, background, visibility and click listener a
     * previous bind may have set, and a placeholder row cannot report a click.
     */
    private fun bindDefault() {
        binding.posterImage.setActualImageResource(R.drawable.image_placeholder_portrait)
        binding.posterTitle.text = ""
        binding.rankingText.text = ""
        binding.exclusiveBackgroundGradient.visibility = View.GONE
        binding.exclusiveBadge.visibility = View.GONE
        binding.captionOrDubbingBadge.setBackgroundResource(0)
        binding.captionOrDubbingBadge.visibility = View.GONE
        binding.changeRankImage.setBackgroundResource(0)
        binding.changeRankImage.visibility = View.GONE
        binding.changeRankText.text = ""
        binding.changeRankText.visibility = View.GONE
        binding.priceLabel.visibility = View.GONE
        binding.price.visibility = View.GONE
        binding.root.setOnClickListener(null)
    }

    /**
     * When neither price exists, the label and price are hidden and their old text is left alone.
     * When both exist, the cheaper one is shown and a tie goes to rent, so rent 1000 and sale 1000
     * shows the rental label.
     */
    private fun bindPrice(binding: LayoutRankingProductPagerItemBinding, data: RankingProductDataUiModel) {
        val hasPrice = data.hasRentPrice || data.hasSalePrice
        binding.priceLabel.visibility = if (hasPrice) View.VISIBLE else View.GONE
        binding.price.visibility = if (hasPrice) View.VISIBLE else View.GONE
        if (data.hasRentPrice && data.hasSalePrice) {
            if (data.rentPrice <= data.salePrice) {
                bindRentPrice(binding, data)
            } else {
                bindSalePrice(binding, data)
            }
        } else if (data.hasRentPrice) {
            bindRentPrice(binding, data)
        } else if (data.hasSalePrice) {
            bindSalePrice(binding, data)
        }
    }

    private fun bindRentPrice(binding: LayoutRankingProductPagerItemBinding, data: RankingProductDataUiModel) {
        // A reserved rental uses the reservation label instead of the plain rental label.
        binding.priceLabel.setText(if (data.isReservationRent) R.string.reservation_rental else R.string.rental)
        binding.price.setPrice(data.rentPriceToText)
        // The cash icon is hidden only when the rent price is flagged as free.
        binding.price.setCashIconVisibility(if (data.rentPriceIsFree) View.GONE else View.VISIBLE)
    }

    private fun bindSalePrice(binding: LayoutRankingProductPagerItemBinding, data: RankingProductDataUiModel) {
        // Same as the rent case, but using the purchase flags, text and free flag.
        binding.priceLabel.setText(if (data.isReservationPurchase) R.string.reservation_purchase else R.string.purchase)
        binding.price.setPrice(data.salePriceToText)
        binding.price.setCashIconVisibility(if (data.salePriceIsFree) View.GONE else View.VISIBLE)
    }

    override fun bind(data: RankingProductDataUiModel?) {
        if (data == null) {
            bindDefault()
        } else {
            binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(data.posterUrl, PhotoInfra.Size.F180_258))
            binding.posterTitle.text = data.title
            // A result of 0 clears the badge background through setBackgroundResource(0) and hides
            // the badge.
            @DrawableRes val captionOrDubbingIcon = data.captionOrDubbingResForTitleHeadDrawable(true)
            binding.captionOrDubbingBadge.setBackgroundResource(captionOrDubbingIcon)
            binding.captionOrDubbingBadge.visibility =
                if (captionOrDubbingIcon != 0) View.VISIBLE else View.GONE
            binding.rankingText.text = data.rank.toString()
            val changedRankValue = data.changedRank
            // Zero counts as "not up", so the down icon and colour are set but stay hidden. For
            // example, changedRank -3 shows the down icon, the text "3" and the down colour, while
            // 0 hides both views.
            val isRankingUp = changedRankValue > 0
            binding.changeRankImage.setBackgroundResource(if (isRankingUp) R.drawable.icon_ranking_up else R.drawable.icon_ranking_down)
            binding.changeRankImage.visibility = if (changedRankValue != 0) View.VISIBLE else View.GONE
            binding.changeRankText.text = abs(changedRankValue).toString()
            binding.changeRankText.setTextColor(
                if (isRankingUp) ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_ranking_up
                ) else ContextCompat.getColor(binding.root.context, R.color.color_ranking_down)
            )
            binding.changeRankText.visibility = if (changedRankValue != 0) View.VISIBLE else View.GONE
            // The gradient and the badge appear together, both driven by whether the label list
            // holds an exclusive badge.
            val showExclusiveBadge = BadgeVender.hasExclusiveBadge(data.productLabelUiModelList)
            binding.exclusiveBackgroundGradient.visibility =
                if (showExclusiveBadge) View.VISIBLE else View.GONE
            binding.exclusiveBadge.visibility = if (showExclusiveBadge) View.VISIBLE else View.GONE
            bindPrice(binding, data)
            binding.posterBadge.bind(data.firstProductLabelUiModel())
            // The lambda captures this bind's data, so a rebound holder reports its new item.
            binding.root.setOnSingleClickListener { onItemClickListener.onClick(data) }
        }
    }
}
