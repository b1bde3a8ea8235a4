/*
 * Forwards click-log events to an INidNClicks implementation registered through init. Until init
 * has run, every send method returns false and nothing is forwarded. Every method is @Synchronized
 * on this object, so registration and sends each hold the same lock.
 */
package com.navercorp.nid.nclicks

import androidx.annotation.Keep

@Suppress("UNUSED")
@Keep
public object NidNClicks {
    /**
     * NClickInterface
     */
    private var nClickInterface: INidNClicks? = null

    @Synchronized
    @JvmStatic
    public fun send(serviceCode: String): Boolean {
        // The Elvis operator returns false when no implementation is set, which is the same value
        // a failed send would give.
        return nClickInterface?.send(serviceCode) ?: false
    }

    @Synchronized
    @JvmStatic
    public fun send(serviceCode: String, rank: Int): Boolean {
        return nClickInterface?.send(serviceCode, rank) ?: false
    }

    @Synchronized
    @JvmStatic
    public fun send(serviceCode: String, tag: String): Boolean {
        return nClickInterface?.send(serviceCode, tag) ?: false
    }

    /**
     * NClickInterface 를 구현한 구현체를 설정하는 메소드
     *
     * @param nClickInterface
     */
    @Synchronized
    @JvmStatic
    public fun init(nClickInterface: INidNClicks) {
        NidNClicks.nClickInterface = nClickInterface
    }


    @Synchronized
    @JvmStatic
    public fun sendWithParam(serviceCode: String, parameter: String): Boolean {
        return nClickInterface?.sendWithParam(serviceCode, parameter) ?: false
    }

    @Synchronized
    @JvmStatic
    public fun sendWithParamAndUrl(serviceCode: String, parameter: String, url: String): Boolean {
        // Parameter and URL are passed through unchanged, in the same order the interface declares
        // them.
        return nClickInterface?.sendWithParamAndUrl(
            serviceCode,
            parameter,
            url
        ) ?: false
    }

    @Synchronized
    @JvmStatic
    public fun sendWithTheme(serviceCode: String, themeId: String, themeType: String): Boolean {
        return nClickInterface?.sendWithTheme(serviceCode, themeId, themeType) ?: false
    }
}
