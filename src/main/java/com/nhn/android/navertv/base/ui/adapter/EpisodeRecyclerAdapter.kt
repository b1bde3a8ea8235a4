/*
 * Shows a paged list of episodes but reveals only a growing prefix of the loaded items. submitList
 * takes the page size from the list's config and widens the visible range to at least one page.
 * viewMore extends the range by one page. Both report through onHasMorePageToView whether loaded
 * items are still hidden. onBindViewHolder fills each row from an EpisodeUiModel and sends clicks
 * to onEpisodeClickListener.
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.databinding.LayoutEpisodeListItemBinding
import com.nhn.android.navertv.base.listener.OnEpisodeClickListener
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import kotlin.math.max

class EpisodeRecyclerAdapter(private val onHasMorePageToView: (Boolean) -> Unit) :
    BasePagedListAdapter<EpisodeUiModel, EpisodeRecyclerAdapter.ViewHolder>() {
    var onEpisodeClickListener: OnEpisodeClickListener? = null
    var showAsSvod: Boolean = false
    var purchaseType: PurchaseType = PurchaseType.NONE

    private var pageSize: Int = 5
    /**
     * Only the last index is read; it marks the end of the revealed prefix.
     */
    private var viewableItemIndices = 0..0
    /**
     * With last 4 and 12 loaded items, 5 < 12 gives true.
     */
    private fun hasMore() = viewableItemIndices.last + 1 < super.getItemCount()

    /**
     * With pageSize 5, a range of 0..4 and 3 loaded items, min(max(5, 5), 3) gives 3, so a short
     * list shows all it holds.
     */
    override fun getItemCount(): Int = max(pageSize, viewableItemIndices.last + 1).coerceAtMost(super.getItemCount())

    override fun onPageItemMoved(fromPosition: Int, toPosition: Int) {
        super.onPageItemMoved(fromPosition, toPosition)
        // The last item hides its bottom line, so a move touching the end rebinds every item
        if (fromPosition == itemCount - 1 || toPosition == itemCount - 1) {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    override fun submitList(pagedList: PagedList<EpisodeUiModel>?) {
        pagedList?.apply {
            pageSize = config.pageSize

            // The range widens only when it is shorter than a page, so a range grown by viewMore
            // survives later submissions.
            if ((viewableItemIndices.last + 1) < pageSize) {
                viewableItemIndices = 0 until pageSize
            }
        }

        super.submitList(pagedList)
        onHasMorePageToView(hasMore())
    }

    fun viewMore() {
        // From 0..4 with pageSize 5 this gives 4..9, so rebinding starts at the old last row,
        // which must now show its bottom line.
        val previousRange = viewableItemIndices.last..viewableItemIndices.last + pageSize
        viewableItemIndices = 0..previousRange.last
        notifyItemRangeChanged(previousRange.first, previousRange.count())
        onHasMorePageToView(hasMore())
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val context = root.context
            // A null placeholder item returns early and leaves the row as last bound.
            val item = getItem(position) ?: return
            val isPurchased = item.isPurchased
            val price = item.priceInfo

            episodeItemContainer.setOnSingleClickListener {
                onEpisodeClickListener?.onEpisodeItemClick(item, holder.adapterPosition)
            }

            episodeName.text = item.name
            openDate.apply {
                if (item.broadcastDate != null) {
                    visibility = View.VISIBLE
                    text = item.broadcastDate?.let { DateTimeUtils.formattedDotWithDOW(it) } ?: ""
                } else {
                    visibility = View.GONE
                    text = ""
                }
            }
            synopsis.text = StringUtils.unescapeXml(item.synopsis)
            setIsPurchased(isPurchased)
            setShowAsSvod(showAsSvod)

            // Only an unpurchased episode outside SVOD display shows a price, or an empty label
            // when it has no price info. Other episodes show the "show" string.
            val priceLabel = if (isPurchased.not() && showAsSvod.not()) {
                price?.getPriceToText(false) ?: ""
            } else {
                context.getString(R.string.show)
            }

            setIsFree(price?.isPriceFree() ?: false)
            purchasedEpisodeButton.visibility =
                if (item.isSvodOnlyProductWithoutAvailableRights) View.GONE else View.VISIBLE
            purchasedEpisodeButton.setPrice(priceLabel)
            // A purchased episode opens for viewing, and any other episode starts a purchase.
            purchasedEpisodeButton.setOnSingleClickListener {
                if (isPurchased) {
                    onEpisodeClickListener?.onEpisodeItemViewClick(item)
                } else {
                    onEpisodeClickListener?.onEpisodeItemPurchaseClick(item)
                }
            }

            // Uses the capped itemCount, so the last revealed row hides its line even when more
            // items are loaded.
            episodeBottomLine.visibility = if ((itemCount - 1) == position) View.GONE else View.VISIBLE

            // Applies the binding changes immediately, so a recycled row never draws its previous
            // episode's values.
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutEpisodeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: LayoutEpisodeListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
