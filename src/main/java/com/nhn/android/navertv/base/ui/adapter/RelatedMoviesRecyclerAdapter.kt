/*
 * Binds related-movie items into recycler rows. Each row shows the model's title and purchase
 * label, plus a caption or dubbing badge when there is one, and passes a tap on the row to the
 * listener given to the adapter. ViewHolder is an inner class so that it can reach that listener.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.nhn.android.navertv.base.databinding.LayoutRelatedMovieItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductListItemUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.BadgeVender
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class RelatedMoviesRecyclerAdapter(private val itemClickListener: OnItemClickListener<BundleProductListItemUiModel>) :
    BaseRecyclerViewAdapter<BundleProductListItemUiModel, RelatedMoviesRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutRelatedMovieItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: LayoutRelatedMovieItemBinding) :
        BindViewHolder<BundleProductListItemUiModel>(binding) {

        override fun bind(model: BundleProductListItemUiModel?) {
            // A null model leaves the recycled row showing whatever it was last bound with.
            if (model == null) {
                return
            }

            binding.relatedMovieTitle.text = model.title

            binding.relatedMovieSaleLendingType.text = model.purchaseLabel

            // 자막, 더빙 배지
            val captionOrDubbing = BadgeVender.getCaptionOrDubbingBadgeResourceIdByPriority(model.productLabelUiModelList, false)
            // A resource id of 0 means no badge, and setting 0 as the background clears any old
            // badge drawable.
            binding.captionOrDubbingBadge.setBackgroundResource(captionOrDubbing)

            binding.captionOrDubbingBadge.visibility = if (captionOrDubbing == 0) View.GONE else View.VISIBLE

            // Attached on every bind so that a tap reports the model shown now, since holders are
            // reused for other positions.
            binding.relatedMoviesItemContainer.setOnSingleClickListener { itemClickListener.onClick(model) }
        }
    }
}
