/*
 * Binds one grid cell for a summary product: title, poster, optional rating, a caption or dubbing
 * badge, and an exclusive marker. The badge resource and the exclusive flag both come from
 * BadgeVender, which reads the item's product labels. A null item switches to bindDefault, which
 * resets each of those views and removes the click action.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import android.content.res.Resources
import android.view.View
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutSummaryProductGridItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class GridSummaryProductViewHolder constructor(
    private val binding: LayoutSummaryProductGridItemBinding,
    private val onItemClickListener: OnItemClickListener<SummaryProductUiModel>,
    private val showRating: Boolean = false
) : BindViewHolder<SummaryProductUiModel>(binding) {

    override fun bind(item: SummaryProductUiModel?) {
        if (item == null) {
            bindDefault()
            return
        }
        // The click passes the item captured in this call, so a reused cell reports its current
        // product.
        binding.summaryProductContainer.setOnSingleClickListener { v: View? -> onItemClickListener.onClick(item) }
        binding.title.text = item.title
        binding.posterImage.setImageURI(item.posterImageUrl)
        binding.ratingStarIcon.setVisibility(if(showRating) View.VISIBLE else View.GONE)
        binding.ratingText.setVisibility(if(showRating) View.VISIBLE else View.GONE)
        binding.ratingText.text = item.rating
        val productLabels = item.productLabelUiModelList

        binding.captionOrDubbingBadge.setBackgroundResource(BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(productLabels, true))
        binding.exclusiveGroup.setVisibility(if (BadgeVender.hasExclusiveBadge(productLabels)) View.VISIBLE else View.GONE)
    }

    /**
     * Resets everything that bind sets, so a reused cell shows the placeholder poster, no rating
     * and no click action. Resources.ID_NULL (0) removes the badge background.
     */
    private fun bindDefault() {
        binding.summaryProductContainer.setOnClickListener(null)
        binding.title.text = ""
        binding.posterImage.setImageResource(R.drawable.image_placeholder_portrait)
        binding.ratingStarIcon.setVisibility(View.GONE)
        binding.ratingText.setVisibility(View.GONE)
        binding.ratingText.text = ""
        binding.captionOrDubbingBadge.setBackgroundResource(Resources.ID_NULL)
        binding.exclusiveGroup.setVisibility(View.GONE)
    }
}
