/*
 * Pages MyContent into library rows, all of view type 0, with no header or footer. A download
 * event updates the matching row's downloadedContent in place and reports it as a one-item change.
 * Any change, insert, move or remove that starts at or before position 20 triggers a full
 * notifyDataSetChanged. Later ones go to the base adapter's granular handling.
 */
package com.nhn.android.navertv.ui.adapter.my

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.databinding.LayoutLibraryListItemBinding
import com.nhn.android.navertv.listener.LibraryItemClickListener
import com.nhn.android.navertv.network.client.model.my.MyContent
import com.nhn.android.navertv.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.ui.adapter.holder.LibraryViewHolder
import com.nhn.android.navertv.ui.adapter.paging.OffsetPagedAdapter

class LibraryPagedAdapter(val listener: LibraryItemClickListener?)
    : OffsetPagedAdapter<MyContent, BindViewHolder<Any>>() {


    override val headerCount: Int = 0
    override val footerCount: Int = 0

    /**
     * Finds the item with indexOf, so the match depends on MyContent equality. It returns without
     * notifying if the item is null, the list is unset or there is no match. Only
     * downloadedContent is copied onto the list's own instance, which is then reported as changed.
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


    // Changes within the first 20 items refresh the whole list
    override fun onPageItemChanged(position: Int, count: Int, payload: Any?) {
        // This tests the end of the range: position 19 with count 1 gives 20 and refreshes
        // everything, while count 2 gives 21 and goes to the base class.
        if (position + count <= 20) {
            notifyDataSetChanged()
        } else {
            super.onPageItemChanged(position, count, payload)
        }
    }

    override fun onPageItemInserted(position: Int, count: Int) {
        // Only the start position is tested here, so an insert at 20 still refreshes the whole
        // list.
        if (position <= 20) {
            notifyDataSetChanged()
        } else {
            super.onPageItemInserted(position, count)
        }
    }

    override fun onPageItemMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition <= 20) {
            notifyDataSetChanged()
        } else {
            super.onPageItemMoved(fromPosition, toPosition)
        }
    }

    override fun onPageItemRemoved(position: Int, count: Int) {
        if (position <= 20) {
            notifyDataSetChanged()
        } else {
            super.onPageItemRemoved(position, count)
        }
    }

    override fun onBindViewHolder(holder: BindViewHolder<Any>, position: Int) {
        val type = holder.itemViewType

        when (type) {
            // item view type
            0 -> holder.bind(getItem(position))
            else -> throw IllegalStateException()
        }
    }

    /**
     * Any view type other than 0 throws. The holder is cast to BindViewHolder<Any> to fit the
     * adapter's declared holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> = when (viewType) {
        0 -> LayoutLibraryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            LibraryViewHolder(it, listener)
        }
        else -> throw IllegalStateException()

    } as BindViewHolder<Any>
}
