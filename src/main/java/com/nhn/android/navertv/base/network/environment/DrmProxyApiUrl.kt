/*
 * Binds DrmProxyApi to the DRM_PROXY host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.DrmProxyApi

object DrmProxyApiUrl : ApiUrl(Apis.Host.DRM_PROXY, DrmProxyApi::class.java)
