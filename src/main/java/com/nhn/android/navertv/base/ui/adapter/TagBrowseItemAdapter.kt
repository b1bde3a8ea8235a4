/*
 * Binds tag models into a list of tappable tag labels, and the selected tag is drawn bold and in
 * the selected state. For list updates, item identity and content checks are handed to the model's
 * own areItemsTheSame and areContentsTheSame.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible

import com.nhn.android.navertv.base.constants.Font
import com.nhn.android.navertv.base.databinding.LayoutTagBrowseItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class TagBrowseItemAdapter(private val onItemClickListener: OnItemClickListener<TagUiModel>) :
    BaseRecyclerAdapter<TagUiModel, TagBrowseItemAdapter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTagBrowseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClickListener)
    }

    override fun areItemsTheSame(oldItem: TagUiModel, newItem: TagUiModel): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: TagUiModel, newItem: TagUiModel): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    /**
     * The click listener is passed in explicitly, so the holder does not need to be an inner
     * class.
     */
    class ViewHolder(private val binding: LayoutTagBrowseItemBinding, private val listener: OnItemClickListener<TagUiModel>) :
        BindViewHolder<TagUiModel>(binding.root) {

        override fun bind(model: TagUiModel?) {
            val tagBrowseItem = binding.tagBrowseItem
            // A null model hides the label but keeps its space, and its text and listener stay as
            // they were on the last bind.
            tagBrowseItem.isInvisible = model == null
            model?.let {
                tagBrowseItem.text = model.tag.name.orEmpty()
                // Selection sets both the selected state and the typeface, so the two always
                // change together.
                tagBrowseItem.isSelected = it.selected
                tagBrowseItem.typeface =
                    (if (it.selected) Font.BOLD else Font.REGULAR).toTypeFace()

                // Attached on every bind so that a recycled label reports its current model.
                tagBrowseItem.setOnSingleClickListener {
                    listener.onClick(model)
                }
            }
            // Applies pending binding changes right away instead of on the next frame.
            binding.executePendingBindings()
        }
    }
}
