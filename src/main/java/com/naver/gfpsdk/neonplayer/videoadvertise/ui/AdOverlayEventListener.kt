/*
 * Callbacks an ad overlay uses to report more and skip clicks, icon clicks and icon impressions.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.ui

interface AdOverlayEventListener {
    fun onClickMoreButton()
    fun onClickSkipButton()
    fun onShowIconView(viewTrackUrls: List<String>?)
    fun onClickIconView(clickThoughUrls: List<String>?, clickTrackingUrls: String?)
}
