/*
 * Wraps a navigation response whose single product field may be null.
 */
package com.nhn.android.navertv.base.network.client.model.episodes

import com.google.gson.annotations.SerializedName

data class EpisodeNavigationResult(
        @SerializedName("product") val product : EpisodeNavigation?
)
