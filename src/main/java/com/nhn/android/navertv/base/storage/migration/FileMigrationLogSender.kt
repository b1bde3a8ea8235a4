/*
 * Turns file migration task events into log records printed through NLogger, in two formats given
 * by the two sealed subclasses. Integrated sends structured events. On start it sends a trigger
 * event, a target count and a total size in gigabytes. It then sends one success or failure event
 * per finished file and a final SUCCESS or FAILURE result. Mcms sends text reports: the target
 * list in chunks of ten, a detailed record for each progress change, and a finish record with both
 * flags. Neither overrides onStorageSpaceNotAvailable, so that callback keeps the interface's
 * empty default.
 */
package com.nhn.android.navertv.base.storage.migration

import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.network.client.model.integratedlog.Contents
import com.nhn.android.navertv.base.network.client.model.integratedlog.Event
import com.nhn.android.navertv.base.network.client.model.integratedlog.File
import com.nhn.android.navertv.base.player.player.IntegratedLogInfo
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.integratedlog.IntegratedLogEvent
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.statistics.log.mcms.parser.FileMigrationInfoParser
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.storage.StorageUtils
import com.nhn.android.navertv.base.storage.migration.SourceType.Companion.toDrmType
import com.nhn.android.navertv.base.utils.LogUtils
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.UUID

/**
 * Callers must be on API level 30 or newer before touching either sender.
 */
