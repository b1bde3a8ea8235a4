/*
 * Keeps a list of rows, and each time a new list is assigned it computes a DiffUtil diff against
 * the current rows. The resulting insert, remove, move and change notifications go to
 * RecyclerView. Subclasses decide identity and content equality through the two abstract checks,
 * which the diff callback calls by position.
 */
package com.nhn.android.navertv.base.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder> :
    RecyclerView.Adapter<VH>() {

    companion object {
        const val VIEW_TYPE_ITEMS = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_FOOTER = 2
    }

    protected abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    /**
     * This is the backing store for the rows. The synchronized wrapper guards single calls such as
     * get and size, but not the clear-then-addAll sequence in updateList.
     */
    private val _itemList: MutableList<T> = Collections.synchronizedList(mutableListOf())

    open fun getItem(position: Int): T {
        return _itemList[position]
    }

    override fun getItemCount(): Int = _itemList.size

    private fun updateList(newItemList: List<T>) {
        // The diff has to be computed before the list is cleared, because the callback reads the
        // old rows from _itemList. Notifications are dispatched only after the new rows are in
        // place, so getItemCount already matches them.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return _itemList.size
            }

            override fun getNewListSize(): Int {
                return newItemList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = _itemList[oldItemPosition]
                val newItem = newItemList[newItemPosition]

                // Null entries never count as the same item, so a null row is reported as removed
                // and inserted rather than compared.
                return if (oldItem != null && newItem != null) {
                    areItemsTheSame(oldItem, newItem)
                } else false
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return areContentsTheSame(
                    _itemList[oldItemPosition],
                    newItemList[newItemPosition]
                )
            }

        })
        _itemList.clear()
        _itemList.addAll(newItemList)
        result.dispatchUpdatesTo(this)
    }

    var itemList: List<T>
        get() = _itemList
        set(value) {
            // An empty value goes through the same diff, so the removed rows are notified.
            if (value.isEmpty()) {
                // worst Solution
                updateList(value)
                return
            } else {
                updateList(value)
            }
        }
}
