/*
 * Forwards confirmed single taps from a GestureDetector to the attached action view, if one is
 * set, and always reports the tap as consumed.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.view.GestureDetector
import android.view.MotionEvent

class AdGestureListener : GestureDetector.SimpleOnGestureListener() {

    var adGestureActionView: AdGestureActionView? = null

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        adGestureActionView?.singleTapConfirmed()
        return true
    }
}
