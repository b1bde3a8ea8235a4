/*
 * Runs a storage sync as an AsyncTask: it checks preconditions, reads VOD files from the internal
 * and then the external directories, and turns each group into StorageSyncUnit tasks. Those tasks
 * run on one shared single-thread executor, and their Boolean results are tallied and logged.
 * Progress text goes to the listener through publishProgress/onProgressUpdate, and onPostExecute
 * stores the outcome in DefaultPreference. An optional delayed Handler message acts as a watchdog
 * that shuts down the executor and cancels the task. The executor is shut down on timeout and
 * cannot accept work after that, so each instance supports one run.
 */
package com.nhn.android.navertv.storage

import android.os.AsyncTask
import android.os.Handler
import android.os.Message

import com.naver.android.nlog.NLogLevel
import com.nhn.android.login.NLoginManager
import com.nhn.android.navertv.R
import com.nhn.android.navertv.asynctask.DefaultAsyncTask
import com.nhn.android.navertv.download.DownloadManager
import com.nhn.android.navertv.preference.DefaultPreference
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.storage.file.FormatCompat
import com.nhn.android.navertv.storage.file.VodFile
import com.nhn.android.navertv.utils.NetworkUtils
import com.nhn.android.navertv.utils.ResourceUtils
import com.nhn.android.navertv.utils.StringUtils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * The listener is optional; when it is null the task still syncs and records the preference but
 * reports nothing.
 */
