/*
 * Binds ranking products into poster rows that show title, rank, rank change, badges and price,
 * and forwards row taps to an optional listener. The two diff callbacks treat rows with the same
 * productKey as one entry and use full equality to decide whether it must be redrawn.
 * onBindViewHolder derives every view state from the item alone, so a recycled row shows nothing
 * left over from its earlier item.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PhotoInfra
import com.nhn.android.navertv.base.databinding.LayoutTopRankingItemBinding
import com.nhn.android.navertv.base.listener.OnItemClickListener
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

import kotlin.math.abs

class TopRankingRecyclerAdapter(
    private val listener: OnItemClickListener<RankingProductDataUiModel>?
) : BaseRecyclerAdapter<RankingProductDataUiModel, TopRankingRecyclerAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutTopRankingItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Full equality of the models, so a change in any field redraws the row.
     */
    override fun areContentsTheSame(oldItem: RankingProductDataUiModel, newItem: RankingProductDataUiModel): Boolean {
        return oldItem == newItem
    }

    /**
     * productKey identifies the same entry across list updates, even when its rank or price
     * changed.
     */
    override fun areItemsTheSame(oldItem: RankingProductDataUiModel, newItem: RankingProductDataUiModel): Boolean {
        return oldItem.productKey == newItem.productKey
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.posterImage.setImageURI(PhotoInfra.getResizeUrl(item.posterUrl, PhotoInfra.Size.F260_370))
        binding.titleText.text = item.title
        // The sign chooses the direction and the absolute value is shown: changedRank -3 shows "3"
        // with the down colour and down icon, and +2 shows "2" with the up colour and icon. At 0
        // the down resources are chosen, but the text and icon are made INVISIBLE, which keeps the
        // row aligned.
        val changeRank = item.changedRank
        binding.changeRankText.text = abs(changeRank).toString()
        binding.changeRankText.setTextColor(ResourceUtils.getColorInt(binding.root.context,
                if (changeRank > 0) R.color.color_ranking_up else R.color.color_ranking_down))
        binding.changeRankText.visibility = if (changeRank == 0) View.INVISIBLE else View.VISIBLE
        binding.changeRankImage.background = ContextCompat.getDrawable(binding.root.context,
                if (changeRank > 0) R.drawable.icon_ranking_up else R.drawable.icon_ranking_down)
        binding.changeRankImage.visibility = if (changeRank == 0) View.INVISIBLE else View.VISIBLE
        binding.adultTitleBadge.apply {
            setBackgroundResource(item.adultBulletDrawableRes())
            visibility = if (item.isAdults) View.VISIBLE else View.GONE
        }
        // A resource of 0 means the item has no caption or dubbing badge, so the view is hidden
        // with GONE.
        item.captionOrDubbingResForTitleHeadDrawable().also {
            binding.captionOrDubbingBadge.apply {
                setBackgroundResource(it)
                visibility = if (it != 0) View.VISIBLE else View.GONE
            }
        }
        binding.rankingText.text = item.rank.toString()
        binding.priceLabel.text = item.representPriceLabel
        binding.price.setPrice(item.representPriceToText)
        // The cash icon shows only for priced items.
        binding.price.setCashIconVisibility(if (item.representPriceIsFree) View.GONE else View.VISIBLE)

        // listener may be null, in which case taps do nothing.
        binding.rootContainer.setOnSingleClickListener(View.OnClickListener { listener?.onClick(item) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTopRankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }
}
