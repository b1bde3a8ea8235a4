/*
 * Overlay that sits above a player and, once playback has ended, fills a child container with one
 * completion screen chosen from the data pushed in: a trailer screen, a next-episode play or
 * purchase screen, a related-products list or a default screen. Each update method stores its data
 * and re-runs the screen choice, and the player listener re-runs it on entering ENDED or on
 * leaving an ended state. Child screens are built on first use, cached in fields and swapped in
 * one at a time through currentAddedChildView. A separate next-episode short menu is rechecked
 * every second by a handler loop while the view is attached. User actions from every child screen
 * go through componentListener, which forwards them to the listeners added with addListener.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

import androidx.core.util.Pair
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.databinding.ViewPlayerCompletionControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductListItemUiModel
import com.nhn.android.navertv.base.network.client.model.otherproducts.BundleProductsResultUiModel
import com.nhn.android.navertv.base.network.client.model.product.v2.Trailer
import com.nhn.android.navertv.base.network.client.model.theme.recommends.RecommendProductDataUiModel
import com.nhn.android.navertv.base.player.TrailerInfo
import com.nhn.android.navertv.base.player.constants.PlayerState
import com.nhn.android.navertv.base.player.player.PlayerEventListener
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.model.my.constants.Category
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import com.nhn.android.navertv.base.utils.extensions.isNull

class PlayerCompletionControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr) {
    // region member constant
    companion object {
        /**
         * Message codes for the tick loop: REFRESH rechecks the short menu and reschedules itself,
         * and REFRESH_STOP cancels any pending REFRESH.
         */
        private const val HANDLER_MESSAGE_REFRESH = 1
        private const val HANDLER_MESSAGE_REFRESH_STOP = 2

        /**
         * Period of the short-menu loop, so invalidateShortMenu runs about once per second while
         * attached.
         */
        private const val REFRESH_TIME_DELAY_MILLS = 1_000L
    }
    // endregion member constant

    // region member class
    interface CompletionListener {
        /**
         * Fans each callback out through BaseEventDispatcher.dispatchAll to the listeners
         * registered with addListener.
         */
        class EventDispatcher : BaseEventDispatcher<CompletionListener>() {
            fun dispatchCancelAutoPlay() = dispatchAll { it.onCancelAutoPlay() }

            fun dispatchCompleteCancel() = dispatchAll { it.onCompleteCancel() }

            fun dispatchFinishPlayer() = dispatchAll { it.onFinishPlayer() }

            fun dispatchOtherTrailerViewButtonClick(trailer: Trailer) = dispatchAll { it.onOtherTrailerViewButtonClick(trailer) }

            fun dispatchPlayNextEpisode(nextEpisode: AdjacentEpisodeUiModel) = dispatchAll { it.onPlayNextEpisode(nextEpisode) }

            fun dispatchPurchaseButtonClick(composeContentsData: ComposeContentsData) = dispatchAll { it.onPurchaseButtonClick(composeContentsData) }

            fun dispatchPurchaseNextEpisode(model: AdjacentEpisodeUiModel?, needLogin: Boolean) =
                dispatchAll { it.onPurchaseNextEpisode(model, needLogin) }

            fun dispatchReplay() = dispatchAll { it.onReplay() }

            fun dispatchShowBundleProduct(mediaType: MediaType, index: Int) = dispatchAll { it.onShowBundleProduct(mediaType, index) }

            fun dispatchShowRecommendProduct(mediaType: MediaType, index: Int) = dispatchAll { it.onShowRecommendProduct(mediaType, index) }
        }

        /**
         * Every callback has an empty default body, so an implementer overrides only the events it
         * cares about.
         */
        fun onCancelAutoPlay() {}

        fun onCompleteCancel() {}

        fun onFinishPlayer() {}

        fun onOtherTrailerViewButtonClick(trailer: Trailer) {}

        fun onPlayNextEpisode(nextEpisodeUiModel: AdjacentEpisodeUiModel) {}

        fun onPurchaseButtonClick(composeContentsData: ComposeContentsData) {}

        fun onPurchaseNextEpisode(nextEpisodeUiModel: AdjacentEpisodeUiModel?, needLogin: Boolean) {}

        fun onReplay() {}

        fun onShowBundleProduct(mediaType: MediaType, index: Int) {}

        fun onShowRecommendProduct(mediaType: MediaType, index: Int) {}
    }

    /**
     * Single listener handed to each child screen; most callbacks go straight to eventDispatcher,
     * but two also change this view first.
     */
    internal inner class ComponentCompletionListener : CompletionListener {
        /**
         * Cancelling autoplay replaces the current screen with the related-products or default
         * screen before outside listeners hear about it.
         */
        override fun onCancelAutoPlay() {
            showOtherProducts()
            eventDispatcher.dispatchCancelAutoPlay()
        }

        /**
         * Only hides the container and leaves the child attached; a later
         * invalidateCompletionViews on an ended player makes it visible again.
         */
        override fun onCompleteCancel() {
            binding.childContainer.isInvisible = true
            eventDispatcher.dispatchCompleteCancel()
        }

        override fun onFinishPlayer() = eventDispatcher.dispatchFinishPlayer()

        override fun onOtherTrailerViewButtonClick(trailer: Trailer) = eventDispatcher.dispatchOtherTrailerViewButtonClick(trailer)

        override fun onPlayNextEpisode(nextEpisodeUiModel: AdjacentEpisodeUiModel) = eventDispatcher.dispatchPlayNextEpisode(nextEpisodeUiModel)

        override fun onPurchaseButtonClick(composeContentsData: ComposeContentsData) = eventDispatcher.dispatchPurchaseButtonClick(composeContentsData)

        override fun onPurchaseNextEpisode(nextEpisodeUiModel: AdjacentEpisodeUiModel?, needLogin: Boolean) =
            eventDispatcher.dispatchPurchaseNextEpisode(nextEpisodeUiModel, needLogin)

        override fun onReplay() = eventDispatcher.dispatchReplay()

        override fun onShowBundleProduct(mediaType: MediaType, index: Int) = eventDispatcher.dispatchShowBundleProduct(mediaType, index)

        override fun onShowRecommendProduct(mediaType: MediaType, index: Int) = eventDispatcher.dispatchShowRecommendProduct(mediaType, index)
    }

    /**
     * Tracks the previous state so that leaving an ended state also refreshes the screens.
     * Example: ENDED then PREPARING refreshes, which hides the container because the player is no
     * longer ended; PLAYING then PAUSED does nothing.
     */
    private inner class PlayerEventListenerImpl : PlayerEventListener {
        private var prevPlayerState: PlayerState = PlayerState.IDLE

        override fun onPlayerStateChanged(playerState: PlayerState) {
            when (playerState) {
                PlayerState.IDLE,
                PlayerState.PREPARING,
                PlayerState.PREPARED,
                PlayerState.PLAYING,
                PlayerState.PAUSED -> if (prevPlayerState.isEnded) {
                    invalidateCompletionViews()
                }
                PlayerState.ENDED -> invalidateCompletionViews()
                else -> Unit
            }

            prevPlayerState = playerState

            // The listener removes itself once the player reports a released state; onSetPlayer
            // registers a fresh instance for the next player.
            if (playerState.isReleased) {
                player?.removePlayerEventListener(this)
            }
        }
    }

    /**
     * Handler built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the view.
     */
    private inner class TickHandler : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                HANDLER_MESSAGE_REFRESH -> {
                    invalidateShortMenu()

                    // Clearing pending REFRESH messages before rescheduling leaves at most one
                    // queued, even when onAttachedToWindow has already sent one.
                    removeMessages(HANDLER_MESSAGE_REFRESH)
                    sendEmptyMessageDelayed(HANDLER_MESSAGE_REFRESH, REFRESH_TIME_DELAY_MILLS)
                }

                HANDLER_MESSAGE_REFRESH_STOP -> removeMessages(HANDLER_MESSAGE_REFRESH)
                else -> Unit
            }
        }
    }
    // endregion member class

    // region member variable
    private val binding: ViewPlayerCompletionControlBinding

    private val eventDispatcher = CompletionListener.EventDispatcher()
    private val tickHandler = TickHandler()
    /**
     * One LayoutParams instance shared by every child screen added to childContainer, each filling
     * the container.
     */
    private val childLayoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
    internal val componentListener = ComponentCompletionListener()

    /**
     * When non-null this takes priority over every other screen in invalidateCompletionViews.
     */
    private var composeContentsData: ComposeContentsData? = null
    private var trailerInfo: TrailerInfo? = null
    /**
     * Null hides the short menu and, without compose data, leads to the related or default screen.
     */
    private var nextEpisodeUiModel: AdjacentEpisodeUiModel? = null
    private var bundleProductsResultUiModel: BundleProductsResultUiModel? = null
    private var recommendProductDataUiModels: List<RecommendProductDataUiModel>? = null
    /**
     * Picks the recommendation title; updateNextEpisode always sets it to TV.
     */
    private var category: Category? = null

    /**
     * The child now in childContainer; every set...View method removes it before adding its own,
     * so only one screen is shown at a time.
     */
    private var currentAddedChildView: View? = null
    private var currentEpisodeTitle: String? = null
    // endregion member variable

    // region member method
    init {
        // Inflates the layout directly into this view rather than into a detached tree.
        binding = ViewPlayerCompletionControlBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun addChildView(childView: View) {
        binding.childContainer.addView(childView, childLayoutParams)
        currentAddedChildView = childView
    }
    /**
     * Initialised on first access, which also installs the listener; purchase and view taps
     * forward to componentListener and send a statistics click.
     */
    private val nextEpisodeShortMenu: PlayerNextEpisodeShortMenuView by lazy {
        binding.nextEpisodeShortMenu.apply {
            listener = object : PlayerNextEpisodeShortMenuView.Listener {
                override fun onPurchaseEpisode(model: AdjacentEpisodeUiModel, needLogin: Boolean) {
                    componentListener.onPurchaseNextEpisode(model, needLogin)
                    AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.BUY)
                }

                override fun onViewEpisode(nextEpisodeUiModel: AdjacentEpisodeUiModel) {
                    componentListener.onPlayNextEpisode(nextEpisodeUiModel)
                    AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.PLAY)
                }
            }
        }
    }
    /**
     * TV and MOVIE map to their own title resources; any other or null category uses the
     * empty_string resource.
     */
    private fun getRecommendTitle(): String = context.getString(
        when (category) {
            Category.TV -> R.string.recommend_broadcast
            Category.MOVIE -> R.string.recommend_movie
            else -> R.string.empty_string
        }
    )

    /**
     * Trailer-only refresh used when compose data changes: it skips the short menu and the other
     * screens and shows the trailer whenever the player has ended.
     */
    private fun invalidateCompletionTrailerView() {
        if (player?.isEnded != true) {
            binding.childContainer.isInvisible = true
            return
        }

        setTrailerView()
        binding.childContainer.isVisible = true
    }

    /**
     * Choice order once ended: compose data gives the trailer; no next episode gives other
     * products; a playable next episode gives the play screen; otherwise the purchase screen.
     * Example: no compose data and a next episode whose isValidPlayback is false shows the
     * purchase screen.
     */
    private fun invalidateCompletionViews() {
        invalidateShortMenu()

        // Before the end the container is hidden but its child stays attached, so the same screen
        // can reappear without being rebuilt.
        if (player?.isEnded != true) {
            binding.childContainer.isInvisible = true
            return
        }

        if (composeContentsData.isNotNull) {
            setTrailerView()
        } else if (nextEpisodeUiModel.isNull) {
            showOtherProducts()
        } else {
            if (nextEpisodeUiModel?.isValidPlayback() == true) {
                setNextPlayerView()
            } else {
                setNextPurchaseView()
            }
        }
        binding.childContainer.isVisible = true
    }

    /**
     * Checks run in order and any failure hides the menu: player and next episode present,
     * controls and dim hidden, state not ended, released or error, then shouldShow with running
     * time and current time in seconds.
     */
    private fun invalidateShortMenu() {
        if (player.isNull || nextEpisodeUiModel.isNull) {
            nextEpisodeShortMenu.hide()
            return
        }

        if (isControlVisible || isDimmedVisible) {
            nextEpisodeShortMenu.hide()
            return
        }

        // Copied to a local so that the later null check can smart-cast it.
        val readOnlyPlayer = player
        val state = readOnlyPlayer?.playerState
        val isEnded = state?.isEnded == true || state?.isReleased == true || state?.isError == true

        if (isEnded) {
            nextEpisodeShortMenu.hide()
            return
        }

        if (readOnlyPlayer != null && nextEpisodeShortMenu.shouldShow(readOnlyPlayer.runningTimeToSec, readOnlyPlayer.currentPlayTimeToSec)) {
            nextEpisodeShortMenu.show()
        } else {
            nextEpisodeShortMenu.hide()
        }
    }

    private fun removeChildView(childView: View) = binding.childContainer.removeView(childView)

    /**
     * Null goes to the default screen; otherwise the model's title and list pair fills the related
     * screen.
     */
    private fun setBundleProductsRelatedView(bundleProducts: BundleProductsResultUiModel?) = when {
        bundleProducts.isNull -> setDefaultView()
        else -> setRelatedView(bundleProducts!!.titleWithOtherProductListPair)
    }

    /**
     * Builds the default screen once, wires it to componentListener, and re-adds the cached
     * instance on later calls.
     */
    private fun setDefaultView() {
        currentAddedChildView?.let {
            removeChildView(it)
        }

        defaultView = (defaultView ?: PlayerCompletionDefaultView(context).apply {
            setPlayerCompletionControlViewListener(componentListener)
        }).also {
            addChildView(it)
        }
    }

    private var nextPlayView: PlayerCompletionNextPlayView? = null
    /**
     * The cached instance is refreshed with the current next episode on every call, not only when
     * first built.
     */
    private fun setNextPlayerView() {
        currentAddedChildView?.let {
            removeChildView(it)
        }

        nextPlayView = (nextPlayView ?: PlayerCompletionNextPlayView(context).apply {
            setPlayerCompletionControlViewListener(componentListener)
        }).apply {
            nextEpisodeUiModel?.run { update(this) }
        }.also {
            addChildView(it)
        }
    }

    private var nextPurchaseView: PlayerAdjacentEpisodeShortInfoView? = null
    private fun setNextPurchaseView() {
        currentAddedChildView?.let {
            removeChildView(it)
        }

        // The listener and viewing type are set inside the creation block only; the model and title are refreshed on every call.
        nextPurchaseView = (nextPurchaseView ?: PlayerAdjacentEpisodeShortInfoView(context).apply {
            setListener(object : PlayerAdjacentEpisodeShortInfoView.Listener {
                override fun onPurchaseEpisode(model: AdjacentEpisodeUiModel, needLogin: Boolean) {
                    componentListener.onPurchaseNextEpisode(model, needLogin)
                    AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.BUY)
                }

                override fun onViewEpisode(model: AdjacentEpisodeUiModel) {
                    componentListener.onPlayNextEpisode(model)
                    AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.PLAY)
                }

                override fun onReplayClick() {
                    componentListener.onReplay()
                    AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.REPLAY)
                }

                override fun onCloseClick(model: AdjacentEpisodeUiModel) {
                    componentListener.onFinishPlayer()
                    AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.NEXT_EPISODE, NewAction.CLOSE)
                }
            })
            setAdjacentEpisodeUiModel(nextEpisodeUiModel)
            setCurrentEpisodeTitle(currentEpisodeTitle)
            setViewingType(PlayerAdjacentEpisodeShortInfoView.ViewingType.AFTER_PLAY_COMPLETION)
        }).also { addChildView(it) }.apply {
            setAdjacentEpisodeUiModel(nextEpisodeUiModel)
            setCurrentEpisodeTitle(currentEpisodeTitle)
            // show is called on every swap-in, after the model and title have been refreshed.
            show()
        }
    }

    private var defaultView: PlayerCompletionDefaultView? = null

    /**
     * Shares the cached relatedView with setRelatedView, filling it with recommendations instead
     * of bundle products.
     */
    private fun setRecommendRelatedView(recommendProducts: Pair<String, List<RecommendProductDataUiModel>>?) = when {
        recommendProducts.isNull -> setDefaultView()

        else -> {

            currentAddedChildView?.let { removeChildView(it) }

            relatedView = (relatedView ?: PlayerCompletionRelatedView(context).apply {
                setPlayerCompletionControlViewListener(componentListener)
            }).apply {
                updateRecommendProducts(recommendProducts)
            }.also {
                addChildView(it)
            }
        }
    }

    private var relatedView: PlayerCompletionRelatedView? = null
    /**
     * Same cached relatedView as the recommendation path, filled with the bundle title and list
     * pair.
     */
    private fun setRelatedView(bundleProducts: Pair<String, List<BundleProductListItemUiModel>>) {
        currentAddedChildView?.let {
            removeChildView(it)
        }

        relatedView = (relatedView ?: PlayerCompletionRelatedView(context).apply {
            setPlayerCompletionControlViewListener(componentListener)
        }).apply { updateBundleProducts(bundleProducts) }.also { addChildView(it) }
    }

    private var trailerView: PlayerCompletionTrailerView? = null
    /**
     * Passes the stored compose data and trailer info to the trailer screen together on every
     * call.
     */
    private fun setTrailerView() {
        currentAddedChildView?.let { removeChildView(it) }

        trailerView = (trailerView ?: PlayerCompletionTrailerView(context).apply {
            playerCompletionControlViewListener = componentListener
        }).apply { update(composeContentsData, trailerInfo) }.also { addChildView(it) }
    }

    /**
     * Listeners added here receive every event that the child screens report through
     * componentListener.
     */
    fun addListener(listener: CompletionListener?) = eventDispatcher.addListener(listener)

    /**
     * Starts the one-second short-menu loop; onDetachedFromWindow clears every queued message to
     * stop it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        tickHandler.sendEmptyMessage(HANDLER_MESSAGE_REFRESH)
    }

    /**
     * The short menu never overlaps the player controls: it is hidden while they show and
     * rechecked once they go away.
     */
    override fun onControlVisibilityChanged(visibility: Boolean) {
        if (visibility) {
            nextEpisodeShortMenu.hide()
        } else {
            invalidateShortMenu()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        tickHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Dimming follows the same rule as the controls: hide while dimmed, recheck when the dim is
     * removed.
     */
    override fun onDimmedVisibilityChanged(visibility: Boolean) {
        if (visibility) {
            nextEpisodeShortMenu.hide()
        } else {
            invalidateShortMenu()
        }
    }

    /**
     * Each player gets its own listener instance, so the previous state starts at IDLE; the
     * screens are refreshed at once for the player's current state.
     */
    override fun onSetPlayer(player: ReadOnlyPlayer) {
        player.addPlayerEventListener(PlayerEventListenerImpl())
        invalidateCompletionViews()
    }

    /**
     * While the player is ended every touch is consumed here, so the base class does not handle
     * touches over the completion screen.
     */
    override fun onTouchEvent(event: MotionEvent?) = when {
        player?.isEnded == true -> true
        else -> super.onTouchEvent(event)
    }

    /**
     * Recommendations win over bundle products, which win over the default screen. Example: both
     * lists set shows recommendations titled from the current category.
     */
    fun showOtherProducts() = when {
        recommendProductDataUiModels.isNotNull -> setRecommendRelatedView(Pair.create(getRecommendTitle(), recommendProductDataUiModels))
        bundleProductsResultUiModel.isNotNull -> setBundleProductsRelatedView(bundleProductsResultUiModel)
        else -> setDefaultView()
    }

    /**
     * Stores bundle products and category, then re-runs the full screen choice.
     */
    fun updateBundleProducts(bundleProductsResultUiModel: BundleProductsResultUiModel?, category: Category) {
        this.bundleProductsResultUiModel = bundleProductsResultUiModel
        this.category = category
        invalidateCompletionViews()
    }

    /**
     * Takes the trailer-only refresh, so the short menu and the other screens are left as they
     * are.
     */
    fun updateComposeContentsData(composeContentsData: ComposeContentsData?, trailerInfo: TrailerInfo?) {
        this.composeContentsData = composeContentsData
        this.trailerInfo = trailerInfo
        invalidateCompletionTrailerView()
    }

    /**
     * The fields are stored even for a null episode, but then nothing is refreshed, so the screen
     * and short menu keep their previous content until the next refresh.
     */
    fun updateNextEpisode(currentEpisodeTitle: String?, nextEpisodeUiModel: AdjacentEpisodeUiModel?) {
        this.nextEpisodeUiModel = nextEpisodeUiModel
        this.category = Category.TV
        this.currentEpisodeTitle = currentEpisodeTitle

        if (nextEpisodeUiModel.isNull) {
            return
        }

        nextEpisodeShortMenu.adjacentEpisodeUiModel = nextEpisodeUiModel
        invalidateCompletionViews()
    }

    /**
     * Stores recommendations and category, then re-runs the full screen choice.
     */
    fun updateRecommendProducts(recommendProductDataUiModels: List<RecommendProductDataUiModel>?, category: Category) {
        this.recommendProductDataUiModels = recommendProductDataUiModels
        this.category = category
        invalidateCompletionViews()
    }
    // endregion member method
}
