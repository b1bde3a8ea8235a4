/*
 * Syncs a group of downloaded VOD files that share one file identifier with the server's content
 * detail model. The first file's id format decides which list of the detail model is searched: the
 * regular files for MP4 and NCG, the DASH files for DASH. The find hooks pick the first non-.smi
 * file whose identifier appears in that list, along with the group's .smi subtitle. onSync then
 * refreshes sizes that look incomplete and records the video and subtitle paths on the download
 * entity.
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
import com.nhn.android.navertv.base.storage.file.FileIdFormatType
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

class FileSyncUnit(
    userId: String,
    vodFiles: List<VodFile>,
    detailInfo: MyContentDetailModel?
) : StorageSyncUnit(userId, vodFiles, detailInfo) {
    /**
     * vodFiles must not be empty, and the whole group is taken to have the first file's format.
     */
    private val fileIdFormatType: FileIdFormatType = vodFiles[0].fileIdFormatType

    override fun getFileIdentifier(fileModel: FileModel): String {
        // A model without an identifier yields an empty string instead of null.
        return fileModel.fileIdentifier ?: ""
    }

    override fun getFileModels(): List<FileModel> {
        // Without a detail model there is nothing to match, so both find methods below end up
        // throwing.
        if (ObjectExtensions.isNull(this.detailInfo)) {
            return emptyList()
        }

        return when (fileIdFormatType) {
            FileIdFormatType.MP4, FileIdFormatType.NCG -> {
                detailInfo!!.getFiles()
            }

            FileIdFormatType.DASH -> {
                detailInfo!!.getDashFiles()
            }

            else -> emptyList()
        }
    }

    /**
     * Scans the files in list order and returns the model that matches the first non-subtitle file
     * with a match. .smi files are skipped because they never stand for the video. Throws when no
     * file matches, which includes the case where detailInfo is null.
     */
    override fun onFindMappedFileModel(): FileModel {
        for (videoFile in vodFiles) {

            if (videoFile.fileName.endsWith(".smi"))
                continue

            for (fileModel in getFileModels()) {
                if (videoFile.identifier == fileModel.fileIdentifier) {
                    return fileModel
                }
            }
        }
        throw IllegalStateException("not found mapped fileModel")
    }

    override fun onFindMappedSubtitleFile(): VodFile? {
        // Returns the first .smi file in the group, or null when there is none.
        return vodFiles.find { it.fileName.endsWith(".smi") }
    }

    /**
     * Runs the same search as onFindMappedFileModel but returns the local file, so the two methods
     * always agree on the file and model pair.
     */
    override fun onFindMappedVideoFile(): VodFile {
        for (videoFile in vodFiles) {

            if (videoFile.fileName.endsWith(".smi"))
                continue

            for (fileModel in getFileModels()) {
                if (videoFile.identifier == fileModel.fileIdentifier) {
                    return videoFile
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
        val downloadEntity = syncDownloadedContent.downloadEntityAtFirst

        // Sizes are refreshed only when the video is unfinished, its size is not positive, or a
        // DASH download lacks a positive audio size. Otherwise the stored sizes are kept and no
        // network call is made.
        if (!downloadEntity.isVideoCompleted
            or (downloadEntity.videoSize <= 0)
            or (fileIdFormatType.isDash and (downloadEntity.audioSize <= 0))
        ) {
            when (fileIdFormatType) {
                FileIdFormatType.MP4, FileIdFormatType.NCG -> {
                    updateFileSize(downloadEntity, fileModel)
                }
                FileIdFormatType.DASH -> {
                    updateDashFileSize(downloadEntity)
                }

                else -> {}
            }
        }



        val videoPath = videoFile.absolutePath
        // The video path is set on every sync, whether or not the sizes were refreshed.
        downloadEntity.setVideoInfo(videoPath)

        when (fileIdFormatType) {
            FileIdFormatType.MP4, FileIdFormatType.NCG -> {
                // When there is no subtitle file, the subtitle info is set to an empty path.
                val subtitlePath = subtitleFile?.absolutePath ?: ""
                downloadEntity.setSubtitleInfo(subtitlePath)
            }

            FileIdFormatType.DASH -> {
                // For DASH, the video path is treated as a folder that holds a .smi subtitle and a
                // sona audio file.
                val smiFile = "$videoPath/.smi"
                if (FileUtils.isExistFile(smiFile)) {
                    downloadEntity.setSubtitleInfo(smiFile)
                }

                val sonaFile = "$videoPath/sona"
                // Audio size is read from the local sona file only while it is still exactly zero,
                // for example after a failed size lookup.
                if (downloadEntity.audioSize == 0L) {
                    downloadEntity.audioSize = FileUtils.getFileSizeByte(sonaFile)
                }
            }
            else -> {}
        }
    }

    /**
     * Failures are logged and leave videoSize unchanged, so one failed lookup does not stop the
     * sync.
     */
    private fun updateFileSize(entity: DownloadEntity, model: FileModel) {
        try {
            val parameter = FileSizeCallable.Parameter(
                purchaseId = entity.purchaseId,
                fileModel = model
            )
            entity.videoSize = FileSizeCallable(parameter).call()
        } catch (e: Exception) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.ERROR, ObjectExtensions.getSimpleNameTag(this), McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("File size update fail")
                    .setPurchaseId(entity.purchaseId)
                    .parseModel(entity)
                    .setThrowable(e)
                    .build()
            )
        }

    }

    private fun updateDashFileSize(entity: DownloadEntity) {
        try {
            val parameter = DashFileSizeCallable.Parameter(
                purchaseId = entity.purchaseId,
                contentsId = entity.contentsId,
                fileServiceId = entity.fileServiceId
            )

            val out = DashFileSizeCallable(parameter).call()
            // A null member of the pair throws here and is handled like any other failure in the
            // catch below.
            val audioSize = out.second!!
            val videoSize = out.first!!
            // The stored video size includes the audio. With video 900 and audio 100 bytes,
            // videoSize becomes 1000 and audioSize becomes 100.
            entity.videoSize = videoSize + audioSize
            entity.audioSize = audioSize

            NLogger.d(ObjectExtensions.getSimpleNameTag(this), "call", "videoSize : ${entity.videoSize}, audioSize: ${entity.audioSize}")
        } catch (e: Exception) {
            NLogger.print(
                McmsLogEvent2.newBuilder(NLogLevel.ERROR, ObjectExtensions.getSimpleNameTag(this), McmsLogType.STORAGE_SYNC_INFO)
                    .addBaseInfo("DashFile size update fail")
                    .setPurchaseId(entity.purchaseId)
                    .parseModel(entity)
                    .setThrowable(e)
                    .build()
            )
        }
    }
}
