/*
 * Binds PlayInfoApi to the RMCMV host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.PlayInfoApi

object PlayInfoApiUrl : ApiUrl(Apis.Host.RMCMV, PlayInfoApi::class.java)
