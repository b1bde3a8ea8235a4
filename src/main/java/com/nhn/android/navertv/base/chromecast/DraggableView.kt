package com.nhn.android.navertv.base.chromecast

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 드래그 가능 여부와 주어진 좌표가 드래그 가능한 영역인지를 판단하는 뷰이다.
 */
abstract class DraggableView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Implementations decide whether dragging is allowed at all, before any point is checked.
    abstract fun isDraggable(): Boolean

    abstract fun isDraggableViewUnder(
        x: Int,
        y: Int,
    ): Boolean
}
