/*
 * Shows additional-video rows in a RecyclerView, each one a data-bound layout filled from an
 * AdditionalContentUiModel. List storage and diffing come from BaseRecyclerAdapter, and this
 * adapter supplies the two equality checks by delegating to the model's own methods.
 * onCreateViewHolder inflates the layout and gives each holder the adapter's optional click
 * listener. onBindViewHolder passes the item at that position to the holder, which either fills
 * the views or clears them.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.LayoutAdditionalVideoItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.model.AdditionalContentUiModel
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class AdditionalVideoRecyclerAdapter(
    val onItemClickListener: OnItemClickListener<AdditionalContentUiModel>?
) : BaseRecyclerAdapter<AdditionalContentUiModel, AdditionalVideoRecyclerAdapter.ViewHolder>() {

    class ViewHolder(
        val binding: LayoutAdditionalVideoItemBinding,
        val listener: OnItemClickListener<AdditionalContentUiModel>?
    ) : BindViewHolder<AdditionalContentUiModel>(binding) {

        /**
         * Resets every view that bind touches, so a recycled row keeps no stale poster, title or
         * more icon and stops reporting clicks for its previous item.
         */
        private fun bindNull() {
            binding.run {
                poster.setImageURI("")
                title.setText("")
                moreIcon.visibility = View.GONE

                container.setOnClickListener(null)
            }
        }

        override fun bind(model: AdditionalContentUiModel?) {
            if (model == null) {
                bindNull()
                return
            }
            binding.run {
                poster.setImageURI(model.getPosterUrl())
                title.setText(model.getTitle())
                moreIcon.visibility = View.VISIBLE

                // The lambda captures this model, so a click reports the item bound last. A null
                // listener turns the click into a no-op.
                container.setOnSingleClickListener {
                    listener?.onClick(model)
                }
            }
        }
    }

    override fun areContentsTheSame(
        oldItem: AdditionalContentUiModel,
        newItem: AdditionalContentUiModel
    ): Boolean {
        return oldItem.areContentsTheSame(newItem)
    }

    override fun areItemsTheSame(
        oldItem: AdditionalContentUiModel,
        newItem: AdditionalContentUiModel
    ): Boolean {
        return oldItem.areItemsTheSame(newItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself, and the !! throws if
        // inflation yields no binding.
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_additional_video_item,
                parent,
                false
            )!!,
            onItemClickListener
        )
    }
}
