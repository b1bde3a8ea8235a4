/*
 * Binds MobilePushApi to the NSTORE host, where the dev URL appends an extra path to the host's
 * dev value.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.MobilePushApi

object MobilePushApiUrl : ApiUrl(Apis.Host.NSTORE, MobilePushApi::class.java) {
    override val dev: String
        get() = host.dev + "vodApp/v1/device/"
}
