package com.nhn.android.navertv.base.ui.adapter.paging

import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.navertv.base.ui.model.DiffItem

abstract class OffsetPagedAdapter<T : DiffItem<T>, VH : RecyclerView.ViewHolder> : BasePagedListAdapter<T, VH>() {
    abstract val headerCount: Int
    abstract val footerCount: Int

    override fun getItem(position: Int): T? {
        // Header and footer positions clamp to the first and last item. With 1 header and 10
        // items, position 0 gives 0 and position 11 gives 9. With no items the range is empty and
        // coerceIn throws.
        val fixedRealPosition = (position - headerCount).coerceIn(0 until realItemCount)

        return super.getItem(fixedRealPosition)
    }

    override fun getItemCount(): Int {
        val itemCount = realItemCount

        // An empty list shows no header or footer.
        return if (itemCount > 0) {
            itemCount + headerCount + footerCount
        } else {
            itemCount
        }
    }

    // 1: header, 2: footer, 0: regular item
    override fun getItemViewType(position: Int): Int {
        return when {
            position < headerCount -> VIEW_TYPE_HEADER
            position >= itemCount - footerCount -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_ITEMS
        }
    }

    val realItemCount get() = super.getItemCount()

    val isEmptyList get() = realItemCount == 0

    /**
     * Paging reports data positions, and shifting by headerCount turns them into adapter
     * positions.
     */
    override fun onPageItemChanged(position: Int, count: Int, payload: Any?) {
        super.onPageItemChanged(position + headerCount, count, payload)
    }

    override fun onPageItemInserted(position: Int, count: Int) {
        if (count > 0 && realItemCount == count) {
            // The list was empty, so the rows shown only beside items (header, footer, or a
            // subclass's empty row) change too: the whole list is refreshed.
            notifyDataSetChanged()
        } else {
            super.onPageItemInserted(position + headerCount, count)
        }
    }

    override fun onPageItemMoved(fromPosition: Int, toPosition: Int) {
        super.onPageItemMoved(fromPosition + headerCount, toPosition + headerCount)
    }

    override fun onPageItemRemoved(position: Int, count: Int) {
        if (count > 0 && realItemCount == 0) {
            // The list is now empty, so the header and footer go with the items.
            notifyDataSetChanged()
        } else {
            super.onPageItemRemoved(position + headerCount, count)
        }
    }
}
