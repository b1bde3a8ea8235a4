/*
 * Shows ranking products in a paged list that stops at the first 100 rows, inflating one pager
 * item binding per row and passing each row's item, plus the click listener, to its holder.
 */
package com.nhn.android.navertv.base.ui.adapter.paging

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.base.databinding.LayoutRankingProductPagerItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.SvodRankingListViewHolder

class SvodRankingListPagedAdapter(
    val onItemClickListener: OnItemClickListener<RankingProductDataUiModel>
) : BasePagedListAdapter<RankingProductDataUiModel, SvodRankingListViewHolder>() {

    /**
     * Reports at most MAX_ITEM_COUNT rows: with 250 loaded items the list shows 100, with 40 it
     * shows 40, so positions past the cap are never created or bound.
     */
    override fun getItemCount(): Int {
        return kotlin.math.min(super.getItemCount(), MAX_ITEM_COUNT)
    }

    override fun onBindViewHolder(holder: SvodRankingListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SvodRankingListViewHolder {
        val binding = LayoutRankingProductPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SvodRankingListViewHolder(binding, onItemClickListener)
    }

    companion object {
        const val MAX_ITEM_COUNT = 100
    }
}
