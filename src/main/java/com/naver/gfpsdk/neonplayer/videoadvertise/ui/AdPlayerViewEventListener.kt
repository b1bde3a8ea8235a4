/*
 * Two callbacks with no arguments, one for each button's click.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.ui

/**
 * Clicks on the ad player's pause and play buttons.
 */
interface AdPlayerViewEventListener {
    fun onClickPauseButton()

    fun onClickPlayButton()
}
