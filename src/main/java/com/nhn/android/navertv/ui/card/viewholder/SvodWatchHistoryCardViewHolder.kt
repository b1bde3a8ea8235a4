/*
 * Shows the membership watch history as a list whose close taps and play taps are forwarded to the
 * holder's listener. initView attaches the adapter, adds spacing, and ties a data observer to the
 * list's attachment to a window. bind submits each new history list to the adapter. While the list
 * is attached, any insert or move in the adapter scrolls it back to position 0.
 */
package com.nhn.android.navertv.ui.card.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.R
import com.nhn.android.navertv.databinding.CardSvodWatchHistoryBinding
import com.nhn.android.navertv.listener.WatchHistoryClickListener
import com.nhn.android.navertv.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.ui.adapter.MembershipWatchHistoryRecyclerAdapter
import com.nhn.android.navertv.ui.card.Card
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration
import com.nhn.android.navertv.utils.ResourceUtils

class SvodWatchHistoryCardViewHolder(
    private val binding: CardSvodWatchHistoryBinding
) : CardViewHolder<Card.SvodWatchHistory>(binding.root) {

    val adapter = MembershipWatchHistoryRecyclerAdapter(object : WatchHistoryClickListener {
        override fun onCloseButtonClick(item: WatchHistoryUiModel) {
            listener?.onCloseButtonClick(item)
        }

        override fun onPlayButtonClick(item: WatchHistoryUiModel) {
            listener?.onPlayButtonClick(item)
        }
    })

    /**
     * Scrolls to the start whenever items are inserted or moved. For example, an insert while the
     * list shows item 5 brings item 0 back into view; removals and changes do not scroll.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.watchHistoryRecyclerView.scrollToPosition(0)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            binding.watchHistoryRecyclerView.scrollToPosition(0)
        }
    }

    override fun initView() {
        super.initView()
        binding.watchHistoryRecyclerView.apply {
            adapter = this@SvodWatchHistoryCardViewHolder.adapter
        }

        binding.watchHistoryRecyclerView.apply {
            adapter = this@SvodWatchHistoryCardViewHolder.adapter

            addItemDecoration(
                HorizontalItemDecoration(
                    ResourceUtils.getDimensionPixelSize(context, R.dimen.watch_history_item_horizontal_spacing),
                    ResourceUtils.getDimensionPixelSize(context, R.dimen.watch_history_item_edge_spacing)
                )
            )

            // Registering on attach and unregistering on detach keeps the observer active only
            // while the list is in a window. Each attach is paired with a detach, so the observer
            // is never registered twice, which would make the adapter throw IllegalStateException.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View?) {
                    this@SvodWatchHistoryCardViewHolder.adapter.registerAdapterDataObserver(adapterDataObserver)
                }

                override fun onViewDetachedFromWindow(view: View?) {
                    this@SvodWatchHistoryCardViewHolder.adapter.unregisterAdapterDataObserver(adapterDataObserver)
                }
            })
        }
    }

    override fun bind(history: Card.SvodWatchHistory?) {
        // When the card is null, null is handed to submitList.
        adapter.submitList(history?.watchHistoryUiModels)
    }
}
