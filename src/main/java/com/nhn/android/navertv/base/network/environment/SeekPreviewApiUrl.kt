/*
 * Binds SeekPreviewApi to the SEEK_PREVIEW host for all three API phases.
 */
package com.nhn.android.navertv.base.network.environment

import com.nhn.android.navertv.base.network.client.api.SeekPreviewApi

object SeekPreviewApiUrl :
    ApiUrl(Apis.Host.SEEK_PREVIEW, SeekPreviewApi::class.java)
