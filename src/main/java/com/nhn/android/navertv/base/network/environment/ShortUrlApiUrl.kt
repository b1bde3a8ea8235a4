/*
 * Binds ShortUrlApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.ShortUrlApi

object ShortUrlApiUrl : ApiUrl(Apis.Host.SERIES_ON, ShortUrlApi::class.java)
