/*
 * Hosts the subscribe button layout and clips it to a rectangle whose shadow is drawn at reduced
 * opacity. The custom outline provider supplies both the clip shape and the shadow shape. It is
 * attached only outside the layout editor, together with the data binding inflation.
 */
package com.nhn.android.navertv.base.ui.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.databinding.ViewMembershipSubscribeButtonBinding

/**
 * 구독하기 버튼
 *
 */
class MembershipSubscribeButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Outline alpha of 0.2 draws the elevation shadow at 20 percent opacity.
         */
        private const val SHADOW_ALPHA = 0.2f
    }

    private lateinit var binding: ViewMembershipSubscribeButtonBinding

    init {
        initView()
    }

    private fun initView() {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_membership_subscribe_button, this, true)
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_membership_subscribe_button,
                this,
                true
            )

            // With a rectangular outline, clipping keeps children from drawing outside the view's
            // bounds.
            clipToOutline = true
            outlineProvider = ShadowOutLineProvider()
        }
    }

    private class ShadowOutLineProvider : ViewOutlineProvider() {
        /**
         * The outline is built from the current width and height, so it follows the view's size
         * when the outline is rebuilt.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setRect(0, 0, view.width, view.height)
            outline.alpha = SHADOW_ALPHA
        }
    }
}
