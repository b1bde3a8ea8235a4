/*
 * Shows a horizontal list of watch-history entries and sends their close and play clicks to the
 * injected listener. An adapter data observer scrolls the list back to the start on inserts and
 * moves. The observer is registered only while the list is attached to a window. bind hands each
 * card's entries to the adapter.
 */
package com.nhn.android.navertv.base.ui.card.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.CardSvodWatchHistoryBinding
import com.nhn.android.navertv.base.listener.WatchHistoryClickListener
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.base.ui.adapter.MembershipWatchHistoryRecyclerAdapter
import com.nhn.android.navertv.base.ui.card.Card
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration
import com.nhn.android.navertv.base.utils.ResourceUtils

internal class SvodWatchHistoryCardViewHolder constructor(
    private val binding: CardSvodWatchHistoryBinding
) : CardViewHolder<Card.SvodWatchHistory>(binding.root) {
    /**
     * Created with the holder. Its click object reads listener on each click, so a click with no
     * listener injected is dropped.
     */
    val adapter = MembershipWatchHistoryRecyclerAdapter(
        listener = object : WatchHistoryClickListener {
            override fun onCloseButtonClick(item: WatchHistoryUiModel) {
                listener?.onCloseButtonClick(item)
            }

            override fun onPlayButtonClick(item: WatchHistoryUiModel) {
                listener?.onPlayButtonClick(item)
            }
        }
    )

    // Keeps the newest history entry in view when items are inserted or moved
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Any insert, even one at the end of the list, resets the view to position 0.
            binding.watchHistoryRecyclerView.scrollToPosition(0)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            binding.watchHistoryRecyclerView.scrollToPosition(0)
        }
    }

    override fun initView() {
        super.initView()

        binding.watchHistoryRecyclerView.adapter = adapter
        with(binding.watchHistoryRecyclerView) {
            adapter = this@SvodWatchHistoryCardViewHolder.adapter
            addItemDecoration(
                HorizontalItemDecoration(
                    ResourceUtils.getDimensionPixelSize(
                        context,
                        R.dimen.watch_history_item_horizontal_spacing
                    )
                )
            )

            // Registering on attach and unregistering on detach keeps the observer registered at
            // most once. Registering it twice on a RecyclerView.Adapter throws
            // IllegalStateException, and leaving it registered after detach would keep scrolling a
            // list that is off screen.
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    this@SvodWatchHistoryCardViewHolder.adapter.registerAdapterDataObserver(adapterDataObserver)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    this@SvodWatchHistoryCardViewHolder.adapter.unregisterAdapterDataObserver(adapterDataObserver)
                }

            })

        }
    }

    override fun bind(history: Card.SvodWatchHistory?) {
        // Changes from this submit reach adapterDataObserver only while the list is attached.
        adapter.submitList(history?.watchHistoryUiModels)
    }
}
