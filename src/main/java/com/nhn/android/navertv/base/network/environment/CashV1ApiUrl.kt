/*
 * Binds CashApiV1 to the NSTORE host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.CashApiV1

object CashV1ApiUrl : ApiUrl(Apis.Host.NSTORE, CashApiV1::class.java)
