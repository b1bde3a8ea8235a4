/*
 * Matches locally downloaded NCG files to the file entries of a content detail model, then writes
 * the match into the download record. Each finder walks vodFiles in order and, for each one, scans
 * the model's files by fileServiceId, so the first matching pair wins. onSync takes a file model
 * plus video and subtitle files and updates only the first download entity of the given content.
 */
package com.nhn.android.navertv.storage

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.db.entity.DownloadEntity
import com.nhn.android.navertv.db.entity.DownloadedContent
import com.nhn.android.navertv.network.client.model.my.FileModel
import com.nhn.android.navertv.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.storage.file.NcgFormat
import com.nhn.android.navertv.storage.file.VodFile
import com.nhn.android.navertv.utils.extensions.ObjectExtensions

class NcgSyncUnit(userId: String
                  , vodFiles: List<VodFile>
                  , detailInfo: MyContentDetailModel?)
    : StorageSyncUnit(userId, vodFiles, detailInfo) {

    /**
     * Stores the size that FileSizeCallable computes for this purchase id and model in videoSize.
     * On any exception it logs an error event, returns false and leaves videoSize unchanged.
     */
    private fun updateFileSize(entity: DownloadEntity, model: FileModel): Boolean {
        try {
            val param = FileSizeCallable.Parameter(entity.purchaseId, model)
            entity.videoSize = FileSizeCallable(param).call()
            return true
        } catch (e: Exception) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, ObjectExtensions.getSimpleNameTag(this), McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("File size update fail").setPurchaseId(entity.purchaseId).parseModel(entity).setThrowable(e).build())
        }
        return false
    }

    override fun getFileIdentifier(fileModel: FileModel): String {
        return ""
    }

    override fun getFileModels(): List<FileModel> {
        // A null detailInfo gives an empty list, so every finder below then finds no match.
        return detailInfo?.files ?: emptyList()
    }

    override fun onFindMappedFileModel(): FileModel {
        val downloadedFileModels = getFileModels()
        vodFiles.forEach { downloadedVodFile ->
            val ncgFormat = downloadedVodFile.format as NcgFormat
            downloadedFileModels.forEach {
                if (ncgFormat.fileServiceId == it.fileServiceId) {
                    return it
                }
            }
        }
        throw IllegalStateException("not found mapped fileModel")
    }

    override fun onFindMappedSubtitleFile(): VodFile? {
        val downloadedFileModels = getFileModels()
        vodFiles.forEach { downloadedVodFile ->
            val ncgFormat = downloadedVodFile.format as NcgFormat
            downloadedFileModels.forEach {
                // Compares against subtitleFileServiceId rather than fileServiceId, and returns
                // null instead of throwing when nothing matches.
                if (ncgFormat.fileServiceId == it.subtitleFileServiceId) {
                    return downloadedVodFile
                }
            }
        }
        return null
    }

    override fun onFindMappedVideoFile(): VodFile {
        val fileModels = getFileModels()
        vodFiles.forEach { downloadedVodFile ->
            val ncgFormat = downloadedVodFile.format as NcgFormat
            fileModels.forEach {
                if (ncgFormat.fileServiceId == it.fileServiceId) {
                    return downloadedVodFile
                }
            }
        }
        throw IllegalStateException("not found mapped videoFile")
    }

    override fun onSync(
        detailInfo: MyContentDetailModel,
        fileModel: FileModel,
        videoFile: VodFile,
        subtitleFile: VodFile?,
        syncDownloadedContent: DownloadedContent
    ) {
        val mediaSyncEntity = syncDownloadedContent.getDownloadEntityAtFirst()
        // The size is recomputed only if the download is unfinished or no positive size is stored.
        // For example, a completed entity with videoSize 0 is refreshed, while one with 1048576
        // keeps its value. A failed refresh is ignored here, and the paths below are still
        // written.
        if (!mediaSyncEntity.isVideoCompleted || mediaSyncEntity.videoSize <= 0) {
            updateFileSize(mediaSyncEntity, fileModel)
        }
        mediaSyncEntity.videoInfo = videoFile.absolutePath
        mediaSyncEntity.subtitleInfo = subtitleFile?.absolutePath ?: ""
    }
}
