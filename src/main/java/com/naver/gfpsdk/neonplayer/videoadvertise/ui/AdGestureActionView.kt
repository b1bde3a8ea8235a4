/*
 * A single method; implementers react only once the tap is confirmed as single.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.ui

/**
 * A view that acts on a confirmed single tap passed on by [AdGestureListener].
 */
interface AdGestureActionView {
    fun singleTapConfirmed()
}
