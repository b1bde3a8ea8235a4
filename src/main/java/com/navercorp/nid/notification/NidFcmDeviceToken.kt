package com.navercorp.nid.notification

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

/**
 * 네이버 앱 내 등록된 FCM Key(Firebase와 통신하는 토큰, 푸시 토큰)를 관리
 */
@Keep
object NidFcmDeviceToken {

    /**
     * Stays null until inject is called, so get returns null before then; a later inject replaces
     * the earlier implementation.
     */
    private var instance: INidFcmDeviceToken? = null

    /**
     * 앱에 등록된 FCM Key(Firebase와 통신하는 토큰, 푸시 토큰)을 반환하는 메소드.
     *
     * @return 등록된 FCM Key(Firebase와 통신하는 토큰, 푸시 토큰)을 반환한다.
     */
    @JvmStatic
    fun get() : String? {
        synchronized(NidFcmDeviceToken::class.java) {
            return instance?.get()
        }
    }

    /**
     * FCM Key(Firebase와 통신하는 토큰, 푸시 토큰)을 관리하는 인터페이스(INidFcmDeviceToken)를
     * 명시적으로 주입한다.
     *
     * @param fcmDeviceToken FCM Key(Firebase와 통신하는 토큰, 푸시 토큰)의 인터페이스를 주입.
     */
    @JvmStatic
    @Synchronized
    fun inject(fcmDeviceToken: INidFcmDeviceToken) {
        instance = fcmDeviceToken
    }
}
