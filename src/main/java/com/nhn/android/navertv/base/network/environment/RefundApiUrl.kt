/*
 * Binds RefundApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.RefundApi

object RefundApiUrl : ApiUrl(Apis.Host.SERIES_ON, RefundApi::class.java)
