/*
 * Handles a SAF activity result: it unregisters the launcher, keeps write access to a URI the
 * manager accepts as the series folder, and resumes the caller with that URI.
 */
package com.nhn.android.navertv.base.storage

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

internal class SafResultCallback(
    private val launcher: Ref.ObjectRef<ActivityResultLauncher<Intent>?>,
    private val continuation: CancellableContinuation<Uri?>,
    private val manager: MigrationStatusManager
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        launcher.element?.unregister()
        if (result.data?.data?.let { manager.isSeriesOnDirectoryUri(it) } == true) {
            manager.activity.contentResolver.takePersistableUriPermission(
                result.data?.data as Uri,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
        // Resumes with null when the result has no URI, and also passes on a URI that was not
        // accepted as the series folder.
        continuation.resume(result.data?.data)
    }
}
