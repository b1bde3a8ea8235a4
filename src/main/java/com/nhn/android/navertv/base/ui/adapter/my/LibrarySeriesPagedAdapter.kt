/*
 * Lists MyContent entries page by page, with item positions and the item list coming from
 * OffsetPagedAdapter and no header rows. onCreateViewHolder picks a list-item holder or a series
 * footer holder by view type, and onBindViewHolder fills only the list items. A download event can
 * refresh one matching row in place without reloading the page.
 */
package com.nhn.android.navertv.base.ui.adapter.my

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.base.constants.LibraryFilter
import com.nhn.android.navertv.base.databinding.LayoutLibraryListItemBinding
import com.nhn.android.navertv.base.databinding.LayoutLibrarySeriesFooterItemBinding
import com.nhn.android.navertv.base.listener.LibraryItemClickListener
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.holder.LibrarySeriesFooterViewHolder
import com.nhn.android.navertv.base.ui.adapter.holder.LibraryViewHolder
import com.nhn.android.navertv.base.ui.adapter.paging.OffsetPagedAdapter

class LibrarySeriesPagedAdapter(var sort: LibraryFilter.Sort,
                                val category: LibraryFilter.Category,
                                val listener: LibraryItemClickListener?,
                                override val footerCount: Int): OffsetPagedAdapter<MyContent, BindViewHolder<Any>>() {
    /**
     * These codes drive both onCreateViewHolder and onBindViewHolder, which throw
     * IllegalStateException on any other value, so every view type reported for a position must be
     * one of them.
     */
    private object ViewType {
        const val LIBRARY_ITEM = 0
        const val LIBRARY_ITEM_SERIES_FOOTER = 2
    }

    override val headerCount: Int = 0

    /**
     * Only item rows receive data, taken from getItem at the given index; footer rows are left as
     * inflated.
     */
    override fun onBindViewHolder(holder: BindViewHolder<Any>, index: Int) {
        when(holder.itemViewType) {
            ViewType.LIBRARY_ITEM -> holder.bind(getItem(index))
            ViewType.LIBRARY_ITEM_SERIES_FOOTER -> {  }
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> {
        return when(viewType) {
            ViewType.LIBRARY_ITEM -> LibraryViewHolder(
                LayoutLibraryListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )

            ViewType.LIBRARY_ITEM_SERIES_FOOTER -> LibrarySeriesFooterViewHolder(
                LayoutLibrarySeriesFooterItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), listener
            )

            else -> throw IllegalStateException()
        } as BindViewHolder<Any>
    }

    /**
     * The row is found with indexOf, which compares by equals, so the argument may be a separate
     * but equal object. Its downloadedContent is copied onto the list's own entry, and then that
     * single position is refreshed. Null content, a null list or no match gives -1, and nothing
     * changes.
     */
    fun notifyItemChangedByDownloadEvent(content: MyContent?) {
        val pos = if (content == null) -1 else currentList?.indexOf(content) ?: -1
        if (pos < 0) return
        currentList?.get(pos)?.let {
            it.downloadedContent = content?.downloadedContent
            onPageItemChanged(pos, 1, null)
        }
    }
}
