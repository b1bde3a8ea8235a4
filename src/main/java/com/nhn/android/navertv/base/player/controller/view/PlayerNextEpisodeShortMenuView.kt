/*
 * A compact menu that offers the adjacent episode either to play directly or to buy. Assigning
 * adjacentEpisodeUiModel rewrites the texts and the cash icon at once. The button reads the same
 * property at click time and routes to the Listener. shouldShow tells the caller when show fits
 * near the end of playback.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewPlayerNextEpisodeShortMenuBinding
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PlayerNextEpisodeShortMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface Listener {
        /**
         * The empty default bodies let implementers override only the callbacks they need.
         */
        fun onPurchaseEpisode(adjacentEpisodeUiModel: AdjacentEpisodeUiModel, cashPromptOnFailed: Boolean) {}

        fun onViewEpisode(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {}
    }

    var adjacentEpisodeUiModel: AdjacentEpisodeUiModel? = null
        set(value) {
            field = value
            // Setting null leaves the current texts in place, because the refresh returns early.
            invalidateAdjacentEpisodeUiModel()
        }

    var listener: Listener? = null

    private lateinit var binding: ViewPlayerNextEpisodeShortMenuBinding

    init {
        initView()
    }

    private fun initView() {
        // In the layout editor only the raw layout is inflated, and no click handler is attached.
        if (isInEditMode) {
            inflate(context, R.layout.view_player_next_episode_short_menu, this)
            return
        }

        binding = ViewPlayerNextEpisodeShortMenuBinding.inflate(
            LayoutInflater.from(context),
            this
        )

        binding.purchaseOrShowButton.setOnSingleClickListener {
            val model = adjacentEpisodeUiModel ?: return@setOnSingleClickListener
            if (model.isValidPlayback()) {
                listener?.onViewEpisode(model)
            } else {
                listener?.onPurchaseEpisode(model, true)
            }
        }
    }

    private fun invalidateAdjacentEpisodeUiModel() {
        val model = adjacentEpisodeUiModel ?: return
        val isValidPlayback = model.isValidPlayback()

        binding.title.text = if (isValidPlayback) {
            ResourceUtils.getString(R.string.next_episode)
        } else {
            ResourceUtils.getString(R.string.buy_next_episode)
        }
        binding.episodeTitle.text = StringUtils.unescapeXml(model.getTitle())

        // The cash icon appears only when the episode is neither playable nor free.
        val isDemandPurchase = !isValidPlayback && !model.isFree()
        binding.purchaseOrShowButton.setPrice(
            if (isValidPlayback) {
                ResourceUtils.getString(R.string.view_now)
            } else {
                "${model.getPurchaseType().purchaseLabel} ${model.getPriceToText(false)}"
            }
        )
        binding.purchaseOrShowButton.setCashIconVisibility(if (isDemandPurchase) View.VISIBLE else View.GONE)
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * True once 50 seconds or fewer remain; e.g. with a running time of 600, a current time of 555
     * leaves 45 and shows, while 540 leaves 60 and does not. A negative remainder also returns
     * true.
     */
    fun shouldShow(runningTimeToSec: Int, currentPlayTimeToSec: Int) =
        SHOW_THRESHOLD >= runningTimeToSec - currentPlayTimeToSec
}

private const val SHOW_THRESHOLD = 50
