/*
 * Shows tags as a list of text labels and reports taps back through a Listener whose callback is a
 * no-op unless the caller overrides it. onCreateViewHolder hands each ViewHolder the adapter's
 * listener, and onBindViewHolder passes the item at that position into bind, which fills the
 * label.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.nhn.android.navertv.base.databinding.LayoutTagItemBinding
import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class TagItemAdapter(private val listener: Listener) : BaseRecyclerViewAdapter<TagUiModel, TagItemAdapter.ViewHolder>() {

    interface Listener {
        // Optional callback; does nothing unless overridden
        fun onTagItemClicked(item: TagUiModel?) {
        }
    }

    class ViewHolder(
        private val binding: LayoutTagItemBinding,
        private val listener: Listener
    ) : BindViewHolder<TagUiModel>(binding.root) {

        override fun bind(item: TagUiModel?) {
            with(binding.tagItem) {
                // A null item hides the label with INVISIBLE rather than GONE, so the row keeps
                // its space in the layout, and the text is set to empty.
                visibility = if (item == null) View.INVISIBLE else View.VISIBLE
                text = item?.tag?.name ?: ""
                // The click listener is set again on every bind, so a recycled holder always
                // reports the item it shows now; that item may be null.
                this.setOnSingleClickListener({
                    listener.onTagItemClicked(item)
                })
            }
        }
    }

    /**
     * Returns the first tag, or null when the adapter is empty, so callers can read it without
     * checking the count first.
     */
    val itemAtFirstOrNull: TagUiModel?
        get() = if (itemCount > 0) {
            getItem(0)
        } else {
            null
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }
}
