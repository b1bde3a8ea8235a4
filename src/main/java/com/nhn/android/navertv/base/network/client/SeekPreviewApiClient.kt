/*
 * Provides the SeekPreviewApi and three thumbnail quality strings that callers can pass to it
 * instead of writing literals.
 */
package com.nhn.android.navertv.base.network.client

import com.nhn.android.navertv.base.network.RetrofitClient
import com.nhn.android.navertv.base.network.client.api.SeekPreviewApi
import com.nhn.android.navertv.base.network.environment.SeekPreviewApiUrl

object SeekPreviewApiClient {

    /**
     * As compile-time constants, these strings are inlined at each use site.
     */
    const val THUMBNAIL_QUALITY_LOW = "LOW"
    const val THUMBNAIL_QUALITY_MEDIUM = "MEDIUM"
    const val THUMBNAIL_QUALITY_HIGH = "HIGH"

    /**
     * A custom getter has no backing field, so every read calls getApiService again.
     */
    val api: SeekPreviewApi get() = RetrofitClient.getApiService(apiUrl = SeekPreviewApiUrl) as SeekPreviewApi
}
