/*
 * Runs a list of file migrations one after another and counts each success or failure, reporting
 * start, per-file progress and finish to the log senders, the subclass hooks and the listener.
 * Each migration resumes from the step saved in the repository for its source and destination. It
 * then moves through READY, MIGRATE_FILE, REMOVE_SOURCE and COMPLETED. A failure deletes the
 * destination; if that deletion also fails, the step is saved and the remaining files are skipped.
 * Old directories are removed only when every file succeeded.
 */
package com.nhn.android.navertv.base.storage.migration

import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import androidx.annotation.RequiresApi
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.db.entity.FileMigrationEntity
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.repository.FileMigrationRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.DirectoryType
import com.nhn.android.navertv.base.storage.StorageUtils
import com.nhn.android.navertv.base.utils.extensions.name
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Only usable from API level R; clearUp reads StorageManager.storageVolumes and storage volume
 * names on the scoped-storage path.
 */
@RequiresApi(Build.VERSION_CODES.R)
open class FileMigrationTask(private val fileMigrations: List<FileMigration>, private val listener: FileMigrationListener) {

    companion object {
        const val FILE_MIGRATION_CHUNK_SIZE = 10
        val TAG: String = FileMigrationTask::class.java.simpleName
    }

    /**
     * Passed to every log sender and listener callback, so all events from one task instance share
     * one ID.
     */
    private val uuid = UUID.randomUUID()
    private val repository: FileMigrationRepository = RepositoryProvider.INSTANCE.get(FileMigrationRepository::class.java) as FileMigrationRepository
    /**
     * Overwritten at the start of each migrate call, so it holds the step reached by the file
     * being processed, or by the last file processed.
     */
    var step: FileMigrationTaskStep = FileMigrationTaskStep.READY
    /**
     * Starts from a ready progress for the full list size and is replaced through updateAndGet
     * after each file.
     */
    private val currentProgress = AtomicReference(FileMigrationProgress.ready(fileMigrations.size))
    /**
     * Only rollback sets this, and only when deleting the destination fails; execute checks it
     * before each file.
     */
    private val abortSignal = AtomicBoolean(false)

    /**
     * The three hooks run after the log senders and before the listener, in the caller's coroutine
     * context rather than on Main.
     */
    open protected suspend fun onStart(targets: List<FileMigrationInfo>) {
    }

    open protected suspend fun onProgressChanged(progress: FileMigrationProgress, latestFinished: FileMigrationInfo, latestMigrationResult: FileMigrationResult, elapsedTimeMillis: Long) {
    }

    open protected suspend fun onFinish(aborted: Boolean, allSucceeded: Boolean) {
    }

    suspend fun execute() {
        dispatchStart(fileMigrations.map { fileMigration -> fileMigration.info })

        for (fileMigration in fileMigrations) {
            // An abort skips the remaining files, but the file whose rollback failed has already
            // been counted and dispatched.
            if (abortSignal.get()) {
                break
            }

            if (DeveloperOptions.migrationPerFileDelayMs > 0) {
                delay(DeveloperOptions.migrationPerFileDelayMs)
            }

            // The timing includes rollback, because migrate performs rollback before it returns a
            // Failure.
            val duration = measureTimeWithValue {
                migrate(fileMigration)
            }

            when (duration.value) {
                is FileMigrationResult.Failure -> currentProgress.updateAndGet { progress ->
                        progress.increaseFailure()
                    }

                FileMigrationResult.Success -> currentProgress.updateAndGet { progress ->
                        progress.increaseSuccess()
                    }
            }

            // Progress is dispatched after every processed file, whether it succeeded or failed.
            dispatchProgressChanged(currentProgress.get(), fileMigration.info, duration.value, duration.durationMillis)
        }

        val progress: FileMigrationProgress = currentProgress.get()
        // Files skipped after an abort count as neither success nor failure; with 5 files and an
        // abort after 3, succeeded is at most 3, so clearUp does not run.
        val allSucceeded: Boolean = progress.succeeded == progress.totalCount

        if (allSucceeded) {
            try {
                // A clearUp error is only logged; the finish callbacks still report allSucceeded
                // as true.
                clearUp()
            } catch (t: Throwable) {
                NLogger.e(TAG, "execute", "clearUp failed.", t)
            }
        }

        dispatchFinish(abortSignal.get(), allSucceeded)
    }

