/*
 * Paged library list with no header and at most one footer, built by a factory the caller may
 * supply. Download events copy the new downloadedContent onto the matching loaded item and report
 * it as changed. Change, insert, move and remove callbacks that touch the top of the list trigger
 * a full refresh. All others go to the OffsetPagedAdapter base for targeted notifications.
 */
package com.nhn.android.navertv.base.ui.adapter.my

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.base.databinding.LayoutLibraryListItemBinding
import com.nhn.android.navertv.base.listener.LibraryItemClickListener
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.holder.LibraryViewHolder
import com.nhn.android.navertv.base.ui.adapter.paging.OffsetPagedAdapter

class LibraryPagedAdapter @JvmOverloads constructor(
    private val listener: LibraryItemClickListener?,
    private val onCreateFooterAction: ((ViewGroup) -> BindViewHolder<Any>)? = null
) : OffsetPagedAdapter<MyContent, BindViewHolder<Any>>() {

    /**
     * Always 0 here, although the property is a var.
     */
    override var headerCount = 0
    /**
     * Fixed when the adapter is built: a footer exists only if a footer factory was passed in.
     */
    override val footerCount = if (onCreateFooterAction != null) 1 else 0

    fun notifyItemChangedByDownloadEvent(content: MyContent?) {
        content?.let {
            // Looks the item up with indexOf, so the match depends on MyContent equality. Null
            // content or an item that is not found changes nothing.
            val position = currentList?.indexOf(it) ?: -1
            if (position >= 0) {
                currentList?.get(position)?.let { item ->
                    item.downloadedContent = content.downloadedContent
                    // Goes through this class's own override, so an item in the first 20 positions
                    // still causes a full refresh.
                    onPageItemChanged(position, 1, null)
                }
            }
        }
    }

    // Changes within the first 20 positions refresh the whole list
    override fun onPageItemChanged(position: Int, count: Int, payload: Any?) {
        // The end of the range decides. Position 18 with count 2 reaches 20 and refreshes
        // everything, while position 19 with count 2 reaches 21 and is passed to the base.
        if (position + count <= 20) {
            notifyDataSetChanged()
        } else {
            super.onPageItemChanged(position, count, payload)
        }
    }

    override fun onPageItemInserted(position: Int, count: Int) {
        // Inserts, moves and removes check only the start position, inclusive of 20, so an insert
        // at 20 still refreshes everything.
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
        when (holder.itemViewType) {
            // The footer holder comes fully built from the factory, so it gets no data here. Any
            // other view type fails fast.
            VIEW_TYPE_ITEMS -> holder.bind(getItem(position))
            VIEW_TYPE_FOOTER -> Unit
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<Any> {
        when (viewType) {
            VIEW_TYPE_ITEMS -> {
                val binding = LayoutLibraryListItemBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )
                // An unchecked cast lets the item holder share the adapter's BindViewHolder<Any>
                // type.
                return LibraryViewHolder(binding, listener) as BindViewHolder<Any>
            }
            // If a footer view is requested without a factory, this throws instead of returning a
            // holder.
            VIEW_TYPE_FOOTER -> return onCreateFooterAction?.invoke(parent)
                ?: error("onCreateFooterAction must not be null")
            else -> throw IllegalStateException()
        }
    }
}
