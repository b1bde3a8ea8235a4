/*
 * Binds a library list row through data-binding variables: the listener is set once, and each item
 * sets the download mode, edit mode, content and accessibility type.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.databinding.LayoutLibraryListItemBinding
import com.nhn.android.navertv.base.listener.LibraryItemClickListener
import com.nhn.android.navertv.base.network.client.model.my.MyContent

class LibraryViewHolder(private val binding: LayoutLibraryListItemBinding, private val listener: LibraryItemClickListener? = null) : BindViewHolder<MyContent>(binding) {

    /**
     * The listener is given to the binding once per holder, not once per item.
     */
    init {
        binding.setListener(listener)
    }

    override fun bind(content: MyContent?) {
        if (content == null) {
            return
        }

        // download Layout
        binding.setDownloadMode(!content.isWrapped)
        binding.setEditMode(false)

        // content
        binding.setMyContent(content)

        // accessibility
        binding.setAccessibilityElementType(AccessibilityElementType.VIEW_MORE)
        // Applies the binding changes now rather than on the next frame, so the row is drawn with
        // this item.
        binding.executePendingBindings()
    }
}
