/*
 * Binds IntegratedLogApi to the INTEGRATED_LOG host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.IntegratedLogApi

object IntegratedLogApiUrl : ApiUrl(Apis.Host.INTEGRATED_LOG, IntegratedLogApi::class.java)
