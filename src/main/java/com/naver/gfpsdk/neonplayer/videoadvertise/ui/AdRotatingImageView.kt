/*
 * Image view that spins while it is attached to a window. The rotation animation is loaded once on
 * first attach, started on every attach and cleared on detach, so it stops and restarts along with
 * the view.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.naver.gfpsdk.neonplayer.videoadvertise.R

class AdRotatingImageView(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {

    private val loadingAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.ad_progress_rotate)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation(loadingAnimation)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearAnimation()
    }
}
