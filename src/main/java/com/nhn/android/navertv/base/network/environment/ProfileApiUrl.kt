/*
 * Binds ProfileApi to the PROFILE host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.ProfileApi

object ProfileApiUrl : ApiUrl(Apis.Host.PROFILE, ProfileApi::class.java)
