/*
 * Base ConstraintLayout for one tutorial page; each subclass states through playerTutorialItem
 * which step it displays.
 */
package com.nhn.android.navertv.base.player.controller.tutorial

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

abstract class PlayerTutorialItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract val playerTutorialItem: PlayerTutorialItem
}
