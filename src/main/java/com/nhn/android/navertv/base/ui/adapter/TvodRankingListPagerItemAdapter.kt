/*
 * Shows paged ranking products through TvodRankingListPagerItemViewHolder and never exposes more
 * than MAX_ITEM_COUNT rows. Each holder is created with the click listener and receives its item
 * in onBindViewHolder.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.base.databinding.LayoutRankingProductPagerItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.TvodRankingListPagerItemViewHolder
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter

class TvodRankingListPagerItemAdapter(
        private val onItemClickListener: OnItemClickListener<RankingProductDataUiModel>
) : BasePagedListAdapter<RankingProductDataUiModel, TvodRankingListPagerItemViewHolder>() {

    companion object {
        const val MAX_ITEM_COUNT = 100
    }

    override fun getItemCount(): Int {
        // Caps the visible rows even when the paged list holds more: 250 loaded items show as 100
        // rows, and 40 items show as 40. Positions at 100 or beyond are never bound.
        return Math.min(super.getItemCount(), MAX_ITEM_COUNT)
    }

    override fun onBindViewHolder(holder: TvodRankingListPagerItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvodRankingListPagerItemViewHolder {
        val binding = LayoutRankingProductPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TvodRankingListPagerItemViewHolder(binding, onItemClickListener)
    }
}
