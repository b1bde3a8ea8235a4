/*
 * Turns one validated playable content into a PlaybackInfo and can travel through a Parcel. load()
 * first waits for a TrackSource from the factory callback. It then reads the bookmark to correct
 * the start position, picks the start quality and quality list, builds integrated log info from
 * the model's files, and assembles everything with the PlaybackInfo builder. A failure at the
 * track-source step or in the builder is logged and turned into a null result rather than an
 * exception. Only the four constructor values are parcelled, and CREATOR must read them back in
 * the order writeToParcel writes them.
 */
package com.nhn.android.navertv.player

import android.os.Parcel
import android.os.Parcelable
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.constants.PlaySpeed
import com.nhn.android.navertv.network.client.model.integratedlog.Contents
import com.nhn.android.navertv.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.network.client.model.integratedlog.File
import com.nhn.android.navertv.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.parcelers.MyPlayableContentModelParceler
import com.nhn.android.navertv.play.validation.ValidationResult
import com.nhn.android.navertv.player.analytics.PlayerAnalytics
import com.nhn.android.navertv.player.constants.SourceType
import com.nhn.android.navertv.player.player.IntegratedLogInfo
import com.nhn.android.navertv.player.player.PlayerUtils
import com.nhn.android.navertv.player.player.jetplayer.WidevineException
import com.nhn.android.navertv.player.player.jetplayer.tracksource.TrackSource
import com.nhn.android.navertv.player.player.jetplayer.tracksource.TrackSourceFactory
import com.nhn.android.navertv.repository.BookmarkRepository
import com.nhn.android.navertv.repository.RepositoryProvider
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.ui.model.my.ContentTextUtils
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.ui.model.my.constants.Quality
import com.nhn.android.navertv.utils.CollectionUtils
import com.nhn.android.navertv.utils.NToast
import com.nhn.android.navertv.utils.StringUtils
import com.nhn.android.navertv.utils.extensions.getSimpleNameTag
import java.util.EnumMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PlaybackInfoDataSource(
    val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
    private val rightRequestContext: RightRequestContext,
    private val viewSeq: Int
): Parcelable {
    /**
     * Copied from playableModel in the init block, so it always matches the model and is rebuilt
     * when an instance is recreated from a Parcel.
     */
    val purchaseId: Int

    /**
     * The title is passed in so the log carries the same title that load() gives the builder, and
     * intervalSec is converted to milliseconds through PlayerUtils.toMills.
     */
    private fun createIntegratedLogInfo(sourceType: SourceType, title: String): IntegratedLogInfo {
        return IntegratedLogInfo(
            Contents(playableModel.contentsId, title),
            getQualityFileMap(sourceType),
            contentsConfigUiModel.authToken,
            rightRequestContext,
            PlayerUtils.toMills(contentsConfigUiModel.intervalSec)
        )
    }

    /**
     * Keyed by an EnumMap, so entries come back in Quality enum order whatever order the files
     * arrive in. Downloaded content yields at most one entry, with a local path and no file id.
     * Streamed content yields one entry per available file, with a file id and no path.
     */
    private fun getQualityFileMap(sourceType: SourceType): Map<Quality, File> {
        val qualityFileMap: MutableMap<Quality, File> = EnumMap(Quality::class.java)

        if (playableModel.isDownloaded) {
            // A downloaded model without a download entity gives an empty map rather than failing.
            val downloadEntity = playableModel.downloadEntity ?: return qualityFileMap

            val quality = downloadEntity.getQuality()
            qualityFileMap[quality] = File(
                null,
                downloadEntity.fileServiceId,
                quality.mcmsValue,
                File.DrmType.of(sourceType).logName,
                downloadEntity.videoPath
            )
        } else {
            val availableFileModels = playableModel.availableFileModels
            if (CollectionUtils.isEmpty(availableFileModels)) {
                return qualityFileMap
            }

            for (fileModel in availableFileModels) {
                // Two file models whose quality maps to the same Quality share one key, so the
                // later one in the list overwrites the earlier.
                qualityFileMap[Quality.ofMcms(fileModel.quality)] = File(
                    fileModel.fileId,
                    fileModel.fileServiceId,
                    fileModel.quality,
                    File.DrmType.of(sourceType).logName,
                    null
                )
            }
        }

        return qualityFileMap
    }

    private val startPlaybackQuality: Quality
        /**
         * 최초 Auto 화질로 시작은 streaming 재생 시에만 적용되도록
         * 다운로드된 파일의 경우에는 다운로드 받은 파일의 품질을 유지하도록
         */
        private get() {
            if (playableModel.isDownloaded) {
                val downloadEntity = playableModel.downloadEntity
                // A downloaded model that has no download entity falls back to Quality.NONE.
                return downloadEntity?.quality ?: Quality.NONE
            }
            return Quality.AUTO
        }

    /**
     * Returns null when the track source cannot be created or when the builder rejects the
     * collected values. The track source is loaded first so no bookmark lookup or log data is
     * prepared for content that cannot play.
     */
    internal suspend fun load(): PlaybackInfo? {
        val sourceType = SourceType.of(playableModel)

        val trackSource = loadTrackSource(sourceType) ?: return null

        // The provider result is cast to BookmarkRepository. The bookmark is looked up by purchase
        // id and contents id and handed to PlayerUtils, which computes the corrected start second
        // from it and the model.
        val bookmarkRepository = RepositoryProvider.get(BookmarkRepository::class.java) as BookmarkRepository
        val correctedStartPositionSec = PlayerUtils.getCorrectedStartPositionSec(
            playableModel,
            bookmarkRepository.getBookmark(playableModel.purchaseId, playableModel.contentsId)
        )
        val videoTitle = ContentTextUtils.getVideoTitle(playableModel)
        val startQuality = startPlaybackQuality
        val qualityList = PlayerUtils.getQualityList(
            true,
            playableModel.isDownloaded,
            playableModel.qualityList)
        val integratedLogInfo = createIntegratedLogInfo(sourceType, videoTitle)

        // runCatching wraps the whole builder chain, so an exception thrown by any setter or by
        // validateAndBuild is logged in onFailure and becomes null through getOrNull.
        return runCatching {
                PlaybackInfo.newBuilder(trackSource)
                    .setStartQuality(startQuality)
                    .setQualityList(qualityList)
                    .setPlayerConfiguration(PlayerConfiguration.defaultPlayerConfiguration())
                    .setPlayerAnalytics(PlayerAnalytics.newPlayerAnalytics(sourceType))
                    .setSourceType(sourceType)
                    .setIntegratedLogInfo(integratedLogInfo)
                    .setCategory(playableModel.category)
                    .setStartPlaySpeed(PlaySpeed.X_1_0)
                    .setVideoTitle(videoTitle)
                    .setRetryCause(null)
                    .setCastAvailable(playableModel.isCastAvailable)
                    .setHasAd(playableModel.hasAd())
                    .setRetryCount(0)
                    .setPurchaseId(playableModel.purchaseId)
                    .setContentsId(playableModel.contentsId)
                    .setViewSeq(viewSeq)
                    .setDurationSec(playableModel.runtimeInSeconds)
                    .setStartPositionSec(correctedStartPositionSec)
                    .setSkipIntroTimeSec(playableModel.skipIntroTime)
                    .setDownloadEntity(playableModel.downloadEntity)
                    .validateAndBuild()
            }
            .onFailure {
                // The log parses both the model and its download entity, so a failure on
                // downloaded content records the local file details too.
                NLogger.print(McmsLogEvent2.newBuilder(
                    NLogLevel.ERROR,
                    getSimpleNameTag(this@PlaybackInfoDataSource),
                    "load",
                    McmsLogType.INVALID_STATE)
                    .addBaseInfo("Failed to build PlaybackInfo")
                    .parseModel(playableModel)
                    .parseModel(playableModel.downloadEntity)
                    .setThrowable(it)
                    .build())
            }.getOrNull()
    }

    /**
     * Bridges the factory's callback API to a suspend call. The coroutine resumes with the created
     * source on success and with null on error. Because suspendCancellableCoroutine is used,
     * cancelling the caller ends the wait without waiting for the callback.
     */
    private suspend fun loadTrackSource(sourceType: SourceType): TrackSource<*>? {
        return suspendCancellableCoroutine { continuation ->
            TrackSourceFactory.createTrackSource(sourceType, playableModel, object : TrackSourceFactory.Callback {
                override fun onCreated(trackSource: TrackSource<*>) {
                    continuation.resume(trackSource)
                }

                override fun onError(throwable: Throwable) {
                    NLogger.print(McmsLogEvent2.newBuilder(
                        NLogLevel.ERROR,
                        getSimpleNameTag(this@PlaybackInfoDataSource),
                        "loadTrackSource",
                        McmsLogType.ERROR_LOG)
                        .addBaseInfo("Failed to loadTrackSource()")
                        .parseModel(playableModel)
                        .setThrowable(throwable)
                        .build())

                    // A toast is shown only when the error converts to a WidevineException whose
                    // UI message is not blank; every other error is only logged.
                    WidevineException.of(throwable)?.uiMessage?.also { message ->
                        if (StringUtils.isNotBlank(message)) {
                            NToast.showShort(message)
                        }
                    }

                    // Resuming with null instead of an exception lets load() return null through
                    // its normal early exit.
                    continuation.resume(null)
                }
            })
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is model, config, rights context, then viewSeq. createFromParcel reads in
     * exactly this order, so changing one side requires changing the other. Nested objects are
     * written with flags 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        MyPlayableContentModelParceler.write(playableModel, dest, flags)
        contentsConfigUiModel.writeToParcel(dest, 0)
        rightRequestContext.writeToParcel(dest, 0)
        dest.writeInt(viewSeq)
    }

    companion object {
        /**
         * Copies the four values a successful validation produced, so a data source is built only
         * after validation has succeeded.
         */
        fun newInstanceBasedOn(successModel: ValidationResult.Success): PlaybackInfoDataSource {
            return PlaybackInfoDataSource(
                successModel.playableContentModel,
                successModel.contentsConfigUiModel,
                successModel.rightRequestContext,
                successModel.viewSeq
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackInfoDataSource> = object : Parcelable.Creator<PlaybackInfoDataSource> {
            override fun createFromParcel(source: Parcel): PlaybackInfoDataSource {
                // Reads the values back in the order writeToParcel wrote them; the casts assume
                // each nested CREATOR returns its own type.
                return PlaybackInfoDataSource(
                    MyPlayableContentModelParceler.create(source),
                    ContentsConfigUiModel.CREATOR.createFromParcel(source) as ContentsConfigUiModel,
                    RightRequestContext.CREATOR.createFromParcel(source) as RightRequestContext,
                    source.readInt()
                )
            }

            override fun newArray(size: Int): Array<PlaybackInfoDataSource?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Runs for every constructor call, including instances made by CREATOR, so purchaseId never
     * needs its own parcel slot.
     */
    init {
        purchaseId = playableModel.purchaseId
    }
}
