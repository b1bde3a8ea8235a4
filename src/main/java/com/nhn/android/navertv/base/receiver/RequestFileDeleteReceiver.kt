/*
 * Handles an app-defined broadcast that asks for files to be deleted on Android 11 and later. The
 * companion supplies the intent filter and two intent builders: one carries a DownloadItem, the
 * other a list of file paths. onReceive prefers the DownloadItem. For it, the video file is
 * deleted with the NORMAL fallback dialog, and DownloadManager is told once at least one file is
 * reported deleted. Without a DownloadItem, the listed paths are deleted with the MIGRATION
 * dialog, and FileMigrationManager is started afterwards.
 */
package com.nhn.android.navertv.base.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import com.nhn.android.navertv.base.AppGlobal
import com.nhn.android.navertv.base.download.DownloadItem
import com.nhn.android.navertv.base.download.DownloadManager
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.FileDeleteManagerAPI30
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import java.io.File

/**
 * The receiver keeps the activity because each delete request builds a new FileDeleteManagerAPI30
 * from it.
 */
@RequiresApi(Build.VERSION_CODES.R)
class RequestFileDeleteReceiver(private val activity: FragmentActivity) : BroadcastReceiver() {
    companion object {
        /**
         * These action and extra names are prefixed with AppGlobal.packageName and are computed
         * once, when the companion is first initialized.
         */
        private val INTENT_ACTION_REQUEST_FILE_DELETE = "${AppGlobal.packageName}.action.REQUEST_FILE_DELETE"
        private val INTENT_EXTRA_DOWNLOAD_ITEM = "${AppGlobal.packageName}.extra.DOWNLOAD_ITEM"
        private val INTENT_EXTRA_DELETE_FILE_PATHS = "${AppGlobal.packageName}.extra.DELETE_FILE_PATHS"

        /**
         * Matches only the delete-request action, so broadcasts registered with it reach only that
         * branch of onReceive.
         */
        @JvmStatic
        val intentFilter by lazy {
            IntentFilter(INTENT_ACTION_REQUEST_FILE_DELETE)
        }

        /**
         * The cast to Parcelable fails with ClassCastException if the DownloadItem does not
         * implement Parcelable.
         */
        @JvmStatic
        fun createIntentByDownloadItem(downloadItem: DownloadItem): Intent {
            return Intent(INTENT_ACTION_REQUEST_FILE_DELETE).apply {
                putExtra(INTENT_EXTRA_DOWNLOAD_ITEM, downloadItem as Parcelable)
            }
        }

        @JvmStatic
        fun createIntentByPaths(filePaths: ArrayList<String>): Intent {
            return Intent(INTENT_ACTION_REQUEST_FILE_DELETE).apply {
                putStringArrayListExtra(INTENT_EXTRA_DELETE_FILE_PATHS, filePaths)
            }
        }
    }

    /**
     * Builds a new manager for every call. The handler receives the deleted files, which may be
     * null or empty.
     */
    private fun requestDeleteFiles(
        files: List<File>,
        type: FileDeleteManagerAPI30.FallbackDialogType,
        deleteFilesHandler: (List<File>?) -> Unit
    ) = FileDeleteManagerAPI30(activity).requestDeleteFiles(files, type, deleteFilesHandler)

    /**
     * A null intent, or any other action, is ignored.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            INTENT_ACTION_REQUEST_FILE_DELETE -> {
                (intent?.getParcelableExtra<Parcelable>(INTENT_EXTRA_DOWNLOAD_ITEM) as? DownloadItem).let { downloadItem ->
                    if (downloadItem.isNotNull()) {
                        // If videoFilePath is blank, nothing is deleted and the path-list extra is
                        // not checked either.
                        downloadItem!!.videoFilePath.takeIf { it.isNotBlank() }?.also {
                            val files = listOf(File(it))
                            // DownloadManager is updated only when the callback reports at least
                            // one deleted file. A null or empty result leaves the download record
                            // untouched.
                            this.requestDeleteFiles(
                                files,
                                FileDeleteManagerAPI30.FallbackDialogType.NORMAL
                            ) { deletedFilesByDownloadItem ->
                                if (!deletedFilesByDownloadItem.isNullOrEmpty()) {
                                    NLogger.i(
                                        this.getSimpleNameTag(),
                                        "requestDeleteFiles",
                                        "deletedFilesByDownloadItem: $deletedFilesByDownloadItem"
                                    )
                                    DownloadManager.INSTANCE.handleRemovedFileAPI30(downloadItem)
                                }
                            }
                        }
                    } else {
                        // This branch runs only when no DownloadItem extra is present. A missing
                        // or empty path list does nothing.
                        intent?.getStringArrayListExtra(INTENT_EXTRA_DELETE_FILE_PATHS)?.let {
                            if (it.isNotEmpty()) {
                                // Each path becomes a File in the same order, and the list is
                                // pre-sized to the number of paths.
                                val files = ArrayList<File>(it.size)
                                it.forEach { filePath ->
                                    files.add(File(filePath))
                                }
                                // The migration is started again only after at least one listed
                                // file was actually deleted.
                                this.requestDeleteFiles(
                                    files,
                                    FileDeleteManagerAPI30.FallbackDialogType.MIGRATION
                                ) { deletedFilesByFilePaths ->
                                    if (!deletedFilesByFilePaths.isNullOrEmpty()) {
                                        NLogger.i(
                                            this.getSimpleNameTag(),
                                            "requestDeleteFiles",
                                            "deletedFilesByFilePaths: $deletedFilesByFilePaths"
                                        )
                                        FileMigrationManager.start()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
