/*
 * Keeps a diffed item list behind optional header rows and footer rows within one RecyclerView
 * adapter. Subclasses override the header and footer counts. Every list index is shifted by the
 * header count: getItem subtracts it, and the update callback adds it before notifying the
 * adapter.
 */
package com.nhn.android.navertv.base.ui.adapter

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.ui.model.DiffItem

/**
 * RecyclerView의 Adapter 중 Footer/Header 아이템을 제공하는 기능을 제공하는 것입니다.
 */
abstract class OffsetRecyclerViewAdapter<T : DiffItem<T>, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {

    /**
     * Created on first access, so getHeaderItemCount is called only after the subclass is built.
     * The count returned then stays fixed as the callback's offset, so the header count must not
     * change afterwards.
     */
    private val asyncListDiffer by lazy {
        AsyncListDiffer(
            OffsetListUpdateCallback(this, getHeaderItemCount()),
            AsyncDifferConfig.Builder(SimpleDiffItemCallback<T>()).build()
        )
    }

    /**
     * Takes an adapter position, not a list index. With 1 header, position 3 reads list index 2.
     * Header and footer positions fall outside the list and throw, so callers must check the range
     * first.
     */
    protected fun getItem(position: Int): T {
        return asyncListDiffer.currentList[position - getHeaderItemCount()]
    }

    override fun getItemCount(): Int {
        // With 2 headers, 5 items and 1 footer this gives 8 rows: items at 2 to 6 and the footer
        // at 7.
        return getRealItemCount() + getHeaderItemCount() + getFooterItemCount()
    }

    open fun getHeaderItemCount(): Int {
        return 0
    }

    open fun getFooterItemCount(): Int {
        return 0
    }

    protected fun getItems(): List<T> = asyncListDiffer.currentList

    /**
     * Turns a list index into an adapter position, the reverse of the subtraction in getItem.
     */
    protected fun getOffsetPosition(position: Int) = position + getHeaderItemCount()

    protected fun getRealItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    /**
     * AsyncListDiffer computes the diff off the main thread and reports the changes through
     * OffsetListUpdateCallback. A null list clears all items.
     */
    open fun submitList(list: List<T>?) {
        asyncListDiffer.submitList(list)
    }

    /**
     * Adds the fixed offset to every position so that diff results land below the header rows.
     */
    private class OffsetListUpdateCallback(
        private val adapter: RecyclerView.Adapter<*>,
        private val offset: Int
    ) : ListUpdateCallback {

        private fun offsetPosition(originalPosition: Int): Int {
            return originalPosition + offset
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(offsetPosition(position), count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            adapter.notifyItemRangeInserted(offsetPosition(position), count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(offsetPosition(fromPosition), offsetPosition(toPosition))
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyItemRangeRemoved(offsetPosition(position), count)
        }
    }
}
