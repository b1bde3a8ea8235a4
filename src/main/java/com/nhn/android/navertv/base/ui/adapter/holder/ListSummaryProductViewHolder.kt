/*
 * Binds one list row for a summary product, mostly through data-binding variables such as
 * showRating and isExclusive. The badge resource and the exclusive flag come from BadgeVender,
 * which reads the product labels. A null item goes to bindDefault. Pending bindings are then
 * applied at once, whichever path ran.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import android.content.res.Resources
import android.view.View
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutSummaryProductListItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class ListSummaryProductViewHolder constructor(
    private val binding: LayoutSummaryProductListItemBinding,
    private val onItemClickListener: OnItemClickListener<SummaryProductUiModel>
) : BindViewHolder<SummaryProductUiModel>(binding) {
    override fun bind(item: SummaryProductUiModel?) {
        if (item == null) {
            bindDefault()
        } else {
            binding.summaryProductContainer.setOnSingleClickListener { v: View? -> onItemClickListener.onClick(item) }
            binding.title.text = item.title
            binding.posterImage.setImageURI(item.posterImageUrl)
            // The rating is never shown in this row, though its text is still set.
            binding.showRating = false
            binding.ratingText.text = item.rating
            val productLabels = item.productLabelUiModelList
            binding.captionOrDubbingBadge.setBackgroundResource(
                BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(
                    productLabels,
                    true
                )
            )
            binding.isExclusive = BadgeVender.hasExclusiveBadge(productLabels)
        }
        // This runs after both branches, so the placeholder values are applied at once too.
        binding.executePendingBindings()
    }

    /**
     * Undoes each value that bind sets: the placeholder poster replaces the image, ID_NULL (0)
     * clears the badge, and the click listener is removed.
     */
    private fun bindDefault() {
        binding.summaryProductContainer.setOnClickListener(null)
        binding.title.text = ""
        binding.posterImage.setImageResource(R.drawable.image_placeholder_portrait)
        binding.showRating = false
        binding.ratingText.text = ""
        binding.captionOrDubbingBadge.setBackgroundResource(Resources.ID_NULL)
        binding.isExclusive = false
    }
}
