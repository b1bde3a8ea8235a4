package com.nhn.android.navertv.player.controller.view

import com.nhn.android.navertv.base.listener.EventDispatcher
import com.nhn.android.navertv.base.player.controller.view.PlayerBrightnessGestureControlView

/**
 * 휘도 변경 이벤트 dispatch ([PlayerBrightnessGestureControlView.BrightnessChangeListener])
 *
 * @param fromBrightness 휘도 변경 전 값
 * @param toBrightness 휘도 변경 후 값
 */
internal class BrightnessChangeDispatch(
    private val fromBrightness: Float,
    private val toBrightness: Float,
) : EventDispatcher.Dispatch<PlayerBrightnessGestureControlView.BrightnessChangeListener> {

    /**
     * Both values are fixed at construction, so every listener receiving this dispatch gets the
     * same from/to pair.
     */
    override fun action(listener: PlayerBrightnessGestureControlView.BrightnessChangeListener) {
        listener.onBrightnessChanged(fromBrightness, toBrightness)
    }
}
