/*
 * A player overlay row holding back, title, cast, popup-player and display-mode buttons, which
 * turns taps into listener events. It stays invisible until the base controller reports the
 * controls as shown, and lock state and source type decide which buttons are shown. Clicks go
 * through one EventDispatcher to every listener added with addListener. The view binding is
 * created in init, and videoTitle, sourceType and the enable methods all touch it, so they must
 * not be called on a view inflated in edit mode, where binding is never assigned.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.chromecast.LifecycleCastButton
import com.nhn.android.navertv.base.constants.PlayerDisplayMode
import com.nhn.android.navertv.base.databinding.ViewPlayerTitleMenuControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.preference.PlayerPreference
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import com.nhn.android.navertv.base.window.PlayerWindowInsetApplier

class PlayerTitleMenuControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : PlayerControlView(context, attrs, defStyleAttr) {

    /* *********************************************************************************************
     * Listener
     ************************************************************************************************/

    interface Listener {
        /**
         * Each callback has an empty default body, so an implementer overrides only the events it
         * needs.
         */
        fun onPlayerFinished() {
        }

        fun onLockStateChanged(locked: Boolean) {
        }

        fun onCastButtonClicked() {
        }

        fun onPopupPlayerChanged() {
        }

        fun onDisplayModeChanged(newDisplayMode: PlayerDisplayMode) {
        }

        /**
         * Each dispatch method relays one event through dispatchAll of BaseEventDispatcher to the
         * listeners added to it.
         */
        class EventDispatcher : BaseEventDispatcher<Listener>() {
            fun dispatchPlayerFinished() {
                dispatchAll {
                    it.onPlayerFinished()
                }
            }

            fun dispatchCastButtonClicked() {
                dispatchAll {
                    it.onCastButtonClicked()
                }
            }

            fun dispatchPopupPlayerChanged() {
                dispatchAll {
                    it.onPopupPlayerChanged()
                }
            }

            fun dispatchDisplayModeChanged(newDisplayMode: PlayerDisplayMode) {
                dispatchAll {
                    it.onDisplayModeChanged(newDisplayMode)
                }
            }
        }
    }

    /**
     * 이벤트 패턴 수집을 위한 리스너
     */
    class NClickImpl : Listener {

        /**
         * Each override sends one NClick statistics event on the player screen, with category and
         * action picked per event.
         */
        override fun onPlayerFinished() {
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.BACK)
        }

        override fun onCastButtonClicked() {
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.CAST_BUTTON, NewAction.CLICK)
        }

        override fun onPopupPlayerChanged() {
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.POPUP_PLAYER)
        }

        override fun onLockStateChanged(locked: Boolean) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.CONTROLLER,
                if (locked) NewAction.LOCK else NewAction.UNLOCK
            )
        }

        /**
         * DEFAULT maps to SELECT_ORIGINAL, and every other mode maps to SELECT_FULL_SCREEN.
         */
        override fun onDisplayModeChanged(newDisplayMode: PlayerDisplayMode) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.SETTING_DISPLAY_RATIO,
                if (newDisplayMode == PlayerDisplayMode.DEFAULT) NewAction.SELECT_ORIGINAL else NewAction.SELECT_FULL_SCREEN
            )
        }
    }

    /* *********************************************************************************************
     * Variables
     ************************************************************************************************/

    private lateinit var binding: ViewPlayerTitleMenuControlBinding
    /**
     * Stays null unless setEnabledCastButton(true) runs while the context is a LifecycleOwner.
     */
    private var lifecycleCastButton: LifecycleCastButton? = null

    /**
     * Assigned during inflation; onApplyWindowInsets reads it, so it must exist before insets
     * arrive.
     */
    private lateinit var windowInsetApplier: PlayerWindowInsetApplier

    /* *********************************************************************************************
     * Variables for property
     ************************************************************************************************/
    private val eventDispatcher = Listener.EventDispatcher()

    /**
     * Seeded once from the stored preference; toggling only changes the policy's in-memory value.
     */
    private val playerDisplayModePolicy: PlayerDisplayModePolicy = PlayerDisplayModePolicy(PlayerPreference.INSTANCE.displayMode)

    var videoTitle: String = ""
        set(value) {
            field = value
            // Writes straight to the binding, so setting it before inflation throws
            // UninitializedPropertyAccessException.
            binding.playerTitle.text = value
        }

    var sourceType: SourceType? = null
        set(value) {
            field = value
            // A new source type can change whether the popup and display-mode buttons take layout
            // space.
            updateButtonContainer()
        }

    /* *********************************************************************************************
     * Constructor
     ************************************************************************************************/

    init {
        // Hidden from construction until onControlVisibilityChanged(true) arrives.
        visibility = INVISIBLE
        initView()
    }

    /* *********************************************************************************************
     * Initialize Method
     ************************************************************************************************/

    private fun initView() {
        // In the layout editor the plain layout is inflated without a binding, so no click
        // handlers or inset applier are set up.
        if (isInEditMode) {
            inflate(context, R.layout.view_player_title_menu_control, this)
        } else {
            binding = ViewPlayerTitleMenuControlBinding.inflate(LayoutInflater.from(context), this, true).apply {
                windowInsetApplier = PlayerWindowInsetApplier(root)
            }

            initBackButton()
            initPopupPlayerButton()
            initVideoTitle()
            initDisplayModeButton()
        }
    }

    private fun initBackButton() {
        binding.playerBackButton.setOnSingleClickListener {
            eventDispatcher.dispatchPlayerFinished()
        }
    }

    private fun initPopupPlayerButton() {
        // Disabled and gone until setEnabledPopupPlayerButton(true); later visibility checks read
        // isEnabled as the on/off flag.
        binding.popupPlayerChangeButton.isEnabled = false
        binding.popupPlayerChangeButton.isGone = true
        binding.popupPlayerChangeButton.setOnSingleClickListener {
            eventDispatcher.dispatchPopupPlayerChanged()
        }
    }

    private fun initVideoTitle() {
        // At this point videoTitle still holds its initial empty value, because the property
        // initializer does not call the setter.
        binding.playerTitle.text = videoTitle
    }

    private fun initDisplayModeButton() {
        // The button is shown only when the current full-screen mode reports expand.
        binding.displayModeChangeButton.isVisible = FullScreenMode.getCurrentFullScreenMode(context).isExpand
        binding.displayModeChangeButton.setBackgroundResource(playerDisplayModePolicy.current.drawableResId)
        binding.displayModeChangeButton.setOnSingleClickListener {
            // Example: from DEFAULT the toggle returns FULL_SCREEN, and pressing again returns
            // DEFAULT.
            val newMode = playerDisplayModePolicy.toggle()
            binding.displayModeChangeButton.setBackgroundResource(newMode.drawableResId)
            eventDispatcher.dispatchDisplayModeChanged(newMode)
            // After a mode change, the controls are asked to hide after a delay through
            // controlHandler.
            controlHandler.requestHideControlLayoutDelayed()
        }
    }

    /* *********************************************************************************************
     * Business Logic Method = Event Control Method
     ************************************************************************************************/

    fun addListener(listener: Listener?) {
        eventDispatcher.addListener(listener)
    }

    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        // Insets are applied to the inflated root before the default handling runs.
        windowInsetApplier.apply(insets)
        return super.onApplyWindowInsets(insets)
    }

    override fun onControlVisibilityChanged(visible: Boolean) {
        visibility = if (visible) VISIBLE else INVISIBLE
    }

    override fun onLockStateChanged(locked: Boolean) {
        // Trailers ignore lock changes, so their button state is left as updateButtonContainer set
        // it.
        if (sourceType?.isTrailer == true) {
            return
        }

        // isInvisible keeps the space of the back button and title, so the row does not shift
        // while locked.
        binding.playerBackButton.isInvisible = locked
        binding.playerTitle.isInvisible = locked
        lifecycleCastButton?.apply {
            // Only applies if a cast button wrapper was created; otherwise the cast button is left
            // as it is.
            isCastButtonVisible = locked.not()
        }
        // Shown again on unlock only if the button was enabled earlier.
        binding.popupPlayerChangeButton.isVisible = binding.popupPlayerChangeButton.isEnabled && locked.not()
        // Unlocking brings the button back only in expand mode, matching initDisplayModeButton.
        binding.displayModeChangeButton.isVisible = locked.not() && FullScreenMode.getCurrentFullScreenMode(context).isExpand
    }

    // Trailers hide the popup and display mode buttons; the display mode button is also hidden in shrink mode
    private fun updateButtonContainer() {
        val isTrailer = sourceType?.isTrailer ?: false
        // Unlike onLockStateChanged, this uses isGone, so a locked or disabled popup button also
        // gives up its layout space.
        binding.popupPlayerChangeButton.isGone = isTrailer || binding.popupPlayerChangeButton.isEnabled.not() || isControlLock
        binding.displayModeChangeButton.isGone = isTrailer || FullScreenMode.getCurrentFullScreenMode(context).isShrink
    }

    fun setEnabledCastButton(enabled: Boolean) {
        if (enabled) {
            (context as? LifecycleOwner)?.let {
                // The wrapper observes the owner's lifecycle so the cast button can follow start
                // and stop; no wrapper is made if the context is not a LifecycleOwner.
                lifecycleCastButton = LifecycleCastButton(context, binding.castButton).apply { it.lifecycle.addObserver(this) }
            }

            // The click event is wired even when no lifecycle wrapper could be created.
            binding.castButton.setOnClickListener {
                eventDispatcher.dispatchCastButtonClicked()
            }
        } else {
            // The observer is removed before the reference is dropped, so the owner's lifecycle no
            // longer drives the cast button.
            lifecycleCastButton?.let {
                (context as? LifecycleOwner)?.lifecycle?.removeObserver(it)
            }
            lifecycleCastButton = null
            binding.castButton.isGone = true
        }
    }

    fun setEnabledPopupPlayerButton(enabled: Boolean) {
        binding.popupPlayerChangeButton.isEnabled = enabled
        // Uses the same rule as lock handling: visible only when enabled and not locked.
        binding.popupPlayerChangeButton.isVisible = binding.popupPlayerChangeButton.isEnabled && isControlLock.not()
    }

    /**
     * 전체화면 정책
     */
    private class PlayerDisplayModePolicy(initialValue: PlayerDisplayMode) {
        /**
         * Only these two modes take part in toggling, in this order.
         */
        private val candidates: Array<PlayerDisplayMode> =
            arrayOf(PlayerDisplayMode.DEFAULT, PlayerDisplayMode.FULL_SCREEN)

        var current: PlayerDisplayMode = initialValue
            private set

        fun toggle(): PlayerDisplayMode {
            // first never throws, since two distinct candidates always include one that differs
            // from current; if current is neither of them, DEFAULT is returned.
            val newMode = candidates.first { it != current }
            current = newMode
            return newMode
        }
    }
}
