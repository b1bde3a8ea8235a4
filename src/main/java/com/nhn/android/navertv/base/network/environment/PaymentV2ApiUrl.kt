/*
 * Binds PaymentApiV2 to the SERIES_ON host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.PaymentApiV2

object PaymentV2ApiUrl : ApiUrl(Apis.Host.SERIES_ON, PaymentApiV2::class.java)
