/*
 * Shows SummaryProductResultUiModel items as poster cards inflated from
 * layout_home_theme_product_item and passes card taps to the supplied listener. The two diff
 * callbacks let the base adapter match rows by viewSeq and redraw a row only when the old and new
 * models are not equal. onCreateViewHolder builds a data-binding holder, and onBindViewHolder
 * passes it the item at that position. The inner ViewHolder then fills in the image, title, badges
 * and click handler.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutHomeThemeProductItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.ui.model.SummaryProductResultUiModel
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class HomeThemeRecyclerAdapter(
    private val itemClickListener: OnItemClickListener<SummaryProductResultUiModel>
) : BaseRecyclerAdapter<SummaryProductResultUiModel, HomeThemeRecyclerAdapter.ViewHolder>() {

    override fun areItemsTheSame(
        oldItem: SummaryProductResultUiModel,
        newItem: SummaryProductResultUiModel
    ): Boolean {
        // Rows with the same viewSeq count as one item, even when other fields such as the name or
        // poster differ.
        return oldItem.viewSeq == newItem.viewSeq
    }

    override fun areContentsTheSame(
        oldItem: SummaryProductResultUiModel,
        newItem: SummaryProductResultUiModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutHomeThemeProductItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_home_theme_product_item,
            parent,
            false
        )
        return ViewHolder(binding!!)
    }

    inner class ViewHolder(private val binding: LayoutHomeThemeProductItemBinding) : BindViewHolder<SummaryProductResultUiModel>(binding.root) {
        override fun bind(model: SummaryProductResultUiModel?) {
            // A null model returns before any view is touched, so the holder keeps whatever it
            // showed before.
            model ?: return

            binding.run {
                accessibilityElementType = AccessibilityElementType.VIEW_MORE
                posterImage.setImageURI(PhotoInfra.getResizeUrl(model.posterUrl, PhotoInfra.Size.F260_370))
                posterTitle.text = model.productName
                adultPosterBadge.run {
                    val resourceId = model.adultBulletDrawableRes
                    setBackgroundResource(resourceId)
                    // A resource id of 0 means there is no adult badge, so the view is hidden.
                    // Passing 0 to setBackgroundResource also clears a background left from a
                    // recycled row.
                    visibility = if (resourceId == 0) View.GONE else View.VISIBLE
                }

                captionOrDubbingBadge.setBackgroundResource(model.captionOrDubbingResForTitleHeadDrawable)
                posterBadge.bind(model.firstProductLabelUiModel)
                // The listener is set again on every bind so that it holds the current model, not
                // the one a recycled holder showed last.
                homeProductContainer.setOnSingleClickListener {
                    itemClickListener.onClick(model)
                }
                // Pushes pending binding changes to the views now instead of waiting for the next
                // binding pass.
                executePendingBindings()
            }
        }
    }
}
