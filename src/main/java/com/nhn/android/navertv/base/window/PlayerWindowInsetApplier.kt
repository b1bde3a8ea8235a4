/*
 * Pads a player view by full-screen mode: SHRINK restores the view's original padding and ignores
 * the cutout, while every other mode hands the insets to a DefaultWindowInsetApplier over the same
 * view.
 */
package com.nhn.android.navertv.base.window

import android.view.View
import android.view.WindowInsets
import com.nhn.android.navertv.base.player.constants.FullScreenMode

class PlayerWindowInsetApplier(
    var view: View
) : WindowInsetApplier {
    private val defaultWindowInsetApplier = DefaultWindowInsetApplier(view)
    /**
     * Shares the inner applier's baseline, so both branches restore the same padding.
     */
    private val originalPadding = defaultWindowInsetApplier.originalPadding

    private fun applyOriginalPadding() {
        view.setPadding(
            originalPadding.padding.left,
            originalPadding.padding.top,
            originalPadding.padding.right,
            originalPadding.padding.bottom
        )
    }

    override fun apply(insets: WindowInsets?) {
        when (FullScreenMode.getCurrentFullScreenMode(view.context)) {
            FullScreenMode.SHRINK -> { // SHRINK 모드일 때는 원래의 패딩으로 설정 (노치를 무시)
                applyOriginalPadding()
            }
            else -> {
                // 그 외 모드에서는 DisplayCutout 크기를 반영한 패딩을 적용
                defaultWindowInsetApplier.apply(insets)
            }
        }
    }
}
