/*
 * Tutorial page that inflates its layout at construction and reports GESTURE_CONTROLLER, the first
 * step, whose next step per getNextItem is BASIC_CONTROLLER.
 */
package com.nhn.android.navertv.base.player.controller.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.nhn.android.navertv.base.databinding.ViewPlayerGestureTutorialItemBinding

class PlayerGestureTutorialItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerTutorialItemView(context, attrs, defStyleAttr) {

    /**
     * With attachToParent set to true, the inflated root is added as a child of this view, unlike
     * the two-argument form used by the other two pages.
     */
    private val binding: ViewPlayerGestureTutorialItemBinding =
        ViewPlayerGestureTutorialItemBinding.inflate(LayoutInflater.from(context), this, true)

    override val playerTutorialItem: PlayerTutorialItem
        get() = PlayerTutorialItem.GESTURE_CONTROLLER
}
