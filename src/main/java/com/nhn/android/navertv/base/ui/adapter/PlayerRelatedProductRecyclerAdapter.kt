/*
 * Shows related products as poster cells with badges and passes taps to the listener given to the
 * adapter. onCreateViewHolder inflates a view-binding layout for each cell, and onBindViewHolder
 * hands the model from getItem to the holder's bind, which fills the image, the label badge and
 * two drawable badges.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.databinding.LayoutPlayerRelatedProductItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductListItemUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PlayerRelatedProductRecyclerAdapter(
    private val itemClickListener: OnItemClickListener<BundleProductListItemUiModel>
) : BaseRecyclerViewAdapter<BundleProductListItemUiModel, PlayerRelatedProductRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bind accepts null, and a null model makes it return before any view is touched.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutPlayerRelatedProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Declared inner so each holder reaches the adapter's itemClickListener directly instead of
     * taking it as a constructor parameter.
     */
    inner class ViewHolder(private val binding: LayoutPlayerRelatedProductItemBinding) : BindViewHolder<BundleProductListItemUiModel>(binding) {
        override fun bind(model: BundleProductListItemUiModel?) {
            if (model == null) return
            binding.posterImage.setImageURI(model.posterUrl)
            // The listener is replaced on every bind, so a recycled holder reports the model it
            // now shows, not an earlier one.
            binding.posterImage.setOnSingleClickListener {
                itemClickListener.onClick(model)
            }
            binding.posterBadge.bind(model.firstProductLabelUiModel)
            // A resource id of 0 means there is no badge to show
            BadgeVender.getAdultBadgeResourceId(model.contentRatingUiModel, true).also {
                binding.adultPosterBadge.setBackgroundResource(it)
                binding.adultPosterBadge.isVisible = (it != 0)
            }
            // The same zero-means-hidden rule as the adult badge above applies here.
            BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(model.productLabelUiModelList, true).also {
                binding.captionOrDubbingBadge.setBackgroundResource(it)
                binding.captionOrDubbingBadge.isVisible = (it != 0)
            }
        }
    }
}
