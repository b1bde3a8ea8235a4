/*
 * Fills one ranking pager item from a RankingProductDataUiModel. When the model is null, bind
 * clears every view through bindDefault. Otherwise it writes the poster, title, rank, badges and
 * rank-change indicator, and wires a click that hands the model to onItemClickListener. Both paths
 * set the same views, so nothing from an earlier bind stays on screen.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutRankingProductPagerItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import kotlin.math.abs

class SvodRankingListViewHolder(
    private val binding: LayoutRankingProductPagerItemBinding,
    private val onItemClickListener: OnItemClickListener<RankingProductDataUiModel>
) :
    BindViewHolder<RankingProductDataUiModel>(binding) {

    /**
     * Resets each view that bind can change. A null model then shows a blank portrait placeholder
     * with no badges, no rank change, no price and no click handler.
     */
    private fun bindDefault() {
        binding.run {
            posterImage.setActualImageResource(R.drawable.image_placeholder_portrait)
            posterTitle.text = ""
            rankingText.text = ""
            exclusiveBackgroundGradient.isGone = true
            exclusiveBadge.isGone = true
            // A resource id of 0 removes the background drawable, matching the 0 that bind treats
            // as "no caption or dubbing badge".
            captionOrDubbingBadge.setBackgroundResource(0)
            captionOrDubbingBadge.isGone = true
            changeRankImage.setBackgroundResource(0)
            changeRankImage.isGone = true
            changeRankText.text = ""
            changeRankText.isGone = true
            priceLabel.isGone = true
            price.isGone = true
            root.setOnClickListener(null)
        }
    }

    override fun bind(model: RankingProductDataUiModel?) {
        if (model == null) {
            bindDefault()
            return
        }
        binding.run {
            // The poster is requested through PhotoInfra at the F260_370 size rather than at the
            // raw posterUrl.
            posterImage.setImageURI(PhotoInfra.getResizeUrl(model.posterUrl, PhotoInfra.Size.F260_370))
            posterTitle.text = model.title
            rankingText.text = model.rank.toString()

            BadgeVender.hasExclusiveBadge(model.productLabelUiModelList).let { hasExclusiveBadge ->
                exclusiveBackgroundGradient.isVisible = hasExclusiveBadge
                exclusiveBadge.isVisible = hasExclusiveBadge
            }

            // The returned id is 0 when no badge applies, and the badge is shown only for a
            // non-zero id.
            val captionOrDubbingResId = model.captionOrDubbingResForTitleHeadDrawable(abovePoster = true)
            captionOrDubbingBadge.setBackgroundResource(captionOrDubbingResId)
            captionOrDubbingBadge.isVisible = captionOrDubbingResId != 0

            // The sign picks the icon and colour, and the absolute value gives the text. For
            // example, -3 gives the down icon and the text "3" in the down colour. A value of 0
            // hides both views, although the image still receives the down icon.
            val changedRank = model.changedRank
            changeRankImage.setBackgroundResource(
                if (changedRank > 0) {
                    R.drawable.icon_ranking_up
                } else {
                    R.drawable.icon_ranking_down
                }
            )
            changeRankImage.isVisible = changedRank != 0
            changeRankText.text = abs(changedRank).toString()
            changeRankText.setTextColor(
                if (changedRank > 0) {
                    ContextCompat.getColor(root.context, R.color.color_ranking_up)
                } else {
                    ContextCompat.getColor(root.context, R.color.color_ranking_down)
                }
            )
            changeRankText.isGone = changedRank == 0

            // The price views stay hidden for every ranking item, whatever the model holds.
            priceLabel.isGone = true
            price.isGone = true

            root.setOnSingleClickListener {
                onItemClickListener.onClick(model)
            }
        }
    }
}
