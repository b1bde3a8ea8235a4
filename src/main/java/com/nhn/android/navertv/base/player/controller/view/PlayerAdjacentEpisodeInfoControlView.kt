/*
 * Overlay that shows the previous or next episode card inside the player and relays the card's
 * actions to registered listeners. open() hides the control layout, dims the player and reveals
 * the card; close() undims, hides both containers and notifies listeners. Setting
 * adjacentEpisodeUiModel forwards the model to the inner short-info view at once. Events fan out
 * through the nested EventDispatcher, and NClickImpl is one listener that turns play, buy and
 * close-button events into statistics calls.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewPlayerAdjacentEpisodeInfoControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.network.client.model.episodes.Adjacency
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class PlayerAdjacentEpisodeInfoControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr) {

    /**
     * The initializer writes the backing field without running the setter, so binding is not
     * touched during construction; later assignments need binding to exist.
     */
    var adjacentEpisodeUiModel: AdjacentEpisodeUiModel? = null
        set(value) {
            field = value
            invalidateAdjacentEpisodeInfo()
        }

    /**
     * Binding is left unassigned in edit mode, so open, close and setting the model must run only
     * outside the layout editor.
     */
    private lateinit var binding: ViewPlayerAdjacentEpisodeInfoControlBinding

    private val eventDispatcher = Listener.EventDispatcher()

    init {
        initView()
    }

    private fun initView() {
        // The layout editor preview inflates the plain layout and skips the binding and listener
        // wiring.
        if (isInEditMode) {
            inflate(context, R.layout.view_player_adjacent_episode_info_control, this)
            return
        }

        binding = ViewPlayerAdjacentEpisodeInfoControlBinding.inflate(LayoutInflater.from(context), this, true)

        // A tap on the root container closes the overlay; listeners get onClose but not
        // onCloseClick.
        binding.rootContainer.setOnSingleClickListener {
            close()
        }
        binding.adjacentEpisodeInfoView.setViewingType(PlayerAdjacentEpisodeShortInfoView.ViewingType.TRIGGED_BY_EPISODE_NAVIGATION)
        // The model is still null when this runs from init, so the card starts empty until the
        // property is set.
        binding.adjacentEpisodeInfoView.setAdjacentEpisodeUiModel(adjacentEpisodeUiModel)
        binding.adjacentEpisodeInfoView.setListener(object : PlayerAdjacentEpisodeShortInfoView.Listener {
            override fun onCloseClick(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {
                // Listeners receive onCloseClick first, then onClose from close().
                eventDispatcher.dispatchCloseClick(adjacentEpisodeUiModel)
                close()
            }

            override fun onPurchaseEpisode(
                adjacentEpisodeUiModel: AdjacentEpisodeUiModel,
                closePlayer: Boolean
            ) {
                // The card's closePlayer flag is passed on as the isPurchasable argument, and the
                // overlay stays open.
                eventDispatcher.dispatchAdjacentEpisodePurchaseClick(adjacentEpisodeUiModel, closePlayer)
            }

            override fun onViewEpisode(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {
                // Playing does not call close(), so the overlay stays visible unless something
                // else closes it.
                eventDispatcher.dispatchAdjacentEpisodePlay(adjacentEpisodeUiModel)
            }

        })
    }

    private fun invalidateAdjacentEpisodeInfo() {
        binding.adjacentEpisodeInfoView.setAdjacentEpisodeUiModel(adjacentEpisodeUiModel)
    }

    fun addListener(listener: Listener?) {
        eventDispatcher.addListener(listener)
    }

    /**
     * There is no visibility check, so each call dispatches onClose again even if the overlay is
     * already closed.
     */
    fun close() {
        controlHandler.requestUndimmed()
        binding.rootContainer.visibility = View.GONE
        binding.adjacentEpisodeInfoView.hide()
        eventDispatcher.dispatchClose()
    }

    fun open() {
        // Controls are hidden and the player dimmed before the card is shown, and listeners hear
        // onOpen only after the overlay is visible.
        controlHandler.requestHideControlLayout()
        controlHandler.requestDimmed()
        binding.adjacentEpisodeInfoView.show()
        binding.rootContainer.visibility = View.VISIBLE
        eventDispatcher.dispatchOpen()
    }

    fun removeListener(listener: Listener?) {
        eventDispatcher.removeListener(listener)
    }

    /**
     * Every callback has an empty default body, so implementers override only the events they
     * need.
     */
    interface Listener {

        fun onAdjacentEpisodePlay(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {
        }

        fun onAdjacentEpisodePurchase(adjacentEpisodeUiModel: AdjacentEpisodeUiModel, isPurchasable: Boolean) {
        }

        fun onClose() {
        }

        fun onCloseClick(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {
        }

        fun onOpen() {
        }

        class EventDispatcher : BaseEventDispatcher<Listener>() {

            fun dispatchAdjacentEpisodePlay(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) = dispatchAll { listener ->
                listener.onAdjacentEpisodePlay(adjacentEpisodeUiModel)
            }

            fun dispatchAdjacentEpisodePurchaseClick(adjacentEpisodeUiModel: AdjacentEpisodeUiModel, isPurchasable: Boolean) =
                dispatchAll { listener ->
                    listener.onAdjacentEpisodePurchase(adjacentEpisodeUiModel, isPurchasable)
                }

            fun dispatchClose() = dispatchAll { listener -> listener.onClose() }

            fun dispatchCloseClick(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) = dispatchAll { listener ->
                listener.onCloseClick(adjacentEpisodeUiModel)
            }

            fun dispatchOpen() = dispatchAll { listener -> listener.onOpen() }
        }
    }

    /**
     * onOpen and onClose are not overridden, so opening and closing without the close button send
     * nothing.
     */
    class NClickImpl : Listener {

        override fun onAdjacentEpisodePlay(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {
            val adjacency = adjacentEpisodeUiModel.adjacency
            // Any adjacency other than NEXT is logged as EPISODE_PREV: NEXT gives EPISODE_NEXT
            // with PLAY, and everything else gives EPISODE_PREV with PLAY.
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                if (adjacency == Adjacency.NEXT) NewCategory.EPISODE_NEXT else NewCategory.EPISODE_PREV,
                NewAction.PLAY
            )
        }

        /**
         * isPurchasable is ignored; only adjacency picks the category, and the action is BUY.
         */
        override fun onAdjacentEpisodePurchase(adjacentEpisodeUiModel: AdjacentEpisodeUiModel, isPurchasable: Boolean) {
            val adjacency = adjacentEpisodeUiModel.adjacency
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                if (adjacency == Adjacency.NEXT) NewCategory.EPISODE_NEXT else NewCategory.EPISODE_PREV,
                NewAction.BUY
            )
        }

        override fun onCloseClick(adjacentEpisodeUiModel: AdjacentEpisodeUiModel) {
            val adjacency = adjacentEpisodeUiModel.adjacency

            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                if (adjacency == Adjacency.NEXT) NewCategory.EPISODE_NEXT else NewCategory.EPISODE_PREV,
                NewAction.CLOSE
            )
        }
    }
}
