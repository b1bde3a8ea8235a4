/*
 * Binds MyApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.MyApi

object MyApiUrl : ApiUrl(Apis.Host.SERIES_ON, MyApi::class.java)
