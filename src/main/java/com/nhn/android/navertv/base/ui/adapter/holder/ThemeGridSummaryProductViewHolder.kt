/*
 * Binds a theme product's SummaryProductUiModel into a grid cell, falling back to bindDefault when
 * either the theme model or its summary is null. Clicks pass the summary, not the theme model, to
 * onItemClickListener. The rating views appear only when the holder was built with showRating set
 * to true.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutSummaryProductGridItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.theme.detail.ThemeProductUiModel
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

/**
 * 테마에 속한 상품
 */
class ThemeGridSummaryProductViewHolder(
    private val binding: LayoutSummaryProductGridItemBinding,
    private val onItemClickListener: OnItemClickListener<SummaryProductUiModel>,
    private val showRating: Boolean = false
) :
    BindViewHolder<ThemeProductUiModel>(binding) {

    override fun bind(model: ThemeProductUiModel?) {
        val summaryProductUiModel = model?.summaryProductUiModel
        if (summaryProductUiModel == null) {
            bindDefault()
        } else {
            binding.run {
                summaryProductContainer.setOnSingleClickListener {
                    onItemClickListener.onClick(summaryProductUiModel)
                }
                title.text = summaryProductUiModel.title
                posterImage.setImageURI(summaryProductUiModel.posterImageUrl)
                // ratingText is filled even while it is hidden. With the default showRating of
                // false, both rating views are hidden.
                ratingStarIcon.isVisible = showRating
                ratingText.isVisible = showRating
                ratingText.text = summaryProductUiModel.rating

                // Only the background changes here. An id of 0 leaves the view without a drawable,
                // and this holder never changes the badge's visibility.
                captionOrDubbingBadge.setBackgroundResource(
                    BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(summaryProductUiModel.productLabelUiModelList, abovePoster = true)
                )
                // exclusiveGroup shows or hides its member views together, based on whether the
                // label list has an exclusive badge.
                exclusiveGroup.isVisible = BadgeVender.hasExclusiveBadge(summaryProductUiModel.productLabelUiModelList)
            }
        }
    }

    /**
     * Clears the text, shows the portrait placeholder and removes the click listener, so an empty
     * cell does not react to taps.
     */
    private fun bindDefault() {
        binding.run {
            summaryProductContainer.setOnClickListener(null)
            title.text = ""
            posterImage.setImageResource(R.drawable.image_placeholder_portrait)
            ratingStarIcon.isGone = true
            ratingText.isGone = true
            ratingText.text = ""
            captionOrDubbingBadge.setBackgroundResource(0)
            exclusiveGroup.isGone = true
        }
    }
}
