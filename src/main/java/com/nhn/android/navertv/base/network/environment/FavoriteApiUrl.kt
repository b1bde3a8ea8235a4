/*
 * Binds FavoriteApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.FavoriteApi

object FavoriteApiUrl : ApiUrl(Apis.Host.SERIES_ON, FavoriteApi::class.java)
