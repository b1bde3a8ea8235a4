/*
 * Gives every AnimationListener method an empty default body, so implementers override only the
 * animation events they need.
 */
package com.nhn.android.navertv.base.listener

import android.view.animation.Animation

interface SimpleAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
