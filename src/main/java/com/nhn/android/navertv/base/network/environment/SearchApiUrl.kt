/*
 * Binds SearchApi to the SEARCH host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.SearchApi

object SearchApiUrl : ApiUrl(Apis.Host.SEARCH, SearchApi::class.java)
