/*
 * Reconciles a purchased content's downloaded local files with the server's file list and updates
 * the first download entity of the synced content. File models are chosen by the first local
 * file's format, with MP4 and NCG reading detailInfo.files and DASH reading detailInfo.dashFiles.
 * A local file maps to a model when its identifier equals the model's fileIdentifier, and ".smi"
 * subtitle files are kept out of that matching. onSync refreshes missing or incomplete sizes
 * through the size callables, then records the video path, subtitle path and, for DASH, the audio
 * size.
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
import com.nhn.android.navertv.storage.file.FileIdFormatType
import com.nhn.android.navertv.storage.file.VodFile
import com.nhn.android.navertv.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.utils.extensions.isNull

class FileSyncUnit(
    userId: String,
    vodFiles: List<VodFile>,
    detailInfo: MyContentDetailModel?
) : StorageSyncUnit(userId, vodFiles, detailInfo) {

    /**
     * Only the first file sets the format for the whole unit, so an empty vodFiles list throws
     * IndexOutOfBoundsException at construction.
     */
    private val fileIdFormatType = vodFiles[0].fileIdFormatType

    override fun getFileIdentifier(fileModel: FileModel): String = fileModel.fileIdentifier

    /**
     * Any format other than MP4, NCG or DASH yields an empty list, and then both mapped-file
     * lookups throw.
     */
    override fun getFileModels(): List<FileModel> {
        if (detailInfo.isNull()) {
            return emptyList()
        }

        return when (fileIdFormatType) {
            FileIdFormatType.MP4, FileIdFormatType.NCG -> detailInfo.files
            FileIdFormatType.DASH -> detailInfo.dashFiles
            else -> emptyList()
        }
    }

    /**
     * Returns the first model matched, following vodFiles order rather than model order; with
     * files [a.smi, b.mp4] and a model for b.mp4's identifier, a.smi is skipped and that model is
     * returned.
     */
    override fun onFindMappedFileModel(): FileModel {
        val fileModels = getFileModels()
        for (vodFile in vodFiles) {
            if (vodFile.fileName.contains(".smi")) {
                // .smi 불일치확인시 pass.
                continue
            }
            fileModels.forEach { fileModel ->
                if (vodFile.identifier == fileModel.fileIdentifier) {
                    return fileModel
                }
            }
        }

        throw IllegalStateException("not found mapped fileModel")
    }

    /**
     * Uses the same list and loop order as onFindMappedFileModel, so both return the two halves of
     * the same matched pair.
     */
    override fun onFindMappedVideoFile(): VodFile {
        val fileModels = getFileModels()
        for (vodFile in vodFiles) {
            if (vodFile.fileName.contains(".smi")) {
                // .smi 불일치확인시 pass.
                continue
            }
            fileModels.forEach { fileModel ->
                if (vodFile.identifier == fileModel.fileIdentifier) {
                    return vodFile
                }
            }
        }

        throw IllegalStateException("not found mapped videoFile")
    }

    /**
     * The check is a substring test, so a name such as "x.smi.tmp" also counts, and the first such
     * file wins.
     */
    override fun onFindMappedSubtitleFile(): VodFile? {
        for (vodFile in vodFiles) {
            if (vodFile.fileName.contains(".smi")) {
                return vodFile
            }
        }

        return null
    }

    /**
     * The callable runs on the calling thread; on failure the exception is only logged and
     * videoSize keeps its old value.
     */
    private fun updateFileSize(downloadEntity: DownloadEntity, mappedFileModel: FileModel) {
        try {
            val size = FileSizeCallable(
                FileSizeCallable.Parameter(
                    downloadEntity.purchaseId,
                    mappedFileModel
                )
            ).call()
            downloadEntity.videoSize = size
        } catch (exception: Exception) {
            NLogger.print(
                McmsLogEvent2.newBuilder(
                    NLogLevel.ERROR, getSimpleNameTag(),
                    McmsLogType.STORAGE_SYNC_INFO
                ).addBaseInfo("File size update fail")
                    .setPurchaseId(downloadEntity.purchaseId)
                    .parseModel(downloadEntity)
                    .setThrowable(exception)
                    .build()
            )
        }
    }

    private fun updateDashFileSize(downloadEntity: DownloadEntity) {
        try {
            // first: 비디오 크기, second: 오디오 크기
            val parsedSize = DashFileSizeCallable(
                DashFileSizeCallable.Parameter(
                    downloadEntity.purchaseId,
                    downloadEntity.contentsId,
                    downloadEntity.fileServiceId
                )
            ).call()
            // videoSize stores the combined total, so a video part of 100 and an audio part of 20
            // give videoSize 120 and audioSize 20.
            downloadEntity.videoSize = parsedSize.first.toLong() + parsedSize.second.toLong()
            downloadEntity.audioSize = parsedSize.second.toLong()
            NLogger.d(
                getSimpleNameTag(),
                "call",
                "videoSize : ${downloadEntity.videoSize}, audioSize: ${downloadEntity.audioSize}"
            )

        } catch (exception: Exception) {
            NLogger.print(
                McmsLogEvent2.newBuilder(
                    NLogLevel.ERROR, getSimpleNameTag(),
                    McmsLogType.STORAGE_SYNC_INFO
                ).addBaseInfo("DashFile size update fail")
                    .setPurchaseId(downloadEntity.purchaseId)
                    .parseModel(downloadEntity)
                    .setThrowable(exception)
                    .build()
            )
        }
    }

    override fun onSync(
        detailInfo: MyContentDetailModel,
        fileModel: FileModel,
        videoFile: VodFile,
        subtitleFile: VodFile?,
        syncDownloadedContent: DownloadedContent
    ) {
        with(syncDownloadedContent.downloadEntityAtFirst) {
            // 파일 사이즈 변경
            if (!isVideoCompleted or (videoSize <= 0) or (fileIdFormatType.isDash and (audioSize <= 0))) {
                when (fileIdFormatType) {
                    FileIdFormatType.MP4, FileIdFormatType.NCG -> {
                        updateFileSize(this, fileModel)
                    }
                    FileIdFormatType.DASH -> {
                        updateDashFileSize(this)
                    }
                }
            }

            setVideoInfo(videoFile.absolutePath)

            when (fileIdFormatType) {
                FileIdFormatType.MP4, FileIdFormatType.NCG -> {
                    // A missing subtitle is stored as an empty path, replacing any earlier value.
                    setSubtitleInfo(subtitleFile?.absolutePath ?: "")
                }
                FileIdFormatType.DASH -> {
                    // DASH content is a directory at the video path, and the subtitle path is only
                    // set when that file exists, otherwise the previous value stays.
                    val subtitlePath = "${videoFile.absolutePath}/.smi"
                    if (isExistFile(subtitlePath)) {
                        setSubtitleInfo(subtitlePath)
                    }

                    val audioPath = "${videoFile.absolutePath}/sona"
                    // The local file size is only a fallback when the server refresh left
                    // audioSize at exactly zero.
                    if (audioSize == 0L) {
                        audioSize = getFileSizeByte(audioPath)
                    }
                }
                else -> {
                    // 해당없음
                }
            }
        }
    }
}
