/*
 * Binds HomePopupApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.HomePopupApi

object HomePopupApiUrl : ApiUrl(Apis.Host.SERIES_ON, HomePopupApi::class.java)
