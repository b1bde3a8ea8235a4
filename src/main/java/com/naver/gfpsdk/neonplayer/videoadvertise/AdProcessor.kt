/*
 * Works through callbacks: processAdResponse returns nothing and reports either a VastAdInfo
 * through onSuccess or an AdErrorEvent through onFailure.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo

/**
 * Turns an ad response into the ad's information, or an error.
 */
internal interface AdProcessor {
    fun processAdResponse(adResponse: String, dataCallback: DataCallback)

    interface DataCallback {
        fun onSuccess(adInfo: VastAdInfo)

        fun onFailure(adErrorEvent: AdErrorEvent)
    }
}