    private fun clearUp() {
        // A developer option keeps source directories in place for debugging.
        if (DeveloperOptions.preserveSourceFileWhenMigration()) {
            return
        }

        val externalStorageLegacy = StorageUtils.isExternalStorageLegacy()

        // Legacy storage deletes the DirectoryType paths directly; otherwise deletion goes through
        // the tree URIs saved in DefaultPreference for each volume.
        if (externalStorageLegacy) {
            DirectoryType.filterByVersion(2).forEach { directoryType ->
                val directory: File = File(directoryType.path)

                // listFiles returns null for a missing or non-directory path, and isNullOrEmpty
                // skips the warning in that case.
                directory.listFiles().takeIf { files -> !files.isNullOrEmpty() }?.let { files ->
                    NLogger.w(TAG, "clearUp",
                        "There exist remained files in the directory that will be deleted. dir : $directory, remainedFileName : ${files.joinToString { file -> file.absolutePath }}"
                    )
                }

                // Any files still left in the directory are deleted with it; the warning above is
                // the only record of them.
                directory.deleteRecursively()
            }
        } else {
            // Volumes without a name, without a saved URI or without a readable tree are dropped
            // by the mapNotNull steps. From each remaining tree, only the children named DRM or
            // NONDRM are deleted.
            val storageManager: StorageManager = NGlobalApplication.getContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            storageManager.storageVolumes
                .asSequence()
                .mapNotNull { storageVolume -> storageVolume.name() }
                .mapNotNull { storageVolumePath ->
                    DefaultPreference.INSTANCE.getStorageAccessUri(storageVolumePath)
                }
                .mapNotNull { uri ->
                    DocumentFile.fromTreeUri(NGlobalApplication.getContext(), uri)
                }
                .flatMap { seriesOnDocumentFile ->
                    seriesOnDocumentFile.listFiles()
                        .filter { documentFile -> documentFile.name == "DRM" || documentFile.name == "NONDRM" }
                        .asSequence()
                }
                .toList()
                .forEach { dirDocumentFile ->

                    dirDocumentFile.listFiles().takeIf { files -> files.isNotEmpty() }?.let { files ->
                        NLogger.w(TAG, "clearUp",
                            "There exist remained documentFiles in the directory that will be deleted. dirDocumentFile: ${dirDocumentFile.toLogInfo()}, remainedDocumentFiles : ${files.joinToString { file -> file.toLogInfo() }}"
                        )
                    }

                    dirDocumentFile.delete()
                }
        }
    }

    /**
     * Being inline lets the block call the suspending migrate. The duration is wall-clock
     * milliseconds taken around the block.
     */
    private inline fun <T> measureTimeWithValue(block: () -> T): ValueWithDuration<T> {
        val start = System.currentTimeMillis()
        val value = block()
        val end = System.currentTimeMillis()
        return ValueWithDuration(value, end - start)
    }

    private data class ValueWithDuration<T>(val value: T, val durationMillis: Long)

    /**
     * The order is always log senders, then the subclass hook, then the listener on Main.
     */
    private suspend fun dispatchStart(targets: List<FileMigrationInfo>) {
        FileMigrationLogSender.allType().forEach { listener -> listener.onStart(targets, uuid) }
        onStart(targets)
        listener.run { dispatchOnMain { onStart(targets, uuid) } }
    }

    private suspend fun dispatchProgressChanged(progress: FileMigrationProgress, latestFinished: FileMigrationInfo, latestMigrationResult: FileMigrationResult, elapsedTimeMillis: Long) {
        FileMigrationLogSender.allType().forEach { listener ->
            listener.onProgressChanged(progress, latestFinished, latestMigrationResult, elapsedTimeMillis, uuid)
        }
        onProgressChanged(progress, latestFinished, latestMigrationResult, elapsedTimeMillis)
        listener.run { dispatchOnMain { onProgressChanged(progress, latestFinished, latestMigrationResult, elapsedTimeMillis, uuid) } }
    }

    private suspend fun dispatchFinish(aborted: Boolean, allSucceeded: Boolean) {
        FileMigrationLogSender.allType().forEach { listener -> listener.onFinish(aborted, allSucceeded, uuid) }
        onFinish(aborted, allSucceeded)
        listener.run { dispatchOnMain { onFinish(abortSignal.get(), allSucceeded, uuid) } }
    }

    /**
     * The caller suspends until the block finishes on Main, so listener callbacks complete before
     * the next file starts.
     */
    private suspend fun dispatchOnMain(block: () -> Unit) {
        withContext(Dispatchers.Main) {
            block()
        }
    }

