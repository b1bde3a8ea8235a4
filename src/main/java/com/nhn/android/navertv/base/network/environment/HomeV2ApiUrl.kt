/*
 * Binds HomeApiV2 to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.HomeApiV2

object HomeV2ApiUrl : ApiUrl(Apis.Host.SERIES_ON, HomeApiV2::class.java)
