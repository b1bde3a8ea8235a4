package com.nhn.android.navertv.base.window

import android.graphics.Rect
import android.view.WindowInsets

// 전달받은 WindowInsets 를 각 UI 의 화면 구조(패딩 등)에 반영하기 위한 인터페이스
fun interface WindowInsetApplier {
    /**
     * Insets may be null, so each implementation handles null itself.
     */
    fun apply(insets: WindowInsets?)

    class Padding(val padding: Rect)
    class Margin(val margin: Rect)
}
