/*
 * Binds CouponDetailApi to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.CouponDetailApi

object CouponDetailApiUrl : ApiUrl(Apis.Host.SERIES_ON, CouponDetailApi::class.java)
