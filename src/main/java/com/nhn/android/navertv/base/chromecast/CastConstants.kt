/*
 * Holds compile-time constants shared by the casting code: string keys agreed with the Chromecast
 * receiver, media type values, the progress report period and the notification skip step. The skip
 * step feeds the notification built by CastOptionsProvider.
 */
package com.nhn.android.navertv.base.chromecast

object CastConstants {

    // Chromecast Receiver와 정의된 키 값입니다.
    const val KEY_METADATA_AUTH_TOKEN = "authToken"
    /**
     * The receiver matches these keys by exact string, so changing a value breaks the agreement
     * with the receiver, while the Kotlin names can be renamed freely.
     */
    const val KEY_METADATA_CONTENT_ID = "cid"
    const val KEY_METADATA_VIDEO_ID = "vid"
    const val KEY_METADATA_USER_ID = "uid"
    const val KEY_METADATA_DEVICE_ID = "did"
    const val KEY_METADATA_RIGHT_TYPE = "rightType"
    const val KEY_METADATA_PURCHASE_ID = "pid"
    const val KEY_METADATA_IP = "ip"
    const val KEY_METADATA_MEDIA_TYPE = "mediaType"
    const val KEY_METADATA_ENABLE_SAVE_PLAY_POSITION = "enableSavePlayPosition"
    const val KEY_METADATA_ENABLE_SAVE_PLAY_PERIOD = "enableSavePlayPeriod"
    const val KEY_METADATA_RIGHT_REQUEST_KEY = "rightRequestKey"
    const val KEY_METADATA_RIGHT_ACQUIRE_TYPE = "rightAcquireType"
    const val KEY_METADATA_SKIP_INTRO_POSITION_SEC = "skipIntroPositionSec"

    const val MEDIA_TYPE_MOVIE = "MOVIE"
    const val MEDIA_TYPE_BROADCAST = "BROADCAST"

    /**
     * 플레이어 플레이 데이터 갱신 주기
     */
    const val PROGRESS_REPORT_PERIOD_MS = 1000L

    /**
     * 캐스트 알림의 스킵 단위를 30초로 설정 함.
     */
    const val CAST_SKIP_STEP_MS = 30000L
}
