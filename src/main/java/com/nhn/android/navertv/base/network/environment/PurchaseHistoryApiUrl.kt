/*
 * Binds PurchaseHistoryApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.PurchaseHistoryApi

object PurchaseHistoryApiUrl : ApiUrl(Apis.Host.SERIES_ON, PurchaseHistoryApi::class.java)
