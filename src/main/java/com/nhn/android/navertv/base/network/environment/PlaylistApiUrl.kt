/*
 * Binds PlaylistApi to the PLAYLIST host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.PlaylistApi

object PlaylistApiUrl : ApiUrl(Apis.Host.PLAYLIST, PlaylistApi::class.java)