@RequiresApi(30)
sealed class FileMigrationLogSender : FileMigrationListener{
    companion object {
        private val TAG: String = FileMigrationLogSender::class.java.simpleName
        private val DOUBLE_PRECISION_FORMAT = DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.ENGLISH))

        /**
         * Both entries are object singletons, so every call returns the same two listener
         * instances.
         */
        fun allType(): List<FileMigrationListener> = listOf(Integrated, Mcms)

        @VisibleForTesting
        fun Long.toGigaByteFormatted() = DOUBLE_PRECISION_FORMAT.format(FileUtils.convertByteToGigaByte(this)).toDouble()

        @VisibleForTesting
        fun Long.toSecFormatted() = DOUBLE_PRECISION_FORMAT.format((this / 1000.0)).toDouble()
    }

    object Integrated : FileMigrationLogSender(){

        /**
         * Read once when the object is initialised, so every event from this sender reuses the
         * same contents source, auth token and right request context.
         */
        private val DEFAULT_LOG_INFO = IntegratedLogInfo.defaultIntegratedLogInfo()

        /**
         * Each event starts at INFO level with the class-name tag. A new Contents is built from
         * the default contents and given the file, or null when no file is passed.
         */
        private fun newBuilder(file: File? = null): IntegratedLogEvent.Builder {
            val info = DEFAULT_LOG_INFO
            return IntegratedLogEvent.newBuilder(NLogLevel.INFO, TAG)
                .setContents(Contents(info.contents).apply { setFile(file) })
                .setAuthToken(info.authToken)
                .setRightRequestContext(info.rightRequestContext)
        }

        private fun sendFileMigrationResultInfo(info: FileMigrationInfo, result: FileMigrationResult, elapsedMillis: Long) {
            // Pairs the log name of the DRM type mapped from the source type with the source URI,
            // identifying the file that just finished.
            val file = File(info.sourceType.toDrmType().logName, info.sourceUri)
            NLogger.print(newBuilder(file)
                .addEvent(
                    when (result) {
                        FileMigrationResult.Success -> {
                            // StorageType.of can yield null for a destination path it does not
                            // match; the event then reports "unknown" instead of a storage name.
                            val destinationStorageType = StorageType.of(info.destinationPath)
                            Event.create(
                                Event.Group.FILE_MIGRATION,
                                Event.Type.FILE_MIGRATION_SUCCESS,
                                destinationStorageType?.name ?: "unknown",
                                elapsedMillis.toSecFormatted(),
                            )
                        }

                        is FileMigrationResult.Failure -> {
                            // A failure event carries the formatted stack trace of the result's
                            // throwable and no elapsed time.
                            Event.create(
                                Event.Group.FILE_MIGRATION,
                                Event.Type.FILE_MIGRATION_FAILURE,
                                LogUtils.getFormattedStackTrace(result.throwable)
                            )
                        }
                    }
                )
                .build()
            )
        }

        /**
         * Sends the task UUID with the target count as a double; 25 targets give 25.0.
         */
        private fun sendMigrationStartAndTotalCount(list: List<FileMigrationInfo>, uuid: UUID) {
            NLogger.print(newBuilder()
                .addEvent(
                    Event.create(
                        Event.Group.FILE_MIGRATION,
                        Event.Type.START_FILE_MIGRATION_TASK,
                        uuid.toString(),
                        list.size.toDouble(),
                    )
                )
                .build()
            )
        }

        /**
         * Each size is rounded to four fraction digits in gigabytes before summing, so the total
         * can differ slightly from rounding the summed bytes once. An empty list sends 0.0.
         */
        private fun sendMigrationTargetsTotalSize(list: List<FileMigrationInfo>, uuid: UUID) {
            NLogger.print(newBuilder()
                .addEvent(
                    Event.create(
                        Event.Group.FILE_MIGRATION,
                        Event.Type.FILE_MIGRATION_TASK_TOTAL_SIZE,
                        uuid.toString(),
                        list.sumOf { it.migrationSizeByte.toGigaByteFormatted() },
                    )
                )
                .build()
            )
        }

        /**
         * Reports which route started migration: "preserveLegacyExternalStorage" when
         * StorageUtils.isExternalStorageLegacy() is true, otherwise "withSAF".
         */
        private fun sendMigrationTriggeredRight() {
            NLogger.print(newBuilder()
                .addEvent(
                    Event.create(
                        Event.Group.FILE_MIGRATION,
                        Event.Type.FILE_MIGRATION_TRIGGER,
                        if(StorageUtils.isExternalStorageLegacy())
                            "preserveLegacyExternalStorage"
                        else
                            "withSAF",
                    )
                )
                .build()
            )
        }

        /**
         * Only allSucceeded is reported; whether the task was aborted is not part of this event.
         */
        private fun sendTaskResult(allSucceeded: Boolean) {
            NLogger.print(newBuilder()
                .addEvent(
                    Event.create(
                        Event.Group.FILE_MIGRATION,
                        Event.Type.FINISH_FILE_MIGRATION_TASK,
                        if(allSucceeded) "SUCCESS" else "FAILURE",
                    )
                )
                .build())
        }

        /**
         * Prints three separate events in a fixed order: trigger first, then count, then total
         * size.
         */
        override fun onStart(targets: List<FileMigrationInfo>, taskUuid: UUID) {
            sendMigrationTriggeredRight()
            sendMigrationStartAndTotalCount(targets, taskUuid)
            sendMigrationTargetsTotalSize(targets, taskUuid)
        }

        override fun onProgressChanged(
            progress: FileMigrationProgress,
            latestFinished: FileMigrationInfo,
            latestMigrationResult: FileMigrationResult,
            elapsedMillis: Long,
            taskUuid: UUID,
        ) {
            // The progress and task UUID are dropped, so per-file events are not linked to a task
            // in this format.
            sendFileMigrationResultInfo(latestFinished, latestMigrationResult, elapsedMillis)
        }

        override fun onFinish(aborted: Boolean, allSucceeded: Boolean, taskUuid: UUID) {
            // Both aborted and taskUuid are dropped here.
            sendTaskResult(allSucceeded)
        }
    }

    object Mcms : FileMigrationLogSender(){

        /**
         * Maximum number of targets described in one log record.
         */
        private const val FILE_MIGRATION_CHUNK_SIZE: Int = 10
        /**
         * Passed to setThrowable as the number of stack trace entries to keep for a failure.
         */
        private const val DEFAULT_STACK_TRACE_COUNT: Int = 10

        private fun sendLogInfoOfAllTargetFileMigrations(list: List<FileMigrationInfo>, uuid: UUID) {
            // Chunking 23 targets gives chunk sizes 10, 10 and 3. An empty list gives no chunks,
            // so no record is printed at all.
            val chunkedTargets: List<List<FileMigrationInfo>> = list.chunked(FILE_MIGRATION_CHUNK_SIZE)
            val totalCount = list.size
            val totalChunkNumberCount = chunkedTargets.size
            for (chunkIndex in 0 until totalChunkNumberCount) {
                val chunkedTargetsList = chunkedTargets[chunkIndex]
                val fileMigrationInfoMessageBuilder = StringBuilder()
                fileMigrationInfoMessageBuilder.append("<br>")

                // For the third chunk of 23 targets, chunkIndex 2 gives rangeStart 20, and
                // rangeEndInclusive is 3 + 20 - 1 = 22.
                val rangeStart = chunkIndex * FILE_MIGRATION_CHUNK_SIZE
                val rangeEndInclusive = chunkedTargetsList.size + rangeStart - 1
                
                // The index restarts at zero in each chunk, so rangeStart is added to label every
                // entry with its position in the whole target list.
                chunkedTargetsList.forEachIndexed { index, fileMigrationInfo ->
                    fileMigrationInfoMessageBuilder.append("FileMigration[${index + rangeStart}] ")
                    fileMigrationInfoMessageBuilder.append(FileMigrationInfoParser.getFormattedMessage(fileMigrationInfo, false))
                }

                // One record is printed per chunk, and each repeats the total count and the task
                // UUID so chunks can be matched up. The chunk number is 1-based while the index
                // range is 0-based.
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.INFO, FileMigrationTask.TAG, McmsLogType.FILE_MIGRATION_INFO)
                        .addBaseInfo("List of target FileMigrations. totalCount: $totalCount")
                        .addBaseInfo("FileMigrationTask UUID: $uuid")
                        .addBaseInfo("ChunkNumber(1-based) #${chunkIndex + 1} of ${chunkedTargets.size}")
                        .addBaseInfo("FileMigrationInfo indexRange(0-based) : ($rangeStart .. $rangeEndInclusive)")
                        .addMessage("<br>[FileMigrationInfos]", fileMigrationInfoMessageBuilder.toString())
                        .build()
                )
            }
        }

        private fun sendLogInfoOfFileMigrationProgressChange(
            progress: FileMigrationProgress,
            info: FileMigrationInfo,
            result: FileMigrationResult,
            elapsedMillis: Long,
            uuid: UUID,
        ) {
            // Every progress change gets its own record, with the progress, the result's simple
            // name tag, the elapsed milliseconds and the finished file's details added by
            // parseModel.
            val builder: McmsLogEvent2.Builder = McmsLogEvent2.newBuilder(NLogLevel.INFO, FileMigrationTask.TAG, McmsLogType.FILE_MIGRATION_INFO)
                .addBaseInfo("FileMigrationTask progress changed")
                .addBaseInfo("FileMigrationTask UUID: $uuid")
                .addMessage("<br>[FileMigrationProgress]", "$progress<br>")
                .addMessage("<br>[FileMigrationResult]", "${result.simpleNameTag}<br>")
                .addMessage("<br>[elapsedTimeMillis]", "${elapsedMillis}<br>")
                .parseModel(info)

            // Only failures add the initial and failed steps and a stack trace capped at
            // DEFAULT_STACK_TRACE_COUNT entries; a success record has none of these.
            if(result is FileMigrationResult.Failure) {
                builder.addMessage("<br>[initialStep]", "${result.initialStep}<br>")
                builder.addMessage("<br>[failedStep]", "${result.failedStep}<br>")
                builder.setThrowable(result.throwable, DEFAULT_STACK_TRACE_COUNT)
            }
            NLogger.print(builder.build())
        }

        /**
         * Unlike the Integrated sender, this record keeps the aborted flag and the task UUID.
         */
        private fun sendLogOfFinishTask(aborted: Boolean, allSucceeded: Boolean, taskUuid: UUID) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.INFO, FileMigrationTask.TAG, McmsLogType.FILE_MIGRATION_INFO)
                    .addBaseInfo("FileMigrationTask UUID: $taskUuid")
                    .addBaseInfo("FileMigrationTask finished")
                    .addBaseInfo("aborted : $aborted")
                    .addBaseInfo("allSucceeded : $allSucceeded")
                    .build()
            )
        }

        override fun onStart(targets: List<FileMigrationInfo>, taskUuid: UUID) {
            // Sends only the chunked target list; there is no separate count or size event in this
            // format.
            sendLogInfoOfAllTargetFileMigrations(targets, taskUuid)
        }

        override fun onProgressChanged(
            progress: FileMigrationProgress,
            latestFinished: FileMigrationInfo,
            latestMigrationResult: FileMigrationResult,
            elapsedMillis: Long,
            taskUuid: UUID,
        ){
            sendLogInfoOfFileMigrationProgressChange(progress, latestFinished, latestMigrationResult, elapsedMillis, taskUuid)
        }

        override fun onFinish(aborted: Boolean, allSucceeded: Boolean, taskUuid: UUID) {
            sendLogOfFinishTask(aborted, allSucceeded, taskUuid)
        }
    }

}
