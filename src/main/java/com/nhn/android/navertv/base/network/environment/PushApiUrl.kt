/*
 * Binds PushApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.PushApi

object PushApiUrl : ApiUrl(Apis.Host.SERIES_ON, PushApi::class.java)
