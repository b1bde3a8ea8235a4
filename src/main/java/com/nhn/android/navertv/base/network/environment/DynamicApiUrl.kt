/*
 * Binds DynamicApi to the UNKNOWN host entry for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.DynamicApi

object DynamicApiUrl : ApiUrl(Apis.Host.UNKNOWN, DynamicApi::class.java)
