/*
 * Tutorial page that inflates its layout into itself at construction and reports
 * BUTTON_FUNCTION_CONTROLLER, the last step, for which PlayerTutorialItem.getNextItem returns
 * null.
 */
package com.nhn.android.navertv.base.player.controller.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.nhn.android.navertv.base.databinding.ViewPlayerButtonFunctionTutorialBinding

class PlayerButtonFunctionTutorialItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerTutorialItemView(context, attrs, defStyleAttr) {

    private val binding = ViewPlayerButtonFunctionTutorialBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The getter returns a constant, so the step is fixed for the class rather than chosen per
     * instance.
     */
    override val playerTutorialItem: PlayerTutorialItem
        get() = PlayerTutorialItem.BUTTON_FUNCTION_CONTROLLER
}
