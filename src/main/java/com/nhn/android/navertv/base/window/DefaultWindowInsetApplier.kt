/*
 * Pads a view so its content clears the display cutout, adding the cutout's safe insets to the
 * padding the view had when this applier was created.
 */
package com.nhn.android.navertv.base.window

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets

class DefaultWindowInsetApplier(private val view: View) : WindowInsetApplier {
    /**
     * Captured once at construction, so repeated apply calls start from this baseline instead of
     * stacking insets.
     */
    val originalPadding = WindowInsetApplier.Padding(
        Rect(
            view.paddingStart,
            view.paddingTop,
            view.paddingEnd,
            view.paddingBottom
        )
    )

    override fun apply(insets: WindowInsets?) {
        // Below API 28 the view's padding is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }

        val displayCutout = insets?.displayCutout
        // Null insets also restore the original padding; with a cutout, a top padding of 16 and a
        // safeInsetTop of 80 give 96.
        if (displayCutout == null) {
            // DisplayCutout가 없으므로 원래의 패딩을 적용
            view.setPadding(
                originalPadding.padding.left,
                originalPadding.padding.top,
                originalPadding.padding.right,
                originalPadding.padding.bottom
            )
        } else {
            // DisplayCutout이 있으므로 DisplayCutout 크기를 반영한 패딩을 적용
            view.setPadding(
                originalPadding.padding.left + displayCutout.safeInsetLeft,
                originalPadding.padding.top + displayCutout.safeInsetTop,
                originalPadding.padding.right + displayCutout.safeInsetRight,
                originalPadding.padding.bottom + displayCutout.safeInsetBottom
            )
        }
    }
}
