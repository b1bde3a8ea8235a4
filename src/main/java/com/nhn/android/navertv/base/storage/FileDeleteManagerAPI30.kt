/*
 * Deletes video files on Android 11 and later through a system confirmation request, so files the
 * app does not own can still be removed once the user agrees. requestDeleteFiles starts a
 * coroutine that sorts the files by DirectoryType and resolves their content Uris through
 * MediaStore, first scanning V1 non-DRM files that are not yet indexed. It then launches a delete
 * request through a launcher it registers itself. handleActivityResult turns the answer into an
 * onFinished call, showing a fallback dialog chosen by FallbackDialogType when the user declines.
 */
package com.nhn.android.navertv.base.storage

import android.app.Activity
import android.content.IntentSender
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.listener.OnDialogListener
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.dialog.SimpleDialog
import com.nhn.android.navertv.base.utils.MediaStoreUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume

/**
 * 삭제할 파일의 소유자가 아니더라도 유저 확인을 통해 삭제할 수 있도록 지원할 수 있도록 구현
 * 삭제 시 MediaStore를 이용, 비디오 Uri를 획득하기 때문에 비디오 파일만 삭제할 수 있다.
 */
@RequiresApi(Build.VERSION_CODES.R)
class FileDeleteManagerAPI30(
    private val activity: FragmentActivity,
    private val coroutineScope: CoroutineScope = activity.lifecycleScope
) {
    /**
     * Selects which denial message set the fallback dialog shows; both values lead to the same
     * single-button dialog flow and differ only in string resources.
     */
    enum class FallbackDialogType {
        NORMAL, MIGRATION
    }

    /**
     * RESULT_OK passes the whole input list to onFinished, including any file for which no Uri was
     * found. Any other code, for example the user backing out, shows a dialog and passes null only
     * after its button is pressed.
     */
    private fun handleActivityResult(
        files: List<File>,
        fallbackDialogType: FallbackDialogType,
        onFinished: ((deletedFiles: List<File>?) -> Unit)?,
        result: ActivityResult
    ) {
        if (result.resultCode == Activity.RESULT_OK) {
            onFinished?.invoke(files)
            return
        }

        when (fallbackDialogType) {
            FallbackDialogType.NORMAL -> {
                SimpleDialog.newInstance().also { dialog ->
                    dialog.title = ResourceUtils.getString(R.string.file_delete_permission_denied_title)
                    dialog.message = ResourceUtils.getString(R.string.file_delete_permission_denied_message)
                    // Together with the single positive button, this means the dialog can close
                    // only through onPositiveClick, which is the path that invokes onFinished.
                    dialog.setCancelable(false)
                    dialog.buttonType = SimpleDialog.ButtonType.OnlyPositive()
                    dialog.onDialogListener = (object : OnDialogListener<SimpleDialog> {
                        override fun onPositiveClick(dialogFragment: SimpleDialog) {
                            dialogFragment.dismissAllowingStateLoss()
                            onFinished?.invoke(null)
                        }
                    })
                    dialog.show(activity.supportFragmentManager, ObjectExtensions.getSimpleNameTag(this))
                }
            }

            FallbackDialogType.MIGRATION -> {
                SimpleDialog.newInstance().also { dialog ->
                    dialog.title = ResourceUtils.getString(R.string.file_delete_permission_for_migration_denied_title)
                    dialog.message = ResourceUtils.getString(R.string.file_delete_permission_for_migration_denied_message)
                    dialog.setCancelable(false)
                    dialog.buttonType = SimpleDialog.ButtonType.OnlyPositive()
                    dialog.onDialogListener = (object : OnDialogListener<SimpleDialog> {
                        override fun onPositiveClick(dialogFragment: SimpleDialog) {
                            dialogFragment.dismissAllowingStateLoss()
                            onFinished?.invoke(null)
                        }
                    })
                    dialog.show(activity.supportFragmentManager, ObjectExtensions.getSimpleNameTag(this))
                }
            }
        }
    }

    /**
     * V1 Non DRM 파일들의 Uri 획득
     * MediaStore에서 Uri를 찾지 못한 파일은 MediaScannerConnection으로 scan하여 Uri를 획득한다.
     */
    private suspend fun scanV1NonDrmUris(internalV1NonDrmFiles: List<File>): List<Uri> {
        if (internalV1NonDrmFiles.isEmpty()) {
            return emptyList()
        }

        val uris = mutableListOf<Uri>()
        internalV1NonDrmFiles.forEach { internalV1NonDrmFile ->
            val preInitializedUri = MediaStoreUtils.getVideoUriFromFile(internalV1NonDrmFile)
            if (preInitializedUri != null) {
                uris.add(preInitializedUri)
            } else {
                // Wraps the callback-based scanner so the loop suspends here until the scan
                // callback resumes it, which means files are scanned one after another rather than
                // in parallel.
                val targetV1NonDrmUri = suspendCancellableCoroutine<Uri?> { continuation ->
                    MediaScannerConnection.scanFile(
                        NGlobalApplication.getContext(),
                        arrayOf(internalV1NonDrmFile.absolutePath),
                        arrayOf(MIME_TYPE_MP4)
                    ) { path: String?, scannedUri: Uri? ->
                        NLogger.i(
                            ObjectExtensions.getSimpleNameTag(this),
                            "scanV1NonDrmUris",
                            "scan finished. path: $path, uri: $scannedUri"
                        )

                        // scannedUri can be null when the scan does not register the file; that
                        // file is then left out, so the returned list can be shorter than the
                        // input.
                        continuation.resume(scannedUri)
                    }
                }

                if (targetV1NonDrmUri != null) {
                    uris.add(targetV1NonDrmUri)
                }
            }
        }

        return uris
    }

    // MediaStore 삭제 요청(유저 확인)을 통해 파일을 삭제하며, Uri 획득 시 scan이 필요할 수 있어 coroutine에서 처리
    fun requestDeleteFiles(
        files: List<File>,
        fallbackDialogType: FallbackDialogType = FallbackDialogType.NORMAL,
        onFinished: ((deletedFiles: List<File>?) -> Unit)? = null
    ) {
        coroutineScope.launch {
            val target = mutableListOf<File>()
            val targetInternalV1NonDrmFiles = mutableListOf<File>()

            // Files whose path DirectoryType.of does not recognize (it returns null) go into
            // neither list and are excluded from the delete request.
            files.forEach { deleteFile ->
                DirectoryType.of(deleteFile.absolutePath)?.let { directoryType ->
                    if (directoryType == DirectoryType.INTERNAL_NON_DRM_V1) {
                        targetInternalV1NonDrmFiles.add(deleteFile)
                    } else {
                        target.add(deleteFile)
                    }
                }
            }

            val internalV1NonDrmUris = scanV1NonDrmUris(targetInternalV1NonDrmFiles)
            val otherVideoFileUris = MediaStoreUtils.getVideoUrisFromFiles(target)
            // Uris from the MediaStore lookup come first, followed by scanned V1 Uris; with 2
            // resolved regular files and 1 scanned V1 file, the request covers 3 Uris.
            val uris = otherVideoFileUris + internalV1NonDrmUris
            // When no file resolves to a Uri, the coroutine ends after logging and onFinished is
            // not invoked.
            if (uris.isNullOrEmpty()) {
                NLogger.e(
                    ObjectExtensions.getSimpleNameTag(this),
                    "requestDeleteFiles",
                    "toDeleteUris is null or empty. failed to delete file list: $files"
                )
                return@launch
            }
            // The returned PendingIntent's sender opens the system confirmation dialog; deletion
            // happens only if the user accepts it.
            val pendingIntent = MediaStore.createDeleteRequest(activity.contentResolver, uris)
            var registerForActivityResult: ActivityResultLauncher<IntentSenderRequest>? = null
            // The launcher is unregistered on the first result because a keyed registration is not
            // tied to a lifecycle and would otherwise stay in the registry.
            val callback: ActivityResultCallback<ActivityResult> = ActivityResultCallback { result ->
                registerForActivityResult?.unregister()
                handleActivityResult(files, fallbackDialogType, onFinished, result!!)
            }

            try {
                // Registering by key directly on the registry, rather than through
                // registerForActivityResult, allows registration from inside the coroutine after
                // the activity has started.
                val launcher = activity.activityResultRegistry.register(
                    ObjectExtensions.getSimpleNameTag(this) + "::requestDeleteFiles",
                    ActivityResultContracts.StartIntentSenderForResult(),
                    callback
                )
                launcher.launch(
                    IntentSenderRequest.Builder(pendingIntent.intentSender).setFillInIntent(null).build()
                )
                registerForActivityResult = launcher
            } catch (e: IntentSender.SendIntentException) {
                NLogger.e(
                    ObjectExtensions.getSimpleNameTag(this),
                    "requestDeleteFiles",
                    "Failed to startIntentSenderForResult. files: $files, cause: $e",
                    e
                )

                // When the intent cannot be sent, onFinished receives null, the same value a
                // declined request produces.
                onFinished?.invoke(null)
            }
        }
    }

    companion object {
        /**
         * MIME type handed to MediaScannerConnection for each V1 file that MediaStore did not
         * already know.
         */
        private const val MIME_TYPE_MP4 = "video/mp4"
    }
}
