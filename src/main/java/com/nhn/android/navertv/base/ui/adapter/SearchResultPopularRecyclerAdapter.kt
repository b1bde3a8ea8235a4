/*
 * Binds ranking items into poster rows for popular search results. Each row shows a resized
 * poster, the title, an adult badge, a caption or dubbing badge and a product label, and a tap on
 * the row goes to the listener given to the adapter. All binding happens in onBindViewHolder
 * through the holder's public binding, so the holder itself carries no logic.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.navertv.base.accessibility.AccessibilityElementType
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutSearchResultPopularItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class SearchResultPopularRecyclerAdapter(
        private val onItemClickListener: OnItemClickListener<RankingProductDataUiModel>
) : BaseRecyclerViewAdapter<RankingProductDataUiModel, SearchResultPopularRecyclerAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item leaves the row as it was last bound.
        val popularItem = getItem(position) ?: return

        holder.binding.apply {
            accessibilityElementType = AccessibilityElementType.VIEW_MORE
            // The poster URL goes through PhotoInfra with the F180_258 size before loading.
            posterImage.setImageURI(PhotoInfra.getResizeUrl(popularItem.posterUrl, PhotoInfra.Size.F180_258))
            posterTitle.text = popularItem.title
            adultPosterBadge.setBackgroundResource(popularItem.adultBulletDrawableRes(true))
            adultPosterBadge.visibility = if (popularItem.isAdults) View.VISIBLE else View.GONE

            val captionOrDubbing = popularItem.captionOrDubbingResForTitleHeadDrawable(true)
            captionOrDubbingBadge.setBackgroundResource(captionOrDubbing)
            // A resource id of 0 means no badge, so the badge view is hidden.
            captionOrDubbingBadge.visibility = if (captionOrDubbing == 0) View.GONE else View.VISIBLE

            posterBadge.bind(popularItem.firstProductLabelUiModel(true))

            rootContainer.setOnSingleClickListener {
                onItemClickListener.onClick(popularItem)
            }
            // Applies pending data-binding changes, such as accessibilityElementType, right away
            // instead of on the next frame.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSearchResultPopularItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: LayoutSearchResultPopularItemBinding) : RecyclerView.ViewHolder(binding.root)
}
