/*
 * Tutorial page that inflates its layout into itself while being constructed and reports
 * BASIC_CONTROLLER, the second step in PlayerTutorialItem order, as the step it shows.
 */
package com.nhn.android.navertv.base.player.controller.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.nhn.android.navertv.base.databinding.ViewPlayerBasicControllerTutorialItemBinding

class PlayerBasicControllerTutorialItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerTutorialItemView(context, attrs, defStyleAttr) {

    /**
     * Inflation runs as a property initializer, so the page content exists once the constructor
     * returns.
     */
    private val binding = ViewPlayerBasicControllerTutorialItemBinding.inflate(LayoutInflater.from(context), this)

    override val playerTutorialItem: PlayerTutorialItem
        get() = PlayerTutorialItem.BASIC_CONTROLLER
}
