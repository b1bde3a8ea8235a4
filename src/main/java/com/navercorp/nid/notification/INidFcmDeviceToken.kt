package com.navercorp.nid.notification

import androidx.annotation.Keep

/**
 * 네이버 앱 내 등록된 FCM Key(Firebase와 통신하는 토큰, 푸시 토큰)의 인터페이스.
 */
@Keep
interface INidFcmDeviceToken {
    /**
     * 앱에 등록된 FCM Key(Firebase와 통신하는 토큰값)을 반환하는 메소드
     *
     * @return 등록된 FCM Key를 반환한다.
     */
    fun get(): String?
}
