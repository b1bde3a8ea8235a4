package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.network.client.api.HomeApiV1

/**
 * The older home API (1.0): all three phases from the NSTORE host, as the other 1.0 APIs.
 */
object HomeV1ApiUrl : ApiUrl(Apis.Host.NSTORE, HomeApiV1::class.java)
