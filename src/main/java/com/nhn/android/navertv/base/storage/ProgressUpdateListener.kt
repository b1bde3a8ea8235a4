/*
 * Extends a completion callback with a hook that receives progress text.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.asynctask.callback.CompletableCallback

/**
 * progress update리스너
 */

interface ProgressUpdateListener : CompletableCallback {

    fun onTextUpdate(text: String)
}
