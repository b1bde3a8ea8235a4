/*
 * Callback contract that reports a new visibility value for a cast button.
 */
package com.nhn.android.navertv.base.chromecast

interface CastButtonListener {

    fun onVisibilityChanged(visibility: Int)
}
