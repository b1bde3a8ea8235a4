/*
 * Binds CashApiV2 to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.CashApiV2

object CashV2ApiUrl : ApiUrl(Apis.Host.SERIES_ON, CashApiV2::class.java)
