/*
 * Routes cast status results to one handler whose body is empty, so every status is accepted
 * without any reaction.
 */
package com.nhn.android.navertv.base.chromecast

import com.google.android.gms.common.api.Status

object CastStatusHandler {
    // 상태에 따른 별도 처리는 하지 않는다.
    @JvmStatic
    fun handleStatus(listener: CastPlayerEventListener?, status: Status) {
    }

    @JvmStatic
    fun handleStatusDefault(listener: CastPlayerEventListener?, status: Status) {
        handleStatus(listener, status)
    }
}
