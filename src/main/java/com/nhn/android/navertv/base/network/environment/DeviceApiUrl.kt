/*
 * Binds DeviceApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.DeviceApi

object DeviceApiUrl : ApiUrl(Apis.Host.SERIES_ON, DeviceApi::class.java)
