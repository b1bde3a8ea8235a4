/*
 * Binds McmsApi to the MCMS host, where the dev URL appends an extra path to the host's dev value.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.McmsApi

object McmsApiUrl : ApiUrl(Apis.Host.MCMS, McmsApi::class.java) {
    override val dev: String
        get() = host.dev + "nStoreVideoMobileApps/nstore/"
}
