/*
 * Binds one summary product row. A non-null model fills the title, poster, rating text,
 * caption/dubbing background and adult badge, and makes the row clickable. A null model resets
 * each of those views. In both cases the pending data-binding changes are flushed at the end of
 * bind.
 */
package com.nhn.android.navertv.ui.adapter.holder

import android.view.View

import com.nhn.android.navertv.R
import com.nhn.android.navertv.databinding.LayoutSummaryProductListItemBinding
import com.nhn.android.navertv.listener.OnItemClickListener
import com.nhn.android.navertv.listener.OnSingleClickListener
import com.nhn.android.navertv.ui.model.SummaryProductUiModel

class ListSummaryProductViewHolder(
        private val binding: LayoutSummaryProductListItemBinding,
        private val onItemClickListener: OnItemClickListener<SummaryProductUiModel>
) : BindViewHolder<SummaryProductUiModel>(binding) {

    /**
     * Resets each view that a filled row sets, so a recycled row bound to null shows no leftover
     * title, poster, badge or click handler from its previous item.
     */
    private fun bindDefault() {
        binding.summaryProductContainer.setOnClickListener(null)
        binding.title.text = ""
        binding.posterImage.setImageResource(R.drawable.image_placeholder_portrait)

        binding.showRating = false
        binding.ratingText.text = ""
        binding.captionOrDubbing.setBackgroundResource(0)
        binding.adultPosterBadge.visibility = View.GONE
        binding.adultPosterBadge.setBackgroundResource(0)
    }

    override fun bind(item: SummaryProductUiModel?) {
        if (item == null) {
            bindDefault()
        } else {
            // The click goes through OnSingleClickListener and passes back the item captured at
            // bind time.
            binding.summaryProductContainer.setOnClickListener(OnSingleClickListener.wrap(View.OnClickListener {
                onItemClickListener.onClick(item)
            }))
            binding.title.text = item.title
            binding.posterImage.setImageURI(item.posterImageUrl)

            binding.showRating = false
            binding.ratingText.text = item.rating
            binding.captionOrDubbing.setBackgroundResource(item.captionOrDubbingRes)
            binding.adultPosterBadge.visibility = if (item.adult) View.VISIBLE else View.GONE
            binding.adultPosterBadge.setBackgroundResource(item.adultPosterBadgeRes)
        }
        // Applies the showRating binding variable now rather than on the next frame.
        binding.executePendingBindings()
    }

}
