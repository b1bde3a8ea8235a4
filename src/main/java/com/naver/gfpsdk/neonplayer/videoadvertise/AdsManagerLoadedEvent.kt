package com.naver.gfpsdk.neonplayer.videoadvertise

/**
 * NaverAdLoader delivers this to every AdLoadedListener after a VAST response processes
 * successfully.
 */
interface AdsManagerLoadedEvent {
    /**
     * Returns an intialized AdsManager ready to start the requested ads.
     *
     * @return  [AdManager]를 반환합니다.
     */
    fun getAdManager(): AdManager?

    /**
     * 광고 요청 시 설정한 사용자 요청 컨텍스트를 반환합니다.
     *
     * @return [Any]
     */
    fun getUserRequestContext(): Any?
}
