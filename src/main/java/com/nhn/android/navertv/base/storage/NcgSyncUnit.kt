/*
 * Syncs downloaded NCG files with a content's server file list. The NcgFormat.fileServiceId of
 * each VodFile is matched against the FileModels of detailInfo to find the file model, the video
 * file and an optional subtitle. onSync then writes the matched paths to the first download entity
 * and refreshes its size when needed.
 */
package com.nhn.android.navertv.base.storage

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.storage.file.NcgFormat
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag

/**
 * NCG 파일을 동기화합니다.
 */
class NcgSyncUnit(
    userId: String,
    vodFiles: List<VodFile>,
    detailInfo: MyContentDetailModel?
) : StorageSyncUnit(userId, vodFiles, detailInfo) {

    override fun getFileIdentifier(fileModel: FileModel): String {
        return ""
    }

    /**
     * With no detailInfo the list is empty, so both required lookups below throw
     * IllegalStateException.
     */
    override fun getFileModels(): List<FileModel> = detailInfo?.getFiles() ?: emptyList()

    /**
     * Walks vodFiles in order and returns the first FileModel whose fileServiceId matches; every
     * VodFile must carry an NcgFormat, or the cast throws ClassCastException.
     */
    override fun onFindMappedFileModel(): FileModel {
        val fileModels = getFileModels()
        return vodFiles.firstNotNullOfOrNull { vodFile ->
            val format = vodFile.format as NcgFormat
            fileModels.firstOrNull { fileModel -> format.fileServiceId == fileModel.fileServiceId }
        } ?: throw IllegalStateException("not found mapped fileModel")
    }

    /**
     * Runs the same search but returns the VodFile, so for the same inputs it pairs with the
     * FileModel found above.
     */
    override fun onFindMappedVideoFile(): VodFile {
        val fileModels = getFileModels()
        return vodFiles.firstNotNullOfOrNull { vodFile ->
            val format = vodFile.format as NcgFormat
            fileModels.firstOrNull { fileModel -> format.fileServiceId == fileModel.fileServiceId }
                ?.let { vodFile }
        } ?: throw IllegalStateException("not found mapped videoFile")
    }

    /**
     * Matches on subtitleFileServiceId instead, and returns null rather than throwing, since the
     * subtitle is optional.
     */
    override fun onFindMappedSubtitleFile(): VodFile? {
        val fileModels = getFileModels()
        return vodFiles.firstNotNullOfOrNull { vodFile ->
            val format = vodFile.format as NcgFormat
            fileModels.firstOrNull { fileModel ->
                format.fileServiceId == fileModel.subtitleFileServiceId
            }
                ?.let { vodFile }
        }
    }

    override fun onSync(
        detailInfo: MyContentDetailModel,
        fileModel: FileModel,
        videoFile: VodFile,
        matchedSubtitleFile: VodFile?,
        syncDownloadedContent: DownloadedContent,
    ) {
        val downloadEntityAtFirst = syncDownloadedContent.downloadEntityAtFirst
        // Refetches the size when the video is incomplete or its stored size is not positive; for
        // example, a completed video with videoSize 0 refetches, while one with 1024 keeps its
        // size.
        if (!downloadEntityAtFirst.isVideoCompleted or (downloadEntityAtFirst.videoSize <= 0L)) {
            updateFileSize(downloadEntityAtFirst, fileModel)
        }
        downloadEntityAtFirst.setVideoInfo(videoFile.absolutePath)
        downloadEntityAtFirst.setSubtitleInfo(matchedSubtitleFile?.absolutePath.orEmpty())
    }

    /**
     * Fetches the size synchronously through FileSizeCallable and returns true; on any exception
     * it logs the failure and returns false, and videoSize is left as it was.
     */
    private fun updateFileSize(entity: DownloadEntity, fileModel: FileModel): Boolean {
        return try {
            entity.videoSize = FileSizeCallable(
                FileSizeCallable.Parameter(entity.purchaseId, fileModel)
            ).call()
            true
        } catch (e: Exception) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.ERROR, simpleNameTag, McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("File size update fail")
                    .setPurchaseId(entity.purchaseId)
                    .parseModel(entity)
                    .setThrowable(e)
                    .build()
            )
            false
        }
    }
}
