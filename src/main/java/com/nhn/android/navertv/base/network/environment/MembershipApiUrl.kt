/*
 * Binds MembershipApi to the SERIES_ON host, except that the dev URL is read from a string
 * resource instead of the host.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.network.client.api.MembershipApi
import com.nhn.android.navertv.base.utils.ResourceUtils

object MembershipApiUrl : ApiUrl(Apis.Host.SERIES_ON, MembershipApi::class.java) {
    override val dev: String
        get() = ResourceUtils.getString(R.string.dev_series_on_app_service)
}
