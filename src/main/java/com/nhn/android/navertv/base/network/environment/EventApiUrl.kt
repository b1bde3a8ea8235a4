/*
 * Binds EventApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.EventApi

object EventApiUrl : ApiUrl(Apis.Host.SERIES_ON, EventApi::class.java)
