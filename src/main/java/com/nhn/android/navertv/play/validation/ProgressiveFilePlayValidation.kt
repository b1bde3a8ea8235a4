/*
 * Decides whether a downloaded, possibly still downloading, video can be played progressively, and
 * returns a Fail with a specific error state at the first check that fails. The checks run in
 * order: the moov header for non-DRM files, the recorded Widevine audio size, a minimum on-disk
 * size, the actual audio file size and, while the item is downloading, the current download URL.
 * If every check passes, validate returns a Success that wraps a MyPlayableContentModel built from
 * the content and the entity.
 */
package com.nhn.android.navertv.play.validation

import androidx.core.os.bundleOf
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.db.entity.DownloadEntity
import com.nhn.android.navertv.db.entity.DownloadedContent
import com.nhn.android.navertv.download.DownloadManager
import com.nhn.android.navertv.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.player.constants.SourceType
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.storage.FileUtils
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.ui.model.my.constants.Product
import com.nhn.android.navertv.utils.StringUtils
import com.nhn.android.navertv.utils.extensions.simpleNameTag

class ProgressiveFilePlayValidation(private val downloadedContent: DownloadedContent, private val downloadEntity: DownloadEntity) : Validation {

    override suspend fun validate(): ValidationState {
        // A non-DRM file fails as soon as FileUtils reports no moov header in the video file,
        // before any size is checked.
        if (Product.isNonDrm(downloadedContent) && FileUtils.containsMoovHeaderInMp4File(downloadEntity.videoPath).not()) {
            return ValidationState.Fail(RightVerificationErrorState.NOT_CONTAINS_MOOV_HEADER)
        }

        val downloadedAudioSize = downloadEntity.audioSize
        // A Widevine entity whose recorded audioSize is 0 fails here, because the threshold below
        // would otherwise drop to just 5% of the video size.
        if (downloadEntity.isWidevineContents && downloadedAudioSize == 0L) {
            return ValidationState.Fail(RightVerificationErrorState.NOT_ENOUGH_DOWNLOADED_TO_PLAY_PROGRESSIVE)
        }

        // The audio part plus 5% of the remaining video must be on disk before progressive playback
        val videoRemainingSize = downloadEntity.videoSize - downloadedAudioSize
        // For example, videoSize 1,000,000 and audioSize 200,000 give a remaining 800,000, then
        // 40,000 (integer division truncates), so the minimum is 240,000 bytes.
        val minimumDownloadedRemainingSize = videoRemainingSize * 5 / 100
        val minimumDownloadSize = downloadedAudioSize + minimumDownloadedRemainingSize
        // The on-disk size is measured through WidevineHiddenFileExcludeFilter, and only this
        // measured size is compared with the computed minimum.
        val downloadedVideoSize: Long = FileUtils.getFileSizeByte(downloadEntity.videoPath, WidevineHiddenFileExcludeFilter)
        if (minimumDownloadSize > downloadedVideoSize) {
            // The failure carries the required size, formatted by getHumanReadableSize, as an
            // extra parameter.
            val extraParams = bundleOf(
                "extraRequiredDownloadSize" to FileUtils.getHumanReadableSize(minimumDownloadSize)
            )
            return ValidationState.Fail(
                errorState = RightVerificationErrorState.NOT_ENOUGH_DOWNLOADED_TO_PLAY_PROGRESSIVE,
                extraParams = extraParams
            )
        }

        if (downloadEntity.isWidevineContents) {
            val downloadedAudioFileSize = FileUtils.getFileSizeByte(filePath = downloadEntity.audioPath)
            // The audio file on disk must be at least the recorded audioSize; a shorter file is
            // logged with both models and fails as EMPTY_AUDIO_FILE.
            if (downloadedAudioFileSize < downloadedAudioSize) {
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.ERROR, simpleNameTag, "validate", McmsLogType.ERROR_LOG)
                        .addBaseInfo("invalid audio file.")
                        .parseModel(downloadEntity)
                        .parseModel(downloadedContent)
                        .build()
                )

                return ValidationState.Fail(RightVerificationErrorState.EMPTY_AUDIO_FILE)
            }
        }

        val myPlayableContent = MyPlayableContentModel(downloadedContent).apply {
            this.downloadEntity = downloadEntity
            this.quality = downloadEntity.quality
        }

        // Only when this item is being downloaded does the model take its video URL from
        // DownloadManager's current downloading item.
        if (DownloadManager.isDownloading(myPlayableContent.toDownloadItem())) {
            val currentDownloadingItem = DownloadManager.currentDownloadingItem ?: run {
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.ERROR, simpleNameTag, "validate", McmsLogType.ERROR_LOG)
                        .addBaseInfo("current downloadItem is null")
                        .parseModel(downloadEntity)
                        .parseModel(myPlayableContent)
                        .build()
                )
                return ValidationState.Fail(RightVerificationErrorState.CURRENT_DOWNLOAD_ITEM_IS_NULL)
            }

            val videoUrl = currentDownloadingItem.downloadingUrl
            val sourceType = SourceType.of(myPlayableContent)
            // A blank URL fails only for NCG sources; for any other source type the URL is
            // assigned as it is.
            if (sourceType.isNcg() && StringUtils.isBlank(videoUrl)) {
                NLogger.print(
                    McmsLogEvent2.newBuilder(NLogLevel.ERROR, simpleNameTag, "validate", McmsLogType.ERROR_LOG)
                        .addBaseInfo("video url of downloaded ncg file is blank.")
                        .parseModel(downloadEntity)
                        .parseModel(myPlayableContent)
                        .build()
                )
                return ValidationState.Fail(errorState = RightVerificationErrorState.NCG_PLAY_URL_IS_BLANK)
            }

            myPlayableContent.videoDownloadUrl = videoUrl
        }

        // This path makes no server rights check, so it uses an empty right context and the
        // default contents config.
        myPlayableContent.downloaded = true
        return ValidationState.Success(
            ValidationResult.Success(
                playableContentModel = myPlayableContent,
                rightRequestContext = RightRequestContext.EMPTY,
                contentsConfigUiModel = ContentsConfigUiModel.DEFAULT
            )
        )
    }
}
