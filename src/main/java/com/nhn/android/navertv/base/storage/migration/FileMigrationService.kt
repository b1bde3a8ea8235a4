/*
 * Runs a file migration as an Android bound service. A client binds, registers a listener through
 * the binder, then calls start with a scope and a migration list. start puts the service in the
 * foreground with a progress notification and launches DatabaseSyncOnMigrationTask on the IO
 * dispatcher. An atomic flag lets only one run execute at a time. The task reports to an internal
 * listener, which stores the latest progress, forwards each event to the bound listener and
 * refreshes the notification. On finish it clears the progress, keeps or removes the notification,
 * and stops the service.
 */
package com.nhn.android.navertv.base.storage.migration

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.notification.NotificationType
import com.nhn.android.navertv.base.notification.VODNotificationManager
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import androidx.annotation.RequiresApi
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 파일을 이관하는 서비스입니다.
 *
 * - [start] 를 호출하고, 완료시 호출되는 [FileMigrationListener.onFinish] 를 확인하여 이관의 완료를 확인합니다.
 */
@RequiresApi(api = Build.VERSION_CODES.R)
class FileMigrationService : Service() {

    private val binder = FileMigrationServiceBinder()

    /**
     * Set only through the binder's bind and cleared in onDestroy, so events that arrive before
     * bind reach no client.
     */
    private var boundListener: FileMigrationListener? = null

    private val isExecuting = AtomicBoolean(false)

    /**
     * Holds ready(n) after onStart, then each reported progress, then null once onFinish runs.
     */
    private val currentProgress = AtomicReference<FileMigrationProgress?>()

    private fun executeFileMigration(coroutineScope: CoroutineScope, fileMigrations: List<FileMigration>) {
        coroutineScope.launch(Dispatchers.IO + defaultExceptionHandler) {
            // compareAndSet turns a start call made during a running migration into a no-op, so
            // the later list is dropped rather than queued.
            if (isExecuting.compareAndSet(false, true)) {
                DatabaseSyncOnMigrationTask(fileMigrations, fileMigrationListener).execute()
                // Reached only when execute returns normally; if it throws,
                // defaultExceptionHandler resets the flag instead, so the flag does not stay set.
                isExecuting.set(false)
            }
        }
    }

    private val defaultExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        NLogger.e(
            ObjectExtensions.getSimpleNameTag(this@FileMigrationService), "CoroutineExceptionHandler",
            "exception happened. in $coroutineContext",
            throwable
        )
        isExecuting.set(false)
    }

    @Suppress("DEPRECATION")
    private fun startForegroundService(progress: FileMigrationProgress) {
        VODNotificationManager.INSTANCE.getVODNotification(this, NotificationType.FILE_MIGRATION, progress).run {
            // When no notification object is available, the service stays a started service and is
            // not moved to the foreground.
            if (this.get() == null) {
                // 알림이 없으면 포그라운드로 전환하지 않습니다.
                return
            }
            // The progress key, the constant NOTIFICATION_KEY (990), serves as the notification
            // id.
            startForeground(progress.getKey(), this.get())
        }
    }

    private val fileMigrationListener: FileMigrationListener = object : FileMigrationListener {
        override fun onStart(targets: List<FileMigrationInfo>, taskUuid: UUID) {
            currentProgress.set(FileMigrationProgress.ready(targets.size))
            boundListener?.onStart(targets, taskUuid)
        }

        override fun onProgressChanged(
            progress: FileMigrationProgress,
            latestFinished: FileMigrationInfo, latestMigrationResult: FileMigrationResult, timestamp: Long, taskUuid: UUID
        ) {
            currentProgress.set(progress)
            boundListener?.onProgressChanged(progress, latestFinished, latestMigrationResult, timestamp, taskUuid)
            VODNotificationManager.INSTANCE.updateNotification(
                this@FileMigrationService, NotificationType.FILE_MIGRATION, progress
            )
        }

        override fun onFinish(success: Boolean, completed: Boolean, taskUuid: UUID) {
            currentProgress.set(null)
            boundListener?.onFinish(success, completed, taskUuid)

            // On completion the notification is switched to COMPLETE, whose counts are all -1, and
            // is detached so it stays visible. Otherwise it is removed together with the
            // foreground state.
            if (completed) {
                VODNotificationManager.INSTANCE.updateNotification(
                    this@FileMigrationService,
                    NotificationType.FILE_MIGRATION, FileMigrationProgress.COMPLETE
                )
                stopForeground(STOP_FOREGROUND_DETACH)
            } else {
                stopForeground(STOP_FOREGROUND_REMOVE)
            }

            // Call onDestroy() ---
            stopSelf()
        }
    }

    override fun onDestroy() {
        // Dropping the listener stops callbacks from reaching a client after the service is
        // destroyed.
        boundListener = null
        super.onDestroy()
    }

    //region [Service]
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service after it is killed, but onStartCommand
        // itself starts no work; only start does.
        return START_STICKY
    }
    //endregion [Service]

    /**
     * 백그라운드 파일 이관 작업을 시작합니다.
     *
     * - [coroutineScope] 은 작업이 완료될 때 까지 유지 되어야 합니다.
     * - [fileMigrations] 마이그레이션 작업 항목입니다.
     * - [FileMigrationListener.onFinish] callback 으로 비동기 처리의 완료를 확인해야 합니다.
     */
    fun start(coroutineScope: CoroutineScope, fileMigrations: List<FileMigration>) {
        // An empty list skips both the foreground step and the task. Posting onFinish(false, true,
        // random UUID) on Main still sets the COMPLETE notification and stops the service.
        if (fileMigrations.isEmpty()) {
            NLogger.print(
                McmsLogEvent2.newBuilder(
                    NLogLevel.INFO, ObjectExtensions.getSimpleNameTag(this), McmsLogType.FILE_MIGRATION_INFO
                ).addBaseInfo("FileMigration finish without starting because fileMigrations is empty.").build()
            )
            NLogger.w(ObjectExtensions.getSimpleNameTag(this), "start", "fileMigration is empty")
            coroutineScope.launch(Dispatchers.Main) {
                fileMigrationListener.onFinish(false, true, UUID.randomUUID())
            }
            return
        }

        // The service enters the foreground with zero counts, for example ready(5) gives (0, 0,
        // 5), before the task is launched.
        startForegroundService(FileMigrationProgress.ready(fileMigrations.size))

        executeFileMigration(coroutineScope, fileMigrations)
    }

    //region [Class]
    inner class FileMigrationServiceBinder : Binder() {

        fun getService() = this@FileMigrationService

        fun bind(listener: FileMigrationListener) {
            // Replaces any earlier listener, so only the most recent client receives events.
            boundListener = listener
        }
    }
    //endregion [Class]

    //region [Getter]
    fun getCurrentProgress() = currentProgress.get()

    /**
     * True from a successful compareAndSet until the task returns or its exception is handled.
     */
    fun isExecuting() = isExecuting.get()
    //endregion [Getter]
}
