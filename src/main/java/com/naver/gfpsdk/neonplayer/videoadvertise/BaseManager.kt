package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent.AdErrorListener
import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent.AdEventListener
import com.naver.gfpsdk.neonplayer.videoadvertise.player.AdProgressProvider

/**
 * Adds listener management and release on top of ad progress reporting from AdProgressProvider.
 */
interface BaseManager : AdProgressProvider {

    /**
     * 리소스를 해제합니다.
     */
    fun release()

    /**
     * *[AdEventListener]*를 [AdEvent] 리스너 세트에 추가합니다.
     *
     * @param adEventListener [AdEvent] 발생 이벤트 콜백
     */
    fun addAdEventListener(adEventListener: AdEventListener)

    /**
     * [AdEvent] 리스너 세트에 기존 *[AdEventListener]*를 제거합니다.
     *
     * @param adEventListener [AdEvent] 발생 이벤트 콜백
     */
    fun removeAdEventListener(adEventListener: AdEventListener)

    /**
     * [AdErrorListener]를 [AdErrorEvent] 리스너 세트에 추가합니다.
     *
     * @param adErrorListener [AdErrorEvent] 발생 이벤트 콜백
     */
    fun addAdErrorListener(adErrorListener: AdErrorListener)

    /**
     * [AdErrorEvent] 리스너의 셋트로부터 기존의 [AdErrorListener]를 삭제합니다.
     *
     * @param adErrorListener [AdErrorEvent] 발생 이벤트 콜백
     */
    fun removeAdErrorListener(adErrorListener: AdErrorListener)

    /**
     * Declared without arguments, so any setup must come from state the implementation already
     * holds.
     */
    fun init()
}
