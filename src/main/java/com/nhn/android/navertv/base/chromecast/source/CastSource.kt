package com.nhn.android.navertv.base.chromecast.source

import com.google.android.gms.cast.MediaQueueItem

import annotation.ExposedApi

/**
 * Chromecast 를 통해서 재생할 콘텐츠의 source 정보를 생성한다.
 *
 */
interface CastSource {

    /** Chromecast 재생 동영상 식별자. */
    val videoId: Int

    /** Chromecast 송출에 필요한 영상 URL, 컨텐츠 암호화 정보, 재생기 설정 정보 등을 생성한다. */
    @ExposedApi
    fun create(): MediaQueueItem
}
