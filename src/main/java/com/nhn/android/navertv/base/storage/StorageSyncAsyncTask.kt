/*
 * Runs a storage sync off the main thread and reports progress text and the final outcome to an
 * optional listener. The background step checks preconditions, optionally arms a timeout message,
 * collects VOD files from internal and external directories, and turns them into sync units
 * through callables. It runs those units and waits for their results, then stores success in
 * preferences and notifies the listener. Every callable and sync unit shares one single-thread
 * executor. The timeout handler can shut that executor down and cancel the task while the sync is
 * running.
 */
package com.nhn.android.navertv.base.storage

import android.os.AsyncTask
import android.os.Handler

import com.naver.android.nlog.NLogLevel
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.asynctask.DefaultAsyncTask
import com.nhn.android.navertv.base.download.DownloadManager
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.storage.StorageType.EXTERNAL
import com.nhn.android.navertv.base.storage.StorageType.INTERNAL
import com.nhn.android.navertv.base.storage.file.FormatCompat
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.StringUtils

import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * The single Long parameter is the timeout in milliseconds, read from params[0]; the listener may
 * be null, in which case progress and results are only logged.
 */
class StorageSyncAsyncTask(val listener: ProgressUpdateListener?) : DefaultAsyncTask<Long, String, Boolean>() {

    companion object {
        private val TAG = "[SYNC]::${StorageSyncAsyncTask::class.simpleName}"
        private const val MSG_SYNC_TIME_OUT = 1010
    }

    /**
     * A single thread means the purchase-id callable, the file-id callable and every sync unit run
     * one at a time, in submission order.
     */
    private val syncExecutor = Executors.newSingleThreadExecutor()

    /**
     * Built with only a callback, so this handler uses the looper of the thread that constructs
     * the task, and the timeout is delivered on that thread.
     */
    private val timeOutHandler = Handler(Handler.Callback {
        // The timeout is acted on only while the task is pending or running; returning false
        // leaves any other message unhandled.
        if (it.what == MSG_SYNC_TIME_OUT && (status == AsyncTask.Status.RUNNING || status == AsyncTask.Status.PENDING)) {
            publishProgress(ResourceUtils.getString(R.string.storage_sync_fail))
            // After shutdown, any later submit or invokeAll in the background step throws
            // RejectedExecutionException.
            syncExecutor.shutdown()
            // cancel(true) interrupts the background thread, so a blocking get or invokeAll can
            // end with InterruptedException; AsyncTask then calls onCancelled instead of
            // onPostExecute.
            cancel(true)

            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "Handler.Callback::handleMessage",
                    McmsLogType.STORAGE_SYNC_INFO).addBaseInfo("TIMEOUT").build()
            )
            return@Callback true
        }

