/*
 * Binds AppConfigApi to the SERIES_ON host, with the stage phase reusing the real URL.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.AppConfigApi

object AppConfigApiUrl : ApiUrl(Apis.Host.SERIES_ON, AppConfigApi::class.java) {
    override val stage: String
        get() = real
}
