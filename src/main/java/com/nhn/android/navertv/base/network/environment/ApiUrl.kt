/*
 * Resolves a base URL for each API phase from an Apis.Host, and pairs it with one service
 * interface class.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.DeveloperOptions

/**
 * API 도메인 주소를 개발, 스테이지, 리얼 환경에 따라 제공한다.
 */
abstract class ApiUrl(val host: Apis.Host, private val service: Class<*>) : ApiPhase {

    override val dev: String
        get() = host.dev

    override val real: String
        get() = host.real

    override val stage: String
        get() = host.stage

    /**
     * Reads the overridable properties rather than host, so a subclass override changes what is
     * returned here.
     */
    fun get(apiFlavor: Apis.Flavor = DeveloperOptions.apiFlavor): String {
        return when (apiFlavor) {
            Apis.Flavor.DEV -> dev
            Apis.Flavor.STAGE -> stage
            Apis.Flavor.REAL -> real
        }
    }

    fun <T> getService(): Class<T> {
        return service as Class<T>
    }
}
