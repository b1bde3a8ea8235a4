/*
 * Binds DetailApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.DetailApi

object DetailApiUrl : ApiUrl(Apis.Host.SERIES_ON, DetailApi::class.java)
