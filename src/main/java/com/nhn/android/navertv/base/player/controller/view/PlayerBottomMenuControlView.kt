/*
 * Draws the player's bottom control bar (lock, unlock, previous and next episode, episode list,
 * more) and turns each tap into requests on the inherited controlHandler plus an event sent to
 * every registered Listener. Assigning sourceType, mediaType or either adjacent episode model
 * re-runs private invalidate methods, which recompute visibility, enabled state, layout
 * constraints and title visibility from the current values. The base class's control-visibility
 * and lock callbacks then set the same views again from the lock state and mediaType. NClickImpl
 * is one Listener that reports each event as a statistics click.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.databinding.ViewPlayerBottomMenuControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.model.AdjacentEpisodeUiModel
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier

class PlayerBottomMenuControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PlayerControlView(context, attrs, defStyleAttr) {

    /**
     * Assigned only outside edit mode; the edit-mode branch of initView inflates a preview layout
     * and leaves this and windowInsetApplier unassigned.
     */
    private lateinit var binding: ViewPlayerBottomMenuControlBinding
    private lateinit var windowInsetApplier: PlayerWindowInsetApplier

    /**
     * Holds the listeners added through addListener; each tap handler below sends its event to all
     * of them.
     */
    private val eventDispatcher = Listener.EventDispatcher()

    /**
     * A trailer source hides the whole bar even while the controls are shown; the setter
     * re-evaluates this at once.
     */
    var sourceType: SourceType? = null
        set(value) {
            field = value
            invalidateRootVisibility()
        }

    /**
     * The initializer does not run the setter, so the three invalidations first run on the first
     * explicit assignment.
     */
    var mediaType = MediaType.MOVIE
        set(value) {
            field = value
            invalidateEpisodeButtons()
            invalidateConstraints()
            invalidateButtonTitleVisibility()
        }

    /**
     * A null model disables the previous button and its title, and taps on it dispatch nothing.
     */
    var previousEpisodeUiModel: AdjacentEpisodeUiModel? = null
        set(value) {
            field = value
            invalidateEpisodeButtons()
        }
    var nextEpisodeUiModel: AdjacentEpisodeUiModel? = null
        set(value) {
            field = value
            invalidateEpisodeButtons()
        }

    init {
        initView()
    }

    private fun initView() {
        if (isInEditMode) {
            inflate(context, R.layout.view_player_bottom_menu_control, this)
            return
        }

        binding =
            ViewPlayerBottomMenuControlBinding.inflate(LayoutInflater.from(context), this, true)
                .apply {
                    // Locking also schedules the control layout to hide, then tells listeners the
                    // new state is locked (true).
                    lockButtonContainer.setOnSingleClickListener {
                        controlHandler.requestLockControl()
                        controlHandler.requestHideControlLayoutDelayed()

                        eventDispatcher.dispatchLockStateChanged(true)
                    }
                    unlockButtonContainer.setOnSingleClickListener {
                        controlHandler.requestUnlockControl()
                        controlHandler.requestHideControlLayoutDelayed()

                        eventDispatcher.dispatchLockStateChanged(false)
                    }
                    previousButtonContainer.setOnSingleClickListener {
                        // The let guard makes a tap do nothing when there is no previous episode;
                        // otherwise the controls hide before listeners get the model.
                        previousEpisodeUiModel?.let {
                            controlHandler.requestHideControlLayout()
                            eventDispatcher.dispatchPrevEpisodeClick(it)
                        }
                    }
                    episodeListButtonContainer.setOnSingleClickListener {
                        eventDispatcher.dispatchEpisodeListClick()
                    }
                    nextButtonContainer.setOnSingleClickListener {
                        nextEpisodeUiModel?.let {
                            controlHandler.requestHideControlLayout()
                            eventDispatcher.dispatchNextEpisodeClick(it)
                        }
                    }
                    moreButtonContainer.setOnSingleClickListener {
                        eventDispatcher.dispatchMoreButtonClick()
                    }
                }

        // Insets reaching onApplyWindowInsets are handed to this applier before the default
        // handling.
        windowInsetApplier = PlayerWindowInsetApplier(binding.root)
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        windowInsetApplier.apply(insets)
        return super.onApplyWindowInsets(insets)
    }

    override fun onControlVisibilityChanged(visible: Boolean) {
        // Example: visible true with sourceType null shows the bar; visible true with a trailer
        // source hides it; visible false always hides it.
        binding.rootContainer.isVisible = visible && !(sourceType?.isTrailer ?: false)
    }

    /**
     * Locked shows only the unlock button. Unlocked shows lock and more, and the three episode
     * buttons only for BROADCASTING; a MOVIE bar shows lock and more only.
     */
    override fun onLockStateChanged(locked: Boolean) {
        binding.unlockButtonContainer.isVisible = locked
        binding.lockButtonContainer.isVisible = !locked
        binding.previousButtonContainer.isVisible = !locked && mediaType == MediaType.BROADCASTING
        binding.episodeListButtonContainer.isVisible = !locked && mediaType == MediaType.BROADCASTING
        binding.nextButtonContainer.isVisible = !locked && mediaType == MediaType.BROADCASTING
        binding.moreButtonContainer.isVisible = !locked
    }

    /**
     * Visibility here ignores the lock state, which onLockStateChanged applies separately. Network
     * connectivity is read only when this runs, which happens only from the mediaType and
     * episode-model setters.
     */
    private fun invalidateEpisodeButtons() {
        binding.previousButtonContainer.isVisible = mediaType == MediaType.BROADCASTING
        binding.previousButtonContainer.isEnabled = previousEpisodeUiModel.isNotNull()
        binding.previousButton.isEnabled = previousEpisodeUiModel.isNotNull()
        binding.previousButtonTitle.isEnabled = previousEpisodeUiModel.isNotNull()

        binding.nextButtonContainer.isVisible = mediaType == MediaType.BROADCASTING
        binding.nextButtonContainer.isEnabled = nextEpisodeUiModel.isNotNull()
        binding.nextButton.isEnabled = nextEpisodeUiModel.isNotNull()
        binding.nextButtonTitle.isEnabled = nextEpisodeUiModel.isNotNull()

        binding.episodeListButtonContainer.isVisible = mediaType == MediaType.BROADCASTING
        binding.episodeListButtonContainer.isEnabled = NetworkUtils.isNetworkConnected()
        binding.episodeListButton.isEnabled = NetworkUtils.isNetworkConnected()
        binding.episodeListButtonTitle.isEnabled = NetworkUtils.isNetworkConnected()
    }

    /**
     * Starts from the container's current constraints, so each call builds on earlier changes.
     * MOVIE drops the lock button's right anchor and adds the lock-to-more gap as the more
     * button's start margin; BROADCASTING drops the lock button's left anchor; any other type
     * leaves constraints unchanged.
     */
    private fun invalidateConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.rootContainer)
        when (mediaType) {
            MediaType.MOVIE -> {
                constraintSet.clear(binding.lockButtonContainer.id, ConstraintSet.RIGHT)
                constraintSet.setMargin(
                    binding.moreButtonContainer.id,
                    ConstraintSet.START,
                    ResourceUtils.getDimensionPixelSize(context, R.dimen.gap_between_lock_and_more)
                )
            }
            MediaType.BROADCASTING -> {
                constraintSet.clear(binding.lockButtonContainer.id, ConstraintSet.LEFT)
            }
            else -> {}
        }
        constraintSet.applyTo(binding.rootContainer)
    }

    /**
     * Tablets and the EXPAND full-screen mode show every title. Otherwise only a MOVIE shows the
     * lock and more titles; for example a phone in another mode with BROADCASTING hides all five.
     */
    private fun invalidateButtonTitleVisibility() {
        val isTablet = DisplayUtils.isTablet()
        val isExpandMode =
            FullScreenMode.getCurrentFullScreenMode(context) == FullScreenMode.EXPAND

        binding.lockButtonTitle.isVisible = isTablet || isExpandMode || mediaType == MediaType.MOVIE
        binding.previousButtonTitle.isVisible = isTablet || isExpandMode
        binding.episodeListButtonTitle.isVisible = isTablet || isExpandMode
        binding.nextButtonTitle.isVisible = isTablet || isExpandMode
        binding.moreButtonTitle.isVisible = isTablet || isExpandMode || mediaType == MediaType.MOVIE
    }

    /**
     * Applies the same trailer rule as onControlVisibilityChanged, but uses the base class's
     * current isControlVisible because no visibility argument is passed here.
     */
    private fun invalidateRootVisibility() {
        val isVideo = sourceType?.isTrailer ?: false

        binding.rootContainer.isVisible = isControlVisible && !isVideo
    }

    /**
     * The nullable listener is passed straight to the base dispatcher, which decides how null or
     * duplicate entries are handled.
     */
    fun addListener(listener: Listener?) {
        eventDispatcher.addListener(listener)
    }

    fun removeListener(listener: Listener?) {
        eventDispatcher.removeListener(listener)
    }

    /**
     * Every callback has an empty default body, so an implementation overrides only the events it
     * needs.
     */
    interface Listener {
        fun onLockStateChanged(locked: Boolean) {}

        fun onPrevEpisodeClick(previousEpisodeUiModel: AdjacentEpisodeUiModel) {}

        fun onNextEpisodeClick(nextEpisodeUiModel: AdjacentEpisodeUiModel) {}

        fun onEpisodeListClick() {}

        fun onMoreButtonClick() {}

        /**
         * Each dispatch method wraps exactly one Listener callback in dispatchAll, passing its
         * argument through unchanged.
         */
        class EventDispatcher : BaseEventDispatcher<Listener>() {
            fun dispatchLockStateChanged(locked: Boolean) {
                dispatchAll {
                    it.onLockStateChanged(locked)
                }
            }

            fun dispatchPrevEpisodeClick(previousEpisodeUiModel: AdjacentEpisodeUiModel) {
                dispatchAll {
                    it.onPrevEpisodeClick(previousEpisodeUiModel)
                }
            }

            fun dispatchNextEpisodeClick(nextEpisodeUiModel: AdjacentEpisodeUiModel) {
                dispatchAll {
                    it.onNextEpisodeClick(nextEpisodeUiModel)
                }
            }

            fun dispatchEpisodeListClick() {
                dispatchAll {
                    it.onEpisodeListClick()
                }
            }

            fun dispatchMoreButtonClick() {
                dispatchAll {
                    it.onMoreButtonClick()
                }
            }
        }
    }

    /**
     * Sends every event as a click on the PLAYER screen. Lock state maps true to LOCK and false to
     * UNLOCK under CONTROLLER, the more button is reported under SETTING, and the episode models
     * passed in are not used.
     */
    class NClickImpl : Listener {
        override fun onLockStateChanged(locked: Boolean) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.CONTROLLER,
                if (locked) NewAction.LOCK else NewAction.UNLOCK,
            )
        }

        override fun onPrevEpisodeClick(previousEpisodeUiModel: AdjacentEpisodeUiModel) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.EPISODE_PREV,
                NewAction.CLICK,
            )
        }

        override fun onNextEpisodeClick(nextEpisodeUiModel: AdjacentEpisodeUiModel) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.EPISODE_NEXT,
                NewAction.CLICK,
            )
        }

        override fun onEpisodeListClick() {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.EPISODE_LIST,
                NewAction.CLICK,
            )
        }

        override fun onMoreButtonClick() {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING,
                NewAction.CLICK,
            )
        }
    }
}
