/*
 * Binds TagApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.TagApi

object TagApiUrl : ApiUrl(Apis.Host.SERIES_ON, TagApi::class.java)