    private suspend fun migrate(fileMigration: FileMigration): FileMigrationResult {
        // A missing entry or a failed query falls back to READY.
        val initialStep: FileMigrationTaskStep = queryPreviousStep(fileMigration) ?: FileMigrationTaskStep.READY
        // initialStep is kept separately because step advances, and the Failure result reports
        // both values.
        step = initialStep

        NLogger.i(TAG, "migrate", "initialStep: $initialStep, fileMigrationInfo: ${fileMigration.info}")

        try {
            // The checks are independent ifs rather than else branches, so a resumed step falls
            // through every later step. For example, a saved REMOVE_SOURCE skips copying and goes
            // straight to deleting the source.
            if (step == FileMigrationTaskStep.READY) {
                NLogger.i(TAG, "migrate", "step : $step, fileMigrationInfo: ${fileMigration.info}")

                step = FileMigrationTaskStep.MIGRATE_FILE
            }

            if (step == FileMigrationTaskStep.MIGRATE_FILE) {
                NLogger.i(TAG, "migrate", "step : $step (BEFORE MIGRATING), fileMigrationInfo: ${fileMigration.info}")

                // migration start
                val migratedSizeByte: Long = fileMigration.migrate()
                val modifiedSizeWhileInMigrationByte: Long = fileMigration.modifiedBytesWhileInMigration

                // Bytes modified during the copy are excluded from the check. For example, 1200
                // migrated minus 200 modified must equal an expected 1000; any other result
                // throws, and rollback runs from MIGRATE_FILE.
                if ((migratedSizeByte - modifiedSizeWhileInMigrationByte) != fileMigration.info.migrationSizeByte) {
                    throw IllegalStateException("migratedSizeByte is inconsistent. migrationSizeByte: ${fileMigration.info.migrationSizeByte}, migratedSize: $migratedSizeByte, modifiedSizeWhileInMigration: $modifiedSizeWhileInMigrationByte")
                }

                NLogger.i(TAG, "migrate", "step : $step (MIGRATED), migratedSizeBytes: $migratedSizeByte, modifiedSizeWhileInMigration: $modifiedSizeWhileInMigrationByte, fileMigrationInfo: ${fileMigration.info}")

                step = FileMigrationTaskStep.REMOVE_SOURCE
            }

            if (step == FileMigrationTaskStep.REMOVE_SOURCE) {
                NLogger.i(TAG, "migrate", "step : $step, fileMigrationInfo: ${fileMigration.info}")

                // delete source
                val deleteResult = fileMigration.deleteSource()
                // A false result throws while step is still REMOVE_SOURCE, so rollback deletes the
                // destination even though the copy succeeded.
                if (!deleteResult) {
                    throw IllegalStateException("failed to delete source. fileMigrationInfo: ${fileMigration.info}")
                }

                step = FileMigrationTaskStep.COMPLETED
            }

            if (step == FileMigrationTaskStep.COMPLETED) {
                NLogger.i(TAG, "migrate", "step : $step, fileMigrationInfo: ${fileMigration.info}")

                // Removing the saved entry means a later run finds no previous step and starts
                // this file from READY.
                repository.delete(fileMigration.toEntity(FileMigrationTaskStep.COMPLETED))
            }
        } catch (t: Throwable) {
            NLogger.e(TAG, "migrate", "migration Failed. step: $step, fileMigrationInfo: ${fileMigration.info}", t)

            // Rollback runs for a failure at any step before COMPLETED, using the step reached when
            // the exception was thrown.
            if (step != FileMigrationTaskStep.COMPLETED) {
                rollback(step, fileMigration)
            }

            // If repository.delete throws, step is already COMPLETED, so no rollback runs but a
            // Failure is still returned.
            return FileMigrationResult.Failure(initialStep, step, t)
        }

        return FileMigrationResult.Success
    }

    /**
     * Any exception from the repository is swallowed and turned into null.
     */
    private fun queryPreviousStep(fileMigration: FileMigration): FileMigrationTaskStep? {
        return runCatching {
            repository.getFileMigrationEntityOrNull(fileMigration.sourceUri, fileMigration.destinationPath)?.taskStep
        }
            .getOrNull()
    }

    /**
     * A successful rollback saves nothing. Only a failed destination deletion saves failedStep, so
     * the next run resumes this file from that step.
     */
    private suspend fun rollback(failedStep: FileMigrationTaskStep, fileMigration: FileMigration) {
        runCatching {
            val result: Boolean = fileMigration.deleteDestination()

            if (!result) {
                throw IllegalStateException("rollback failure. because fileMigration.removeDestination returns false")
            }

            NLogger.i(TAG, "rollback", "rollback SUCCESS. fileMigrationInfo: ${fileMigration.info}")
        }.onFailure { e ->
            NLogger.e(TAG, "rollback", "rollback FAILURE. failedStep : $failedStep, fileMigrationInfo: ${fileMigration.info}", e)

            abortSignal.set(true)
            repository.insertOrUpdate(fileMigration.toEntity(failedStep))
        }
    }

    /**
     * The entity is keyed by the source URI string and the destination path, the same pair that
     * queryPreviousStep uses for its lookup.
     */
    private fun FileMigration.toEntity(step: FileMigrationTaskStep): FileMigrationEntity {
        return FileMigrationEntity(sourceUri.toString(), destinationPath, step)
    }

}
