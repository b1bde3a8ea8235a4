/*
 * Binds PurchaseAdditionApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.PurchaseAdditionApi

object PurchaseAdditionApiUrl : ApiUrl(Apis.Host.SERIES_ON, PurchaseAdditionApi::class.java)
