/*
 * Binds TestApi to the MCMS host and makes dev, stage and real all resolve to the host's stage
 * URL, whichever flavor is chosen.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.TestApi
import androidx.annotation.VisibleForTesting

@VisibleForTesting
object TestApiUrl : ApiUrl(Apis.Host.MCMS, TestApi::class.java) {
    override val dev: String
        get() = stage
    override val real: String
        get() = stage
}
