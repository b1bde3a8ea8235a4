/*
 * Shows a horizontal list of ranking products under a more-title view and sends title and item
 * clicks to the injected listener. The adapter is created with the holder, and initView connects
 * the list, its spacing and the title click. bind submits each card's product list.
 */
package com.nhn.android.navertv.base.ui.card.viewholder

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.CardSvodRankingBinding
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.ui.adapter.MembershipRankingRecyclerAdapter
import com.nhn.android.navertv.base.ui.card.Card
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

internal class SvodRankingCardViewHolder(
    private val binding: CardSvodRankingBinding
) : CardViewHolder<Card.SvodRanking>(binding.root) {
    private val adapter = MembershipRankingRecyclerAdapter(
        object : Listener {
            // The elvis to Unit keeps each override's result at Unit when listener is null, where
            // the safe call alone would yield Unit?.
            override fun onMoreTitleClicked() = listener?.onMoreTitleClicked() ?: Unit

            override fun onSvodRankingItemClicked(model: RankingProductDataUiModel?) = listener?.onSvodRankingItemClicked(model) ?: Unit
        }
    )

    override fun initView() {
        with(binding) {
            moreTitleView.setOnSingleClickListener {
                listener?.onMoreTitleClicked()
            }
            svodRankingListRecyclerView.adapter = adapter
            with(svodRankingListRecyclerView) {
                adapter = this@SvodRankingCardViewHolder.adapter
                // Adds spacing between items plus a separate edge spacing, both taken in pixels
                // from the watch-history dimensions.
                addItemDecoration(
                    HorizontalItemDecoration(
                        ResourceUtils.getDimensionPixelSize(
                            context,
                            R.dimen.watch_history_item_horizontal_spacing
                        ),
                        ResourceUtils.getDimensionPixelSize(
                            context,
                            R.dimen.watch_history_item_edge_spacing
                        )
                    )
                )
            }
        }
    }

    override fun bind(ranking: Card.SvodRanking?) {
        adapter.submitList(ranking?.rankingProductDataUiModels)
    }

    /**
     * Default bodies pass the receiver to RankingCardListenerHelper, so an implementer that
     * overrides neither method still gets that helper's handling.
     */
    interface Listener {
        fun onMoreTitleClicked() = RankingCardListenerHelper.onRankingClick(this)

        fun onSvodRankingItemClicked(model: RankingProductDataUiModel?) = RankingCardListenerHelper.onProductClick(this, model)
    }
}
