/*
 * Shows a tag's products in grid cells and reroutes page change notifications. Changes that touch
 * the first rows trigger a full redraw, and later ones go to the base adapter's handlers. The sort
 * type is fixed at construction and only sets the holder's last flag, which is true when sorting
 * by rating.
 */
package com.nhn.android.navertv.base.ui.adapter.paging

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.base.databinding.LayoutSummaryProductGridItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.tag.TagSortType
import com.nhn.android.navertv.base.ui.adapter.holder.GridSummaryProductViewHolder
import com.nhn.android.navertv.base.ui.model.SummaryProductUiModel

class TagProductListPagedAdapter(
    private val tagSortType: TagSortType,
    private val onItemClickListener: OnItemClickListener<SummaryProductUiModel>
) : BasePagedListAdapter<SummaryProductUiModel, GridSummaryProductViewHolder>() {

    override fun onBindViewHolder(holder: GridSummaryProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridSummaryProductViewHolder {
        val binding = LayoutSummaryProductGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridSummaryProductViewHolder(binding, onItemClickListener, tagSortType == TagSortType.RATING)
    }

    /**
     * Tests the end of the changed range: position 15 with count 5 ends at 20 and redraws
     * everything, while position 15 with count 6 ends at 21 and is passed on.
     */
    override fun onPageItemChanged(position: Int, count: Int, payload: Any?) {
        // 앞쪽 구간의 변경은 전체 갱신으로 처리
        if (position + count <= REFRESH_THRESHOLD) {
            notifyDataSetChanged()
        } else {
            super.onPageItemChanged(position, count, payload)
        }
    }

    /**
     * Only the start is tested, so removing 50 items from position 20 still redraws all rows,
     * while removing from 21 is passed to the base handler.
     */
    override fun onPageItemRemoved(position: Int, count: Int) {
        // 앞쪽 구간의 변경은 전체 갱신으로 처리
        if (position <= REFRESH_THRESHOLD) {
            notifyDataSetChanged()
        } else {
            super.onPageItemRemoved(position, count)
        }
    }

    /**
     * Only the source position is tested, so moving from 30 to 0 is passed on even though the item
     * lands among the front rows.
     */
    override fun onPageItemMoved(fromPosition: Int, toPosition: Int) {
        // 앞쪽 구간의 변경은 전체 갱신으로 처리
        if (fromPosition <= REFRESH_THRESHOLD) {
            notifyDataSetChanged()
        } else {
            super.onPageItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * Inserting at position 20 redraws all rows, and inserting at 21 is passed on, whatever the
     * count.
     */
    override fun onPageItemInserted(position: Int, count: Int) {
        // 앞쪽 구간의 변경은 전체 갱신으로 처리
        if (position <= REFRESH_THRESHOLD) {
            notifyDataSetChanged()
        } else {
            super.onPageItemInserted(position, count)
        }
    }

    companion object {
        /**
         * Row bound shared by all four handlers; each test uses <=, so 20 itself still counts as a
         * front row.
         */
        private const val REFRESH_THRESHOLD = 20
    }
}
