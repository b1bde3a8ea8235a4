/*
 * errorCode reads through to adErrorCode, so the two always agree; listeners receive the whole
 * event through onAdError.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * An ad failure: when it happened, why, and a message.
 */
class AdErrorEvent(
    val adErrorType: AdErrorType,
    val adErrorCode: AdErrorCode,
    val message: String?
) {
    val errorCode: Int
        get() = adErrorCode.errorCode

    interface AdErrorListener {
        fun onAdError(adErrorEvent: AdErrorEvent)
    }
}
