/*
 * Renders watch-history entries with a poster, a progress bar, a title and a subtitle. Taps on the
 * poster, title or subtitle call onPlayButtonClick, and a tap on the close button calls
 * onCloseButtonClick. The adapter inflates an item binding for each holder, passes the listener
 * into the nested ViewHolder, and binds each holder to getItem(position).
 */
package com.nhn.android.navertv.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.nhn.android.navertv.base.databinding.LayoutMembershipWatchHistoryItemBinding
import com.nhn.android.navertv.base.listener.WatchHistoryClickListener
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.base.ui.adapter.holder.BindViewHolder
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class MembershipWatchHistoryRecyclerAdapter(
    private val listener: WatchHistoryClickListener
) : BaseRecyclerViewAdapter<WatchHistoryUiModel, BindViewHolder<WatchHistoryUiModel>>() {

    companion object {
        /**
         * Passed as the interval to setOnSingleClickListener for the three play targets. The close
         * button uses that extension's default instead.
         */
        const val WATCH_HISTORY_PLAY_BUTTON_CLICK_DELAY_MS: Long = 1000L
    }

    class ViewHolder(
        private val binding: LayoutMembershipWatchHistoryItemBinding,
        private val listener: WatchHistoryClickListener
    ) : BindViewHolder<WatchHistoryUiModel>(binding) {

        override fun bind(model: WatchHistoryUiModel?) {
            model ?: return

            with(binding) {
                // All three play targets call the same method with the same model, so a tap on any
                // of them has the same effect.
                watchHistoryImage.setOnSingleClickListener(WATCH_HISTORY_PLAY_BUTTON_CLICK_DELAY_MS) { listener.onPlayButtonClick(model) }
                title.setOnSingleClickListener(WATCH_HISTORY_PLAY_BUTTON_CLICK_DELAY_MS) { listener.onPlayButtonClick(model) }
                subtitle.setOnSingleClickListener(WATCH_HISTORY_PLAY_BUTTON_CLICK_DELAY_MS) { listener.onPlayButtonClick(model) }
                closeButton.setOnSingleClickListener { listener.onCloseButtonClick(model) }

                watchHistoryImage.setImageURI(model.resizedPosterImageUrl)
                // ProgressBar clamps the value to its own range, so a value beyond the bar's max
                // shows as a full bar.
                runtimeProgressBar.progress = model.progress
                title.apply {
                    // The title is run through StringUtils.applyCharacterWrap, and its line limit
                    // comes from the model on each bind, so recycled rows do not keep an older
                    // limit.
                    text = StringUtils.applyCharacterWrap(model.title)
                    maxLines = model.textSupportMaxLine
                }
                subtitle.text = model.subtitle
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<WatchHistoryUiModel> {
        return LayoutMembershipWatchHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            .let { ViewHolder(it, listener) }
    }

    override fun onBindViewHolder(
        holder: BindViewHolder<WatchHistoryUiModel>,
        position: Int
    ) {
        holder.bind(getItem(position))
    }
}
