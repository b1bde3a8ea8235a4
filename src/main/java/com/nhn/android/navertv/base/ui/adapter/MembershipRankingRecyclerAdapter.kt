/*
 * Lays out ranked products as poster cards, each with a rank number, a title, a caption-or-dubbing
 * badge and an exclusive badge, and reports taps through SvodRankingCardViewHolder.Listener.
 * onCreateViewHolder inflates the item binding and builds the nested ViewHolder with the adapter's
 * listener. onBindViewHolder passes it the model at that position, and bind fills every view from
 * that model.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutSvodRankingItemBinding
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.card.viewholder.SvodRankingCardViewHolder
import com.nhn.android.navertv.base.utils.BadgeVender

internal class MembershipRankingRecyclerAdapter(
    private val listener: SvodRankingCardViewHolder.Listener
) : BaseRecyclerViewAdapter<RankingProductDataUiModel, BindViewHolder<RankingProductDataUiModel>>() {

    class ViewHolder(
        private val binding: LayoutSvodRankingItemBinding,
        private val listener: SvodRankingCardViewHolder.Listener
    ) : BindViewHolder<RankingProductDataUiModel>(binding) {

        override fun bind(model: RankingProductDataUiModel?) {
            model ?: return

            with(binding) {
                rankingPoster.setImageURI(PhotoInfra.getResizeUrl(model.posterUrl, PhotoInfra.Size.F260_370))
                rankingNumber.text = model.rank.toString()
                rankingTitle.text = model.title

                // Returns a drawable resource id chosen from the product's label list. A result of
                // 0 is handled below as no badge.
                val captionOrDubbingBadgeRes = BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(
                    model.productLabelUiModelList,
                    true
                )

                rankingCaptionOrDubbingBadge.apply {
                    setBackgroundResource(captionOrDubbingBadgeRes)
                    // Any non-zero id shows the badge and 0 hides it. A 0 passed to
                    // setBackgroundResource also clears a background left from a recycled card.
                    visibility = if (captionOrDubbingBadgeRes != 0) View.VISIBLE else View.GONE
                }
                // The exclusive badge depends only on the label list, separately from the
                // caption-or-dubbing badge.
                rankingExclusiveBadge.isVisible = BadgeVender.hasExclusiveBadge(model.productLabelUiModelList)

                // The listener is replaced on each bind, so a recycled card reports its current
                // model.
                root.setOnClickListener { listener.onSvodRankingItemClicked(model) }
            }

            // Runs after the with block, once the click listener is in place, and pushes pending
            // binding updates to the views at once.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<RankingProductDataUiModel> {
        return LayoutSvodRankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ViewHolder(it, listener) }
    }

    override fun onBindViewHolder(
        holder: BindViewHolder<RankingProductDataUiModel>,
        position: Int
    ) {
        holder.bind(getItem(position))
    }
}
