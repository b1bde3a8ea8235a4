/*
 * Matches locally downloaded non-DRM files to a content detail model's file entries and writes the
 * match into the download record. Local files whose names end in ".smi" are treated as subtitles:
 * the subtitle finder returns the first such file, and the video and file-model finders skip them.
 * Video matching compares quality values instead of service ids, and onSync updates the size and
 * paths of the first download entity only.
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
import com.nhn.android.navertv.storage.file.NonDrmFormat
import com.nhn.android.navertv.storage.file.VodFile
import com.nhn.android.navertv.ui.model.my.constants.Quality
import com.nhn.android.navertv.utils.extensions.ObjectExtensions

class NonDrmSyncUnit(userId: String
                     , vodFiles: List<VodFile>
                     , detailInfo: MyContentDetailModel?)
    : StorageSyncUnit(userId, vodFiles, detailInfo) {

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

    override fun getFileModels() : List<FileModel> {
        // A null detailInfo gives an empty list, so both throwing finders below fail.
        return detailInfo?.files ?: emptyList()
    }

    override fun onFindMappedFileModel(): FileModel {
        val downloadedFileModels = getFileModels()
        vodFiles.forEach forEachVodFile@ { downloadedVodFile ->
            if (downloadedVodFile.fileName.endsWith(".smi")) {
                return@forEachVodFile
            }
            val nonDrmFormat = downloadedVodFile.format as NonDrmFormat
            downloadedFileModels.forEach {
                // The local quality goes through Quality.of and the server's through
                // Quality.ofMcms before the two results are compared. The first local video file
                // in list order that has a model of equal quality decides the result.
                if (Quality.of(nonDrmFormat.quality) == Quality.ofMcms(it.quality)) {
                    return it
                }
            }
        }
        throw IllegalStateException("not found mapped fileModel")
    }

    /**
     * Needs no model data. With files [a.smi, b.mp4] it returns a.smi, and with no .smi file it
     * returns null.
     */
    override fun onFindMappedSubtitleFile(): VodFile? {
        vodFiles.forEach {
            if (it.fileName.endsWith(".smi")) {
                return it
            }
        }
        return null
    }

    /**
     * Runs the same loops as onFindMappedFileModel but returns the local file rather than the
     * model, so both come from the same first matching pair. No match throws.
     */
    override fun onFindMappedVideoFile(): VodFile {
        val fileModels = getFileModels()
        vodFiles.forEach forEachVodFile@ { downloadedVodFile ->
            if (downloadedVodFile.fileName.endsWith(".smi")) {
                return@forEachVodFile
            }
            val nonDrmFormat = downloadedVodFile.format as NonDrmFormat
            fileModels.forEach {
                if (Quality.of(nonDrmFormat.quality) == Quality.ofMcms(it.quality)) {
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
        // The size is recomputed only for unfinished downloads or a stored size of zero or less.
        // updateFileSize logs any failure and its false result is ignored, so the paths below are
        // still written.
        if (!mediaSyncEntity.isVideoCompleted || mediaSyncEntity.videoSize <= 0) {
            updateFileSize(mediaSyncEntity, fileModel)
        }
        mediaSyncEntity.videoInfo = videoFile.absolutePath
        mediaSyncEntity.subtitleInfo = subtitleFile?.absolutePath ?: ""
    }
}
