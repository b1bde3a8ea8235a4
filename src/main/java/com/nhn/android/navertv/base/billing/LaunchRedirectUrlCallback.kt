/*
 * Resumes a suspended coroutine once a launched activity returns, whatever the result.
 */
package com.nhn.android.navertv.base.billing

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class LaunchRedirectUrlCallback(
    private val launcher: Ref.ObjectRef<ActivityResultLauncher<Intent>>,
    private val continuation: Continuation<Unit>
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The launcher sits in a Ref whose element may be null, hence the safe call. It is
        // unregistered before the continuation resumes.
        launcher.element?.unregister()
        continuation.resume(Unit)
    }
}
