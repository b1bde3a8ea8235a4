/*
 * Binds NoticeApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.NoticeApi

object NoticeApiUrl : ApiUrl(Apis.Host.SERIES_ON, NoticeApi::class.java)
