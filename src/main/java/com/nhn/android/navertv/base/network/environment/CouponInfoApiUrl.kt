/*
 * Binds CouponInfoApi to the NSTORE host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.CouponInfoApi

object CouponInfoApiUrl : ApiUrl(Apis.Host.NSTORE, CouponInfoApi::class.java)
