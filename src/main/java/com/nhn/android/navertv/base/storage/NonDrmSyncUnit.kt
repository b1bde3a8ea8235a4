/*
 * Matches the local files of one non-DRM purchase against the server's detail info, then writes
 * the result into the stored download record. The video file is the first non-.smi file whose
 * quality equals the quality of some server file model. The subtitle is the first .smi file.
 * onSync stores both absolute paths on the first download entity. It refetches the video size
 * through FileSizeCallable when the download is unfinished or has no positive size.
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
import com.nhn.android.navertv.base.storage.file.NonDrmFormat
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

/**
 * PurchaseIdsCallable builds this from files that share one purchaseId. detailInfo is null when
 * the server returned no detail for that purchaseId.
 */
internal class NonDrmSyncUnit(userId: String, vodFiles: List<VodFile>, detailInfo: MyContentDetailModel?)
    : StorageSyncUnit(userId, vodFiles, detailInfo) {

    override fun getFileIdentifier(fileModel: FileModel): String {
        return ""
    }

    /**
     * Gives an empty list when detailInfo is null, so both matching methods then find nothing and
     * raise their errors.
     */
    override fun getFileModels() = detailInfo?.getFiles() ?: emptyList()

    /**
     * Walks vodFiles in order and returns the first file model whose mcms quality maps to the same
     * Quality as a video file's format. If the server has models for two of the local videos, the
     * earlier video in vodFiles decides which model is returned.
     */
    override fun onFindMappedFileModel(): FileModel {
        val fileModels = getFileModels()
        vodFiles.forEach { vodFile ->
            // mcms API에서 자막파일은 files 내부에 포함되지 않는다.
            // 자막파일, 영상파일 중 실제 영상파일을 필터링 하기 위해 파일명을 체크한다.
            if (!vodFile.fileName.endsWith(".smi")) {
                // The cast throws if a non-subtitle file has a format other than NonDrmFormat.
                val quality = (vodFile.format as NonDrmFormat).quality
                fileModels.find { fileModel ->
                    Quality.of(quality) == Quality.ofMcms(fileModel.quality)
                }?.let { return it }
            }
        }
        // Throws IllegalStateException when no video quality matches any file model, including
        // when there are no file models at all.
        error("not found mapped fileModel")
    }

    override fun onFindMappedVideoFile(): VodFile {
        // fileModels 중 quality가 일치하는 항목이 있는 영상 VodFile를 반환
        val fileModels = getFileModels()
        // Uses the same quality test as onFindMappedFileModel, so both methods settle on the same
        // first matching video file.
        return vodFiles.firstOrNull { vodFile ->
            !vodFile.fileName.endsWith(".smi") &&
                    (vodFile.format as NonDrmFormat).quality.let { quality ->
                        fileModels.any { fileModel ->
                            Quality.of(quality) == Quality.ofMcms(fileModel.quality)
                        }
                    }
        } ?: error("not found mapped videoFile")
    }

    override fun onFindMappedSubtitleFile(): VodFile? {
        // fileName이 .smi로 끝날경우 자막파일로 취급한다.
        return vodFiles.find { vodFile ->
            vodFile.fileName.endsWith(".smi")
        }
    }

    override fun onSync(
        detailInfo: MyContentDetailModel,
        fileModel: FileModel,
        videoFile: VodFile,
        subtitleFile: VodFile?,
        syncDownloadedContent: DownloadedContent
    ) {
        // 최신 동기화 정보(검색 결과)를 다운로드 된 정보와 매칭해둔다.
        with(syncDownloadedContent.downloadEntityAtFirst) {
            // Because of or, both sides are always evaluated. The size is refetched for an
            // unfinished download or a recorded size of zero or less. For example, a finished
            // download with videoSize 0 is refetched, while one with 1048576 keeps its size.
            if (!isVideoCompleted or (videoSize <= 0)) {
                updateFileSize(this, fileModel)
            }

            // Paths are overwritten on every sync, so they follow the files' current locations,
            // and the subtitle path is cleared when no subtitle file exists.
            videoPath = videoFile.absolutePath
            subtitlePath = subtitleFile?.absolutePath ?: ""
        }
    }

    /**
     * Runs FileSizeCallable synchronously on the caller's thread. On any exception it logs the
     * purchase and entity, returns false and leaves videoSize as it was.
     */
    private fun updateFileSize(downloadEntity: DownloadEntity,
                               mappedFileModel: FileModel): Boolean {
        return try {
            downloadEntity.videoSize = FileSizeCallable(
                FileSizeCallable.Parameter(downloadEntity.purchaseId, mappedFileModel)).call()
            true
        } catch (e: Exception) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, ObjectExtensions.getSimpleNameTag(this),
                McmsLogType.STORAGE_SYNC_INFO)
                .addBaseInfo("File size update fail")
                .setPurchaseId(downloadEntity.purchaseId)
                .parseModel(downloadEntity)
                .setThrowable(e)
                .build())
            false
        }
    }
}
