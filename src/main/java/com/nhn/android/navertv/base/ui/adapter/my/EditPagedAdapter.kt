/*
 * Paged adapter for library items in edit mode, where a tap flips an item's selection. Selection
 * is kept as the isSelected flag on each MyContent object, not in the adapter. selectedItems reads
 * those flags back, and deselectAll clears them. Every holder is built with downloadMode false and
 * editMode true.
 */
package com.nhn.android.navertv.base.ui.adapter.my

import android.view.LayoutInflater
import android.view.ViewGroup

import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.databinding.LayoutLibraryListItemBinding
import com.nhn.android.navertv.base.listener.LibraryItemClickListener
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter

class EditPagedAdapter(
    private val libraryItemClickListener: LibraryItemClickListener?
) : BasePagedListAdapter<MyContent, BindViewHolder<MyContent>>() {

    /**
     * Positions not yet loaded are null and skipped. The whole list is rebound because any row may
     * have been selected.
     */
    fun deselectAll() {
        currentList?.forEach { item ->
            item?.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Filters a snapshot of the loaded list. Unloaded null positions fail the == true test and are
     * left out.
     */
    val selectedItems: List<MyContent>
        get() = currentList
            ?.snapshot()
            ?.filter { it?.isSelected == true }
            ?: emptyList()

    override fun onBindViewHolder(holder: BindViewHolder<MyContent>, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<MyContent> {
        val binding = LayoutLibraryListItemBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )
        // The flags are fixed here, so every row from this adapter renders in edit mode.
        return ViewHolder(
            binding = binding,
            listener = libraryItemClickListener,
            downloadMode = false,
            editMode = true
        )
    }

    inner class ViewHolder(
        val binding: LayoutLibraryListItemBinding,
        val listener: LibraryItemClickListener?,
        val downloadMode: Boolean,
        val editMode: Boolean
    ) : BindViewHolder<MyContent>(binding) {

        override fun bind(data: MyContent?) {
            if (data == null) {
                return
            }

            // Flips the flag on the model first, then redraws this row, and only then forwards the
            // item to the optional outer listener, which sees the new state.
            binding.listener = object : LibraryItemClickListener() {
                override fun onClick(content: MyContent) {
                    content.isSelected = content.isSelected.not()
                    notifyItemChanged(adapterPosition)
                    listener?.onClick(content)
                }
            }
            binding.downloadMode = downloadMode
            binding.editMode = editMode
            binding.myContent = data
            binding.accessibilityElementType = AccessibilityElementType.VIEW_MORE
            // Applies the bindings now, so a recycled row shows its new item before the next
            // layout.
            binding.executePendingBindings()
        }
    }
}