class StorageSyncAsyncTask(
        val listener: ProgressUpdateListener?
) : DefaultAsyncTask<Long, String, Boolean>() {

    /**
     * One thread runs both the unit-building callables and every sync unit, so they never overlap;
     * invokeAll in sync therefore runs units one after another.
     */
    private val syncExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * The Handler is created when the task is constructed, using the Looper of the constructing
     * thread, so the timeout callback runs on that thread and not on the background one.
     */
    private val timeOutHandler = Handler(object : Handler.Callback {
        override fun handleMessage(message: Message?): Boolean {
            var ret = false
            when (message?.what) {
                MSG_SYNC_TIME_OUT -> {
                    // The timeout acts only while the task is pending or running; if the message
                    // arrives after FINISHED, nothing happens and the callback returns false.
                    val currentStatus = status
                    when (currentStatus) {
                        AsyncTask.Status.PENDING,
                        AsyncTask.Status.RUNNING -> {
                            publishProgress(ResourceUtils.getString(R.string.storage_sync_fail))
                            // shutdown stops new submissions but lets a running unit finish;
                            // cancel(true) interrupts the background thread, so blocking
                            // get/invokeAll calls there can throw, and AsyncTask then calls
                            // onCancelled instead of onPostExecute.
                            syncExecutor.shutdown()
                            cancel(true)
                            ret = true
                            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG,
                                    "Handler.Callback::handleMessage", McmsLogType.STORAGE_SYNC_INFO)
                                    .addBaseInfo("TIMEOUT")
                                    .build())
                        }
                    }
                }
            }

            return ret
        }
    })

    override fun onPreExecute() {
        listener?.onTextUpdate(ResourceUtils.getString(R.string.storage_sync_start))
    }

    /**
     * The precondition checks throw instead of returning false, so the failure branch of
     * onPostExecute can read result.throwable and show a specific reason when one is set.
     */
    override fun doInBackgroundSafety(vararg params: Long?): Boolean {
        if (!NetworkUtils.isNetworkConnected()) {
            throw IllegalStateException("Network is not connected")
        }

        if (DownloadManager.isDownloading()) {
            throw IllegalStateException("Downloading...")
        }


        val userId = NLoginManager.getNaverFullId()
        if (!StringUtils.isNotBlank(userId)) {
            throw IllegalStateException("UserId is blank")
        }

        // params[0] is the watchdog delay in milliseconds, e.g. 60000 cancels the run after one
        // minute; a null, zero or negative value starts no watchdog.
        params[0]?.let { finishTime ->
            if (finishTime > 0) {
                timeOutHandler.sendEmptyMessageDelayed(MSG_SYNC_TIME_OUT, finishTime)
            }
        }

        /* Read files */
        publishProgress(ResourceUtils.getString(R.string.storage_sync_read_files))
        publishProgress(getProgressText(StorageType.INTERNAL, 1))
        // Internal directories are read before external ones, and the progress messages follow the
        // same order.
        val internalFiles = vodFilesOf(DirectoryType.getInternals())

        publishProgress(getProgressText(StorageType.EXTERNAL, 1))
        val externalFiles = vodFilesOf(DirectoryType.getExternals())

        // With no files at all, the run counts as a success; it returns before the success flag is
        // cleared, so onPostExecute writes true.
        if (internalFiles.isEmpty() && externalFiles.isEmpty()) {
            publishProgress(ResourceUtils.getString(R.string.storage_sync_complete))
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "doInBackgroundSafety",
                    McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("All directories are empty")
                    .build()
            )
            return true
        }

        // The flag is cleared before any network work, so a run that is interrupted or cancelled
        // leaves false stored until an onPostExecute writes the real result.
        DefaultPreference.setStorageSyncSuccess(false)

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "doInBackgroundSafety",
                McmsLogType.STORAGE_SYNC_INFO)
                .addBaseInfo("[files count] internal: ${internalFiles.size}, external: ${externalFiles.size}")
                .build()
        )

        NLogger.i(TAG, "doInBackgroundSafety",
                "[internal exist files name] { ${internalFiles.joinToString { it.fileName }} }" +
                        "[external exist files name] { ${externalFiles.joinToString { it.fileName }} }"
        )


        /* create sync units */
        val syncUnitsOfInternal = createSyncUnits(userId, internalFiles, StorageType.INTERNAL)
        val syncUnitsOfExternal = createSyncUnits(userId, externalFiles, StorageType.EXTERNAL)

        // Unit creation returns empty lists instead of throwing, so this check turns "nothing to
        // sync anywhere" into a failure.
        if (syncUnitsOfInternal.isEmpty() && syncUnitsOfExternal.isEmpty()) {
            throw IllegalStateException("All SyncUnits are empty")
        }

        val syncFuturesOfInternal = sync(syncUnitsOfInternal)
        val syncFuturesOfExternal = sync(syncUnitsOfExternal)

        if (syncFuturesOfInternal.isEmpty() && syncFuturesOfExternal.isEmpty()) {
            throw IllegalStateException("All SyncFutures are empty")
        }

        // invokeAll has already blocked until every unit finished, so these calls only count
        // results. The task still returns true even if every unit failed.
        waitSyncResult(syncFuturesOfInternal, StorageType.INTERNAL)
        waitSyncResult(syncFuturesOfExternal, StorageType.EXTERNAL)

        publishProgress(ResourceUtils.getString(R.string.storage_sync_complete))

        return true
    }

    /**
     * Only the first published string is forwarded; a null value is dropped.
     */
    override fun onProgressUpdate(vararg values: String?) {
        values[0]?.let {
            listener?.onTextUpdate(it)
        }
    }

    override fun onPostExecute(result: DefaultAsyncTask.AsyncTaskResult<Boolean>?) {
        // Removes a pending watchdog so it cannot fire after a normal finish.
        timeOutHandler.removeMessages(MSG_SYNC_TIME_OUT)

        // A missing result counts as failure, so the stored flag is false.
        val value = result?.result ?: false
        DefaultPreference.setStorageSyncSuccess(value)

        if (listener != null) {
            if (value) {
                listener.onTextUpdate(ResourceUtils.getString(R.string.storage_sync_complete))
                listener.onComplete()
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "onPostExecute",
                        McmsLogType.STORAGE_SYNC_INFO)
                        .addBaseInfo("Storage sync success")
                        .build())
            } else {
                listener.onTextUpdate(ResourceUtils.getString(R.string.storage_sync_fail))
                // If the result carries no throwable, a generic exception stands in so onFailure
                // always receives a non-null value.
                val throwable = result?.throwable ?: IllegalStateException("Storage sync fail")
                listener.onFailure(throwable)
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "onPostExecute",
                        McmsLogType.STORAGE_SYNC_INFO)
                        .addBaseInfo("Storage sync fail")
                        .setThrowable(throwable)
                        .build())
            }
        }

    }

    /**
     * Reached after the watchdog's cancel(true); every cancellation is reported to the listener as
     * a timeout.
     */
    override fun onCancelled() {
        listener?.onFailure(IllegalStateException("Timeout"))
    }

    /**
     * Builds sync units for one storage type. The callables run on syncExecutor, and this method
     * blocks on them from the background thread.
     */
    private fun createSyncUnits(userId: String, vodFiles: List<VodFile>, type: StorageType): List<StorageSyncUnit> {
        if (vodFiles.isEmpty()) {
            return emptyList()
        }

        NLogger.i(TAG, "createSyncUnits",
                "[try to create ${type.name} sync unit count : ${vodFiles.size}. " +
                        vodFiles.joinToString { "{ name: ${it.fileName}, format: ${it.formatType} }" }

        )

        /* create units */
        publishProgress(getProgressText(type, 2))

        // Files whose formatType is neither PURCHASE_ID nor FILE_ID are dropped here. For example,
        // 2 PURCHASE_ID, 2 FILE_ID and 1 other file give two lists of two, and the fifth file is
        // never synced.
        val vodFilesByFormat: Map<FormatCompat, List<VodFile>> = vodFiles.groupBy { it.formatType }
        val purchaseIdFiles = vodFilesByFormat[FormatCompat.PURCHASE_ID] ?: emptyList()
        val fileIdFiles = vodFilesByFormat[FormatCompat.FILE_ID] ?: emptyList()

        if (purchaseIdFiles.isEmpty() && fileIdFiles.isEmpty()) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "createSyncUnits",
                    McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("failed to create syncUnits. because " +
                            "$type id groups are empty")
                    .build()
            )
            return emptyList()
        }

        val syncUnits = mutableListOf<StorageSyncUnit>()

        // Both callables are submitted even when one of their lists is empty; only the case where
        // both are empty is skipped above.
        val purchaseIdUnitsFuture = syncExecutor.submit(PurchaseIdsCallable(userId, purchaseIdFiles))
        val fileIdUnitsFuture = syncExecutor.submit(FileIdsCallable(userId, fileIdFiles))

        // Each get waits at most 30 seconds. On the single thread the second callable starts only
        // after the first, so a TimeoutException or ExecutionException propagates out and fails
        // the whole run.
        val purchaseIdSyncUnits: List<StorageSyncUnit> = purchaseIdUnitsFuture.get(30, TimeUnit.SECONDS)
        val fileIdSyncUnits: List<StorageSyncUnit> = fileIdUnitsFuture.get(30, TimeUnit.SECONDS)

        if (purchaseIdSyncUnits.isNotEmpty()) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "createSyncUnits",
                    McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("succeed to create [$type] purchaseId syncUnits." +
                            " count: ${purchaseIdSyncUnits.size}")
                    .build()
            )
            syncUnits.addAll(purchaseIdSyncUnits)
        }

        if (fileIdSyncUnits.isNotEmpty()) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "createSyncUnits",
                    McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("succeed to create [$type] fileIdentifier syncUnits." +
                            " count:  ${fileIdSyncUnits.size}")
                    .build()
            )
            syncUnits.addAll(fileIdSyncUnits)
        }

        return syncUnits
    }

    /**
     * Step 1 is reading files, step 2 is building units and step 3 is waiting for results; any
     * other step yields the empty_string resource.
     */
    private fun getProgressText(type: StorageType, step: Int): String {
        return when (type) {
            StorageType.INTERNAL -> {
                when (step) {
                    1 -> ResourceUtils.getString(R.string.storage_sync_internal_step_1)
                    2 -> ResourceUtils.getString(R.string.storage_sync_internal_step_2)
                    3 -> ResourceUtils.getString(R.string.storage_sync_internal_step_3)
                    else -> ResourceUtils.getString(R.string.empty_string)
                }
            }
            StorageType.EXTERNAL -> {
                when (step) {
                    1 -> ResourceUtils.getString(R.string.storage_sync_external_step_1)
                    2 -> ResourceUtils.getString(R.string.storage_sync_external_step_2)
                    3 -> ResourceUtils.getString(R.string.storage_sync_external_step_3)
                    else -> ResourceUtils.getString(R.string.empty_string)
                }
            }
        }
    }

    /**
     * invokeAll blocks until every unit completes or throws, and returns futures in the same order
     * as the units. It throws if the executor was shut down by the watchdog.
     */
    private fun sync(syncUnits: List<StorageSyncUnit>): List<Future<Boolean>> {
        if (syncUnits.isEmpty()) {
            return emptyList()
        }

        return syncExecutor.invokeAll(syncUnits)
    }

    /**
     * Tallies outcomes for logging only; nothing here changes the task's return value.
     */
    private fun waitSyncResult(futures: List<Future<Boolean>>, type: StorageType) {
        if (futures.isEmpty()) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "waitSyncResult",
                    McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("${type}${" syncFutures are empty"}")
                    .build()
            )
            return
        }

        publishProgress(getProgressText(type, 3))

        var totalCount = 0
        var successCount = 0
        var failCount = 0

        futures.forEach { future ->
            totalCount++
            try {
                // A false result and an exception both count as failures. For example, three
                // futures returning true, false and throwing give total 3, success 1 and fail 2.
                if (future.get(10, TimeUnit.SECONDS)) {
                    successCount++
                } else {
                    failCount++
                }
            } catch (exception: Exception) {
                //ignore;
                failCount++
            }
        }

        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.INFO, TAG, "waitSyncResult",
                McmsLogType.STORAGE_SYNC_INFO)
                .addBaseInfo("[$type sync result] total count: $totalCount, success count: $successCount," +
                        " fail count: $failCount")
                .build()
        )
    }

    /**
     * Flattens the VOD files of all given directories into one list, keeping the directory order.
     */
    private fun vodFilesOf(directoryTypes: List<DirectoryType>): List<VodFile> {
        return directoryTypes.asSequence().map {
            it.getVodFiles()
        }.flatten().toList()
    }

    companion object {
        /**
         * The message code that identifies the watchdog; it is only sent to and removed from this
         * instance's timeoutHandler.
         */
        private const val MSG_SYNC_TIME_OUT = 1010
        private val TAG: String = "[SYNC]::" + StorageSyncAsyncTask::class.simpleName
    }
}
