/*
 * Binds AutoCompleteApi to the AUTO_COMPLETE host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.AutoCompleteApi

object AutoCompleteApiUrl :
    ApiUrl(Apis.Host.AUTO_COMPLETE, AutoCompleteApi::class.java)
