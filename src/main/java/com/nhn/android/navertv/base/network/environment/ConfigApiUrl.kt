/*
 * Binds ConfigApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.ConfigApi

object ConfigApiUrl : ApiUrl(Apis.Host.SERIES_ON, ConfigApi::class.java)
