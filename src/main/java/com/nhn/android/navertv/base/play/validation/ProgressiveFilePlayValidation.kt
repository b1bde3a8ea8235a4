/*
 * Checks whether a downloaded, possibly still downloading, file has enough data on disk to start
 * playback, and builds the playable model if it does. The checks run in a fixed order and the
 * first failure returns: the moov header for non-DRM files, then the audio size for Widevine
 * content, then the minimum downloaded size, then the audio file on disk. If the DownloadManager
 * singleton is still downloading the item, the in-progress URL is copied into the model, and NCG
 * content requires that URL to be non-blank. A success carries RightRequestContext.EMPTY and
 * ContentsConfigUiModel.DEFAULT.
 */
package com.nhn.android.navertv.base.play.validation

import androidx.core.os.bundleOf
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.download.DownloadManager
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.player.EpisodeConfiguration
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag

/**
 * 다운로드 된 prg, hls, ncg 파일에 대한 재생 가능 여부 체크를 진행합니다.
 */
class ProgressiveFilePlayValidation(
    private val downloadedContent: DownloadedContent,
    private val downloadEntity: DownloadEntity,
    private val viewSeq: Int,
    private val episodeConfiguration: EpisodeConfiguration?
) : Validation {
    companion object {
        /**
         * This is the percentage of the video part (total minus audio) that must be on disk, and
         * the whole audio part is required on top of it.
         */
        const val PROGRESSIVE_REQUIRE_SIZE_PERCENTAGE = 5
    }

    override suspend fun validate(): ValidationState {
        if (Product.isNonDrm(downloadedContent)) {
            val videoFilePath = downloadEntity.videoPath
            // A non-DRM MP4 without a moov header fails before any size checks are made.
            if (!FileUtils.containsMoovHeaderInMp4File(videoFilePath)) {
                return ValidationState.Fail(RightVerificationErrorState.NOT_CONTAINS_MOOV_HEADER)
            }
        }

        val audioFileSize = downloadEntity.audioSize
        // Widevine content with a recorded audio size of 0 fails here rather than letting the
        // threshold below shrink to the video share alone.
        if (downloadEntity.isWidevineContents && audioFileSize == 0L) {
            return ValidationState.Fail(RightVerificationErrorState.NOT_ENOUGH_DOWNLOADED_TO_PLAY_PROGRESSIVE)
        }

        val totalFileSize = downloadEntity.videoSize
        // videoSize holds video and audio together, so the audio size is subtracted to get the
        // video-only part.
        val videoFileSize = totalFileSize - audioFileSize

        // Integer division truncates. For example, a total of 1,000,000 bytes with 200,000 bytes
        // of audio gives 800,000 bytes of video, and 5% of that is 40,000, so 240,000 bytes must
        // be on disk.
        val requireSizeToPlay =
            videoFileSize * PROGRESSIVE_REQUIRE_SIZE_PERCENTAGE / 100 + audioFileSize
        // The on-disk size is read with WidevineHiddenFileExcludeFilter passed in, unlike the
        // audio size below, which is read without a filter.
        val downloadedVideoFileSize = FileUtils.getFileSizeByte(downloadEntity.videoPath, WidevineHiddenFileExcludeFilter)
        if (requireSizeToPlay > downloadedVideoFileSize) {
            // The required size reaches the caller in human-readable form under the key
            // extraRequiredDownloadSize.
            val extraBundle = bundleOf("extraRequiredDownloadSize" to FileUtils.getHumanReadableSize(requireSizeToPlay))
            return ValidationState.Fail(RightVerificationErrorState.NOT_ENOUGH_DOWNLOADED_TO_PLAY_PROGRESSIVE, extraBundle)
        }

        if (downloadEntity.isWidevineContents) {
            val downloadedAudioFileSize = FileUtils.getFileSizeByte(downloadEntity.audioPath)
            // Even when the combined size is enough, a Widevine audio file smaller than its
            // recorded size is logged as an error and fails.
            if (downloadedAudioFileSize < audioFileSize) {
                val errorLog = McmsLogEvent2.newBuilder(
                    NLogLevel.ERROR,
                    getSimpleNameTag(),
                    "validate",
                    McmsLogType.ERROR_LOG
                )
                    .addBaseInfo("invalid audio file.")
                    .parseModel(downloadEntity)
                    .parseModel(downloadedContent)
                    .build()
                NLogger.print(errorLog)

                return ValidationState.Fail(RightVerificationErrorState.EMPTY_AUDIO_FILE)
            }
        }

        val playableContentModel = MyPlayableContentModel(contentUiModel = downloadedContent)
        playableContentModel.downloadEntity = downloadEntity
        playableContentModel.quality = downloadEntity.quality

        val downloadItem = playableContentModel.toDownloadItem()
        val downloadManager = DownloadManager.INSTANCE

        // Only an item that is still downloading enters this branch, and a finished download keeps
        // the model's own videoDownloadUrl.
        if (downloadManager.isDownloading(downloadItem)) {
            val currentItem = downloadManager.currentDownloadingItem
                ?: return ValidationState.Fail(RightVerificationErrorState.CURRENT_DOWNLOAD_ITEM_IS_NULL).also {
                    val errorLog = McmsLogEvent2.newBuilder(
                        NLogLevel.ERROR,
                        getSimpleNameTag(),
                        "validate",
                        McmsLogType.ERROR_LOG
                    )
                        .addBaseInfo("current downloadItem is null")
                        .parseModel(downloadEntity)
                        .parseModel(playableContentModel)
                        .build()
                    NLogger.print(errorLog)
                }

            val currentDownloadingUrl = currentItem.downloadingUrl

            // NCG playback of a partial file needs the live download URL, so a blank URL fails;
            // other source types accept a blank URL.
            if (SourceType.of(playableContentModel).isNcg && StringUtils.isBlank(currentDownloadingUrl)) {
                val errorLog = McmsLogEvent2.newBuilder(
                    NLogLevel.ERROR,
                    getSimpleNameTag(),
                    "validate",
                    McmsLogType.ERROR_LOG
                )
                    .addBaseInfo("video url of downloaded ncg file is blank.")
                    .parseModel(downloadEntity)
                    .parseModel(playableContentModel)
                    .build()
                NLogger.print(errorLog)

                return ValidationState.Fail(RightVerificationErrorState.NCG_PLAY_URL_IS_BLANK)
            }

            playableContentModel.videoDownloadUrl = currentDownloadingUrl
        }

        // The model is marked as downloaded even while the download continues, because the size
        // checks above have passed.
        playableContentModel.setDownloaded(true)

        // coerceAtLeast turns a negative viewSeq into 0.
        return ValidationState.Success(
            ValidationResult.Success(
                playableContentModel,
                RightRequestContext.EMPTY,
                ContentsConfigUiModel.DEFAULT,
                viewSeq.coerceAtLeast(0),
                episodeConfiguration
            )
        )
    }
}
