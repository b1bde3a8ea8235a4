/*
 * Shows recommended related products as poster tiles. onBindViewHolder loads a resized poster
 * through PhotoInfra and binds the label badge and the adult and caption/dubbing badge backgrounds
 * from the model. It forwards poster taps to onItemClickListener. List diffing matches items by
 * viewSeq.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutPlayerRelatedProductItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PlayerRecommendRelatedProductRecyclerAdapter(
    private val onItemClickListener: OnItemClickListener<RecommendProductDataUiModel>
) : BaseRecyclerAdapter<RecommendProductDataUiModel, PlayerRecommendRelatedProductRecyclerAdapter.ViewHolder>(){
    class ViewHolder(
        val binding: LayoutPlayerRelatedProductItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        /**
         * Unlike the menu adapters, inflation uses the parent's context directly, with no
         * orientation override.
         */
        return LayoutPlayerRelatedProductItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).run {
            ViewHolder(binding = this)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uiModel = getItem(position)
        with(holder.binding) {
            // The poster URL is passed through PhotoInfra.getResizeUrl with the F180_258 size
            // before it is loaded.
            posterImage.setImageURI(
                PhotoInfra.getResizeUrl(
                    uiModel.posterUrl,
                    PhotoInfra.Size.F180_258
                )
            )
            // The listener captures the uiModel of this bind. Each rebind replaces it, so a
            // recycled holder reports the item it currently shows.
            posterImage.setOnSingleClickListener {
                onItemClickListener.onClick(uiModel)
            }
            posterBadge.bind(uiModel.firstProductLabelUiModel)
            adultPosterBadge.setBackgroundResource(uiModel.adultBulletDrawableRes)
            // Both badge backgrounds come straight from resource ids on the model, with no
            // visibility change made here.
            captionOrDubbingBadge.setBackgroundResource(uiModel.captionOrDubbingResForTitleHeadDrawable)
        }
    }

    /**
     * Entries with the same viewSeq count as the same product. Their contents are then compared
     * with equals, so any field change rebinds that row in place.
     */
    override fun areItemsTheSame(
        oldItem: RecommendProductDataUiModel,
        newItem: RecommendProductDataUiModel
    ) = oldItem.viewSeq == newItem.viewSeq

    override fun areContentsTheSame(
        oldItem: RecommendProductDataUiModel,
        newItem: RecommendProductDataUiModel
    ) = oldItem == newItem
}
