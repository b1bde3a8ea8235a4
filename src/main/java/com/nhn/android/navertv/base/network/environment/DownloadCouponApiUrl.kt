/*
 * Binds DownloadCouponApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.DownloadCouponApi

object DownloadCouponApiUrl : ApiUrl(Apis.Host.SERIES_ON, DownloadCouponApi::class.java)
