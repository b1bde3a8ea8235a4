/*
 * Binds RankingApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.RankingApi

object RankingApiUrl : ApiUrl(Apis.Host.SERIES_ON, RankingApi::class.java)