        return@Callback false
    })

    /**
     * Steps are 1 for reading files, 2 for creating units and 3 for waiting on results. For
     * example, EXTERNAL with step 2 gives storage_sync_external_step_2, and any other step gives
     * the empty string resource.
     */
    private fun getProgressText(storageType: StorageType, step: Int): String {
        val msgRes = when (storageType) {
            INTERNAL -> when (step) {
                1 -> R.string.storage_sync_internal_step_1
                2 -> R.string.storage_sync_internal_step_2
                3 -> R.string.storage_sync_internal_step_3
                else -> R.string.empty_string
            }

            EXTERNAL -> when (step) {
                1 -> R.string.storage_sync_external_step_1
                2 -> R.string.storage_sync_external_step_2
                3 -> R.string.storage_sync_external_step_3
                else -> R.string.empty_string
            }
        }

        return ResourceUtils.getString(msgRes)
    }

    override fun onPreExecute() {
        listener?.onTextUpdate(ResourceUtils.getString(R.string.storage_sync_start))
    }

    override fun doInBackgroundSafety(vararg params: Long?): Boolean {
        // Each precondition throws IllegalStateException and ends the sync before the timeout is
        // armed.
        if (!NetworkUtils.isNetworkConnected()) {
            throw IllegalStateException("Network is not connected")
        }

        if (DownloadManager.INSTANCE.isDownloading()) {
            throw IllegalStateException("Downloading...")
        }

        // A null id becomes "", so the blank check below rejects both a missing and a blank id.
        val userId = NidLoginManager.getNaverFullId() ?: ""
        if (!StringUtils.isNotBlank(userId)) {
            throw IllegalStateException("UserId is blank")
        }

        // Timeout handling
        val timeOut = params[0]
        // A null, zero or negative timeout arms nothing; for example, 60000 schedules the timeout
        // message 60 s later.
        if (timeOut != null && timeOut > 0) {
            timeOutHandler.sendEmptyMessageDelayed(MSG_SYNC_TIME_OUT, timeOut)
        }

        publishProgress(ResourceUtils.getString(R.string.storage_sync_read_files))

        // Read files
        publishProgress(getProgressText(INTERNAL, 1))
        val internalDirs = DirectoryType.getInternals()
        val internalVodFiles = vodFilesOf(internalDirs)

        publishProgress(getProgressText(EXTERNAL, 1))
        val externalDirs = DirectoryType.getExternals()
        val externalVodFiles = vodFilesOf(externalDirs)

        // With no files anywhere, the task succeeds without clearing the stored flag, so
        // onPostExecute then stores true.
        if (internalVodFiles.isEmpty() && externalVodFiles.isEmpty()) {
            publishProgress(ResourceUtils.getString(R.string.storage_sync_complete))
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "doInBackgroundSafety",
                    McmsLogType.STORAGE_SYNC_INFO).addBaseInfo("All directories are empty").build()
            )
            return true
        }

        // The flag is cleared before real work starts, so a cancelled run (onCancelled does not
        // write it) leaves it false.
        DefaultPreference.INSTANCE.setStorageSyncSuccess(false)

        NLogger.print(
            McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "doInBackgroundSafety", McmsLogType.STORAGE_SYNC_INFO)
                .addBaseInfo("[files count] internal: ${internalVodFiles.size}, external: ${externalVodFiles.size}")
                .build()
        )

        NLogger.i(
            TAG, "doInBackgroundSafety", internalVodFiles.joinToString(prefix = "[internal exist files name] { ",
                postfix = " }") { it.getFileName() } + externalVodFiles.joinToString(
                prefix = "[external exist files name] { ", postfix = " }") { it.getFileName() }
        )

        // Convert vodFile to purchaseId or fileId
        val internalSyncUnits = createSyncUnits(userId, internalVodFiles, INTERNAL)
        val externalSyncUnits = createSyncUnits(userId, externalVodFiles, EXTERNAL)
        // Units can be empty even when files exist, for example when no file has the PURCHASE_ID
        // or FILE_ID format.
        if (internalSyncUnits.isEmpty() && externalSyncUnits.isEmpty()) {
            throw IllegalStateException("All SyncUnits are empty")
        }

        // Run sync units
        val internalSyncFutures = sync(internalSyncUnits)
        val externalSyncFutures = sync(externalSyncUnits)

        // Wait until done
        if (internalSyncFutures.isEmpty() && externalSyncFutures.isEmpty()) {
            throw IllegalStateException("All SyncFutures are empty")
        }

        // Internal results are waited on before external ones. invokeAll has already blocked until
        // every unit finished, so these gets normally return at once.
        waitSyncResult(internalSyncFutures, INTERNAL)
        waitSyncResult(externalSyncFutures, EXTERNAL)

        publishProgress(ResourceUtils.getString(R.string.storage_sync_complete))
        return true
    }

    /**
     * Files are grouped by format type, and only the PURCHASE_ID and FILE_ID groups are used;
     * files of any other format are dropped here.
     */
    private fun createSyncUnits(userId: String, vodFiles: List<VodFile>, storageType: StorageType): List<StorageSyncUnit> {
        if (vodFiles.isEmpty()) {
            return emptyList()
        }

        NLogger.i(TAG, "createSyncUnits", vodFiles.joinToString(prefix = "[try to create ${storageType.name} sync unit count : ${vodFiles.size}. ") { "{ name: ${it.getFileName()}, format: ${it.getFormatType()} }" })

        publishProgress(getProgressText(storageType, 2))

        val formatTypeMap = mutableMapOf<FormatCompat, MutableList<VodFile>>()
        vodFiles.forEach {
            formatTypeMap.getOrPut(it.getFormatType()) { mutableListOf() }.add(it)
        }

        val purchaseVodFiles = formatTypeMap[FormatCompat.PURCHASE_ID] ?: emptyList()
        val fileVodFiles = formatTypeMap[FormatCompat.FILE_ID] ?: emptyList()
        // The both-empty case is logged, and an empty list is returned rather than an exception.
        if (purchaseVodFiles.isEmpty() && fileVodFiles.isEmpty()) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "createSyncUnits", McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("failed to create syncUnits. because $storageType id groups are empty").build()
            )
            return emptyList()
        }

        return mutableListOf<StorageSyncUnit>().also { syncUnits ->
            val purchaseIdUnitsFuture = syncExecutor.submit(PurchaseIdsCallable(userId, purchaseVodFiles))
            val fileIdentifierUnitsFuture = syncExecutor.submit(FileIdsCallable(userId, fileVodFiles))

            // Each get waits up to 30 s from when it is called. A TimeoutException or
            // ExecutionException propagates out of the background step and fails the whole sync.
            val purchaseIdUnits = purchaseIdUnitsFuture.get(30, TimeUnit.SECONDS)
            val fileIdentifierUnits = fileIdentifierUnitsFuture.get(30, TimeUnit.SECONDS)

            // A null list from either callable makes !! throw NullPointerException, which also
            // fails the sync.
            if (purchaseIdUnits!!.isNotEmpty()) {
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "createSyncUnits", McmsLogType.STORAGE_SYNC_INFO)
                        .addBaseInfo("succeed to create [$storageType] purchaseId syncUnits. count: ${purchaseIdUnits.size}")
                        .build()
                )
                syncUnits.addAll(purchaseIdUnits)
            }
            if (fileIdentifierUnits!!.isNotEmpty()) {
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "createSyncUnits", McmsLogType.STORAGE_SYNC_INFO)
                        .addBaseInfo("succeed to create [$storageType] fileIdentifier syncUnits. count:  ${fileIdentifierUnits.size}")
                        .build()
                )
                syncUnits.addAll(fileIdentifierUnits)
            }
        }
    }

    /**
     * invokeAll blocks until every unit has completed or thrown, and it returns their futures in
     * the same order; an empty list skips the executor.
     */
    private fun sync(syncUnits: List<StorageSyncUnit>): List<Future<Boolean>> {
        if (syncUnits.isNotEmpty()) {
            return syncExecutor.invokeAll(syncUnits)
        }
        return emptyList()
    }

    /**
     * Counts results only for logging; the background step returns true whatever these counts are.
     */
    private fun waitSyncResult(syncFutures: List<Future<Boolean>>, type: StorageType) {
        if (syncFutures.isEmpty()) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "waitSyncResult", McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("$type syncFutures are empty").build()
            )
            return
        }

        publishProgress(getProgressText(type, 3))
        var count = 0
        var acceptFailCount = 0
        // A false result, an exception or a 10 s timeout all count as a failure. For example, 5
        // futures with 3 true, 1 false and 1 throwing give success 3 and fail 2.
        syncFutures.forEach {
            try {
                val success = it.get(10, TimeUnit.SECONDS)
                if (success) {
                    count++
                    return@forEach
                }
            } catch (exception: Exception) { }
            acceptFailCount++
        }

        NLogger.print(
            McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "waitSyncResult", McmsLogType.STORAGE_SYNC_INFO)
                .addBaseInfo("[$type sync result] total count: ${syncFutures.size}, success count: $count, fail count: $acceptFailCount")
                .build()
        )
    }

    override fun onPostExecute(result: DefaultAsyncTask.AsyncTaskResult<Boolean?>?) {
        // The pending timeout is removed first, so it cannot fire after the task has finished.
        timeOutHandler.removeMessages(MSG_SYNC_TIME_OUT)

        // A missing result or a null value counts as failure, and that false is persisted.
        val success = result?.result ?: false
        DefaultPreference.INSTANCE.setStorageSyncSuccess(success)

        if (listener != null) {
            if (success) {
                listener.onTextUpdate(ResourceUtils.getString(R.string.storage_sync_complete))
                listener.onComplete()
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "onPostExecute", McmsLogType.STORAGE_SYNC_INFO)
                        .addBaseInfo("Storage sync success").build()
                )
            } else {
                listener.onTextUpdate(ResourceUtils.getString(R.string.storage_sync_fail))
                // When no throwable was recorded, a generic IllegalStateException is reported so
                // onFailure always gets one.
                val throwable = result?.throwable ?: IllegalStateException("Storage sync fail")
                listener.onFailure(throwable)
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "onPostExecute", McmsLogType.STORAGE_SYNC_INFO)
                        .addBaseInfo("Storage sync fail").setThrowable(throwable).build()
                )
            }
        }
    }

    override fun onProgressUpdate(vararg values: String?) {
        // A null first value returns without updating the listener.
        listener?.onTextUpdate(values[0] ?: return)
    }

    /**
     * Any cancellation is reported as a timeout, whatever caused it.
     */
    override fun onCancelled() {
        listener?.onFailure(IllegalStateException("Timeout"))
    }

    /**
     * Lists from all the given directories are concatenated in directory order, with no removal of
     * duplicates.
     */
    private fun vodFilesOf(directoryTypes: List<DirectoryType>): List<VodFile> {
        return directoryTypes.asSequence().map { it.getVodFiles() }.flatten().toList()
    }
}
