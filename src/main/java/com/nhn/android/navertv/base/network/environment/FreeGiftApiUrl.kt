/*
 * Binds FreeGiftApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.FreeGiftApi

object FreeGiftApiUrl : ApiUrl(Apis.Host.SERIES_ON, FreeGiftApi::class.java)
