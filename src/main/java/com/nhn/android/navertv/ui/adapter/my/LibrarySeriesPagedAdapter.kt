/*
 * Pages a series' MyContent into library rows, followed by footerCount footer rows and no header.
 * Item rows (type 0) are bound from the page list, and footer rows (type 2) get only the click
 * listener when they are created. Download events are matched and copied the same way as in
 * LibraryPagedAdapter. Change, insert, move and remove notifications are left to the base adapter,
 * with no position-20 threshold.
 */
package com.nhn.android.navertv.ui.adapter.my

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.constants.LibraryFilter
import com.nhn.android.navertv.databinding.LayoutLibraryListItemBinding
import com.nhn.android.navertv.databinding.LayoutLibrarySeriesFooterItemBinding
import com.nhn.android.navertv.listener.LibraryItemClickListener
import com.nhn.android.navertv.network.client.model.my.MyContent
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.ui.adapter.holder.LibrarySeriesFooterViewHolder
import com.nhn.android.navertv.ui.adapter.holder.LibraryViewHolder
import com.nhn.android.navertv.ui.adapter.paging.OffsetPagedAdapter

class LibrarySeriesPagedAdapter(
        var sort: LibraryFilter.Sort,
        val category: LibraryFilter.Category,
        val listener: LibraryItemClickListener?,
        override val footerCount: Int
) : OffsetPagedAdapter<MyContent, BindViewHolder<Any>>() {

    override val headerCount: Int = 0

    /**
     * Returns without notifying when the item is null, the list is unset or there is no match.
     * Otherwise it copies downloadedContent onto the listed instance and reports a one-item change
     * at its index.
     */
    fun notifyItemChangedByDownloadEvent(changedItem: MyContent?) {
        val changedItemIndex = changedItem?.let {
            currentList?.indexOf(changedItem) ?: -1
        } ?: -1

        if (changedItemIndex < 0) {
            return
        }

        val myContentList = currentList ?: return
        val myContent = myContentList.get(changedItemIndex) ?: return
        myContent.downloadedContent = changedItem?.downloadedContent
        onPageItemChanged(changedItemIndex, 1, null)
    }

    override fun onBindViewHolder(holder: BindViewHolder<Any>, position: Int) {
        val type = holder.itemViewType

        when (type) {
            // 0: item, 2: footer
            0 -> holder.bind(getItem(position))
            // Footer rows hold no item data, so there is nothing to bind.
            2 -> Unit
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> = when (viewType) {
        0 -> LayoutLibraryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            LibraryViewHolder(it, listener)
        }
        2 -> LayoutLibrarySeriesFooterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            LibrarySeriesFooterViewHolder(it, listener)
        }
        else -> throw IllegalStateException()

    } as BindViewHolder<Any>
}
