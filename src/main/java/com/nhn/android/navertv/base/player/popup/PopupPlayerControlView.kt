/*
 * Control overlay for the popup player. It inflates its own layout and sends every button press
 * through one click handler, which maps the view id to a dispatch call on the registered Listener
 * objects. When a player is attached, a player event listener redraws the play/pause buttons
 * whenever the player state or buffering changes. It removes itself when the player reports
 * release. The play/pause state depends on three inputs: whether a player is set, whether it is
 * buffering, and whether the controls are visible. NClickImpl is a Listener that turns each click
 * into a statistics event.
 */
package com.nhn.android.navertv.base.player.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewPopupPlayerControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.player.constants.PlayerState
import com.nhn.android.navertv.base.player.controller.view.PlayerControlView
import com.nhn.android.navertv.base.player.player.PlayerEventListener
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.utils.extensions.isNull

class PopupPlayerControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PlayerControlView(context, attrs, defStyleAttr) {

    /**
     * Every callback has an empty default body, so an implementer overrides only the clicks it
     * cares about.
     */
    interface Listener {
        fun onCloseClick() {}

        fun onBackClick() {}

        fun onPlayClick() {}

        fun onPauseClick() {}

        fun onRewindClick() {}

        fun onForwardClick() {}

        /**
         * Each dispatch method sends one kind of click to all registered listeners through the
         * inherited dispatchAll.
         */
        class EventDispatcher: BaseEventDispatcher<Listener>() {

            fun dispatchCloseClick() {
                dispatchAll {
                    it.onCloseClick()
                }
            }

            fun dispatchBackClick() {
                dispatchAll {
                    it.onBackClick()
                }
            }

            fun dispatchPlayClick() {
                dispatchAll {
                    it.onPlayClick()
                }
            }

            fun dispatchPauseClick() {
                dispatchAll {
                    it.onPauseClick()
                }
            }

            fun dispatchRewindClick() {
                dispatchAll {
                    it.onRewindClick()
                }
            }

            fun dispatchForwardClick() {
                dispatchAll {
                    it.onForwardClick()
                }
            }
        }
    }

    /**
     * Close and back are logged under the POPUP_PLAYER screen, while play, pause, rewind and
     * forward are logged under the shared PLAYER screen.
     */
    class NClickImpl: Listener {

        override fun onCloseClick() {
            // n로그 전송: [POPUP_PLAYER.CONTROLLER.CLOSE]
            AceClientManager.INSTANCE.sendNClick(NewScreen.POPUP_PLAYER, NewCategory.CONTROLLER, NewAction.CLOSE)
        }

        override fun onBackClick() {
            // n로그 전송: [POPUP_PLAYER.CONTROLLER.BACK]
            AceClientManager.INSTANCE.sendNClick(NewScreen.POPUP_PLAYER, NewCategory.CONTROLLER, NewAction.BACK)
        }

        override fun onPlayClick() {
            // n로그 전송: [PLAYER.CONTROLLER.PLAY]
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.PLAY)
        }

        override fun onPauseClick() {
            // n로그 전송: [PLAYER.CONTROLLER.PAUSE]
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.PAUSE)
        }

        override fun onRewindClick() {
            // n로그 전송: [PLAYER.CONTROLLER.REWIND]
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.REWIND)
        }

        override fun onForwardClick() {
            // n로그 전송: [PLAYER.CONTROLLER.FAST_FORWARD]
            AceClientManager.INSTANCE.sendNClick(NewScreen.PLAYER, NewCategory.CONTROLLER, NewAction.FAST_FORWARD)
        }
    }

    /**
     * Inflated with attachToParent = true, so the layout's views become children of this control
     * view.
     */
    private val binding = ViewPopupPlayerControlBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * One listener instance serves all six buttons; OnClickListenerImpl tells them apart by view
     * id.
     */
    private val onClickListener = OnClickListenerImpl()
    private val eventDispatcher = Listener.EventDispatcher()

    init {
        binding.run {
            popupBackButton.setOnClickListener(onClickListener)
            popupCloseButton.setOnClickListener(onClickListener)
            playButton.setOnClickListener(onClickListener)
            pauseButton.setOnClickListener(onClickListener)
            rewindButton.setOnClickListener(onClickListener)
            forwardButton.setOnClickListener(onClickListener)
        }

        // Starts hidden; it only becomes visible when onControlVisibilityChanged(true) is called.
        visibility = INVISIBLE
    }

    fun addListener(listener: Listener) {
        eventDispatcher.addListener(listener)
    }

    fun removeListener(listener: Listener) {
        eventDispatcher.removeListener(listener)
    }

    /**
     * The play/pause container is recomputed before the whole view is shown or hidden, so it never
     * appears with stale state.
     */
    override fun onControlVisibilityChanged(visible: Boolean) {
        invalidatePlayPauseButton()
        visibility = if (visible) VISIBLE else INVISIBLE
    }

    /**
     * A new PlayerEventListenerImpl is registered on every call, and each one stays attached until
     * the player reports a released state.
     */
    override fun onSetPlayer(player: ReadOnlyPlayer) {
        player.addPlayerEventListener(PlayerEventListenerImpl())
        invalidatePlayPauseButton()
    }

    /**
     * Either the whole play/pause container is hidden, or exactly one of the two buttons is shown.
     * For example, with a player set, not buffering, controls visible and isPlaying() true, the
     * play button is hidden, the pause button is shown and the container is visible.
     */
    private fun invalidatePlayPauseButton() {
        // The short-circuit order means player!! is reached only after the null check has passed;
        // buffering or hidden controls also hide the container.
        if (player.isNull() || player!!.isBuffering() || !isControlVisible) {
            binding.playPauseButtonContainer.visibility = INVISIBLE
            return
        }

        val isPlaying = player!!.isPlaying()
        binding.playButton.visibility = if (isPlaying) INVISIBLE else VISIBLE
        binding.pauseButton.visibility = if (isPlaying) VISIBLE else INVISIBLE
        binding.playPauseButtonContainer.visibility = VISIBLE
    }

    /**
     * An inner class, so it can read the view's player and redraw its buttons.
     */
    private inner class PlayerEventListenerImpl : PlayerEventListener {
        override fun onPlayerStateChanged(playerState: PlayerState) {
            // 플레이어 상태가 변경되었으므로 재생/정지 버튼 상태 갱신
            invalidatePlayPauseButton()

            // 플레이어가 Release 되면 리스너 회수
            if (playerState.isReleased) {
                // Detaching on release stops a finished player from driving this view and lets the
                // listener be collected.
                player?.removePlayerEventListener(this)
            }
        }

        /**
         * The index and bufferingTime arguments are ignored; any change in buffering simply
         * triggers a redraw.
         */
        override fun onBufferingStateChanged(index: Int, isBuffering: Boolean, bufferingTime: Long) {
            /** 버퍼링 상태가 변경되었으므로 재생/정지 버튼 상태 갱신 */
            invalidatePlayPauseButton()
        }
    }

    private inner class OnClickListenerImpl : View.OnClickListener {
        override fun onClick(v: View) {
            // Clicks on any other view id fall through without dispatching anything.
            when (v.id) {
                R.id.play_button -> eventDispatcher.dispatchPlayClick()
                R.id.pause_button -> eventDispatcher.dispatchPauseClick()
                R.id.rewind_button -> eventDispatcher.dispatchRewindClick()
                R.id.forward_button -> eventDispatcher.dispatchForwardClick()
                R.id.popup_back_button -> eventDispatcher.dispatchBackClick()
                R.id.popup_close_button -> eventDispatcher.dispatchCloseClick()
            }
        }

    }
}
