/*
 * Builds the PlaybackInfo needed to start playing one content item, and carries the inputs for
 * that build across processes as a Parcelable. load() first waits for a track source, then gathers
 * the bookmark start position, title, qualities, integrated-log data and purchase type, and passes
 * them all to the PlaybackInfo builder. If the track source fails, or if the builder chain throws,
 * the failure is logged and load() returns null instead of throwing. writeToParcel and CREATOR
 * must keep the same order of constructor values.
 */
package com.nhn.android.navertv.base.player

import android.os.Parcel
import android.os.Parcelable
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.constants.PlaySpeed
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.network.client.model.integratedlog.Contents
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.integratedlog.File
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.play.validation.ValidationResult
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.player.player.IntegratedLogInfo
import com.nhn.android.navertv.base.player.player.PlayerUtils
import com.nhn.android.navertv.base.player.player.jetplayer.WidevineException
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSource
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSourceFactory
import com.nhn.android.navertv.base.repository.BookmarkRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.ui.model.my.ContentTextUtils
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.CollectionUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import java.util.EnumMap
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.parcelableCreator

class PlaybackInfoDataSource(
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
    private val rightRequestContext: RightRequestContext,
    private val viewSeq: Int,
    private val episodeConfiguration: EpisodeConfiguration?,
) : Parcelable {

    /**
     * Read once at construction from the model and never updated afterwards.
     */
    val purchaseId = playableModel.purchaseId

    fun getPlayableModel(): MyPlayableContentModel {
        return playableModel
    }

    /**
     * Bundles the content id, title, per-quality file map, auth token, rights context and report
     * interval into the log info the builder receives. The interval is converted from seconds to
     * milliseconds by PlayerUtils.toMills.
     */
    private fun createIntegratedLogInfo(sourceType: SourceType, videoTitle: String): IntegratedLogInfo {
        val contents = Contents(playableModel.contentsId, videoTitle)
        val qualityMap = getQualityFileMap(sourceType)
        val authToken = contentsConfigUiModel.authToken
        val intervalMills = PlayerUtils.toMills(contentsConfigUiModel.intervalSec)
        return IntegratedLogInfo(
            contents, qualityMap,
            authToken, rightRequestContext, intervalMills
        )
    }

    /**
     * EnumMap iterates keys in Quality declaration order. A download gives at most one entry,
     * keyed by its saved quality, with a local video path and no file id. A stream gives one entry
     * per available file model, with a file id and no path.
     */
    private fun getQualityFileMap(sourceType: SourceType): Map<Quality, File> {
        val map: MutableMap<Quality, File> = EnumMap(Quality::class.java)
        if (playableModel.isDownloaded) {
            // A downloaded model with no entity yields an empty map rather than failing.
            val downloadEntity = playableModel.downloadEntity ?: return map
            map[downloadEntity.quality] = File(
                null, downloadEntity.fileServiceId,
                downloadEntity.quality.mcmsValue,
                File.DrmType.of(sourceType).logName, downloadEntity.videoPath
            )
        } else {
            val list = playableModel.availableFileModels
            if (CollectionUtils.isEmpty(list)) {
                return map
            }
            for (fileModel in list) {
                // When two file models map to the same Quality, the later one overwrites the
                // earlier entry.
                map[Quality.ofMcms(fileModel.quality)] = File(
                    fileModel.fileId, fileModel.fileServiceId,
                    fileModel.quality, File.DrmType.of(sourceType).logName, null
                )
            }
        }
        return map
    }

    /**
     * Downloads start at the quality they were saved in, or NONE if the entity is missing. Streams
     * start at AUTO.
     */
    private fun getStartPlaybackQuality(): Quality {
        return if (playableModel.isDownloaded) {
            playableModel.downloadEntity?.quality ?: Quality.NONE
        } else Quality.AUTO
    }

    /**
     * Turns the callback-based factory into a suspend call. Success resumes with the track source;
     * an error is logged, may be toasted, and resumes with null. Cancelling the caller's coroutine
     * ends the wait.
     */
    private suspend fun loadTrackSource(sourceType: SourceType): TrackSource<*>? {
        return suspendCancellableCoroutine { continuation ->
            TrackSourceFactory.createTrackSource(sourceType, getPlayableModel(), object : TrackSourceFactory.Callback {
                override fun onCreated(trackSource: TrackSource<*>) {
                    continuation.resume(trackSource)
                }

                override fun onError(e: Throwable) {
                    val tag = ObjectExtensions.getSimpleNameTag(this@PlaybackInfoDataSource)
                    NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, tag, "loadTrackSource", McmsLogType.ERROR_LOG)
                        .addBaseInfo("Failed to loadTrackSource()")
                        .parseModel(getPlayableModel())
                        .setThrowable(e)
                        .build()
                    )
                    // Only errors that WidevineException.of recognises and that carry a non-blank
                    // message reach the user. Other errors are only logged.
                    val widevineException = WidevineException.of(e)
                    if (widevineException != null) {
                        val uiMessage = widevineException.uiMessage
                        if (StringUtils.isNotBlank(uiMessage)) {
                            NToast.showShort(uiMessage)
                        }
                    }
                    // Resuming with null instead of an exception is what lets load() return null
                    // here instead of throwing.
                    continuation.resume(null)
                }
            })
        }
    }


    /**
     * Suspends until the track source is ready. It returns null when the track source fails or the
     * builder chain throws.
     */
    internal suspend fun load(): PlaybackInfo? {
        val sourceType = SourceType.of(playableModel)
        // Returns early, so no bookmark lookup or building happens without a track source.
        val trackSource: TrackSource<*> = loadTrackSource(sourceType) ?: return null
        val bookmarkRepository = RepositoryProvider.INSTANCE.get(BookmarkRepository::class.java) as BookmarkRepository
        // PlayerUtils corrects the start position using the bookmark stored for this purchase id
        // and content id.
        val playbackStartPositionSec = PlayerUtils.getCorrectedStartPositionSec(
            playableModel, bookmarkRepository.getBookmark(playableModel.purchaseId, playableModel.contentsId)
        )
        val videoTitle = ContentTextUtils.getVideoTitle(playableModel)
        val startPlaybackQuality = getStartPlaybackQuality()
        val qualityList = PlayerUtils.getQualityList(
            true,
            playableModel.isDownloaded, playableModel.qualityList
        )

        // The title must be non-null here. This check runs outside runCatching, so a null title
        // makes load() throw rather than return null.
        val integratedLogInfo = createIntegratedLogInfo(sourceType, videoTitle!!)
        // Subscription (SVOD) rights are played as voucher purchases
        val purchaseType = if (StringUtils.equalsIgnoreCase("SVOD", rightRequestContext.rightAcquireType)) {
            PurchaseType.VOUCHER
        } else PurchaseType.of(playableModel)

        // Any exception from the chain, including validateAndBuild and the qualityList non-null
        // check, is captured here and becomes a logged failure.
        val result = runCatching {
            PlaybackInfo.newBuilder(trackSource)
                .setStartQuality(startPlaybackQuality)
                .setQualityList(qualityList!!)
                .setPlayerConfiguration(PlayerConfiguration.defaultPlayerConfiguration())
                .setPlayerAnalytics(PlayerAnalytics.newPlayerAnalytics(sourceType))
                .setSourceType(sourceType)
                .setIntegratedLogInfo(integratedLogInfo)
                .setCategory(playableModel.category)
                .setPurchaseType(purchaseType)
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
                .setStartPositionSec(playbackStartPositionSec)
                .setSkipIntroTimeSec(playableModel.skipIntroTime)
                .setDownloadEntity(playableModel.downloadEntity)
                .setFullScreenMode(FullScreenMode.from(playableModel.videoType))
                .setEpisodeConfiguration(episodeConfiguration)
                .validateAndBuild()
        }

        if (result.isFailure) {
            val tag = ObjectExtensions.getSimpleNameTag(this)
            // Logs both the model and its download entity, since either can supply values the
            // builder rejects.
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, tag, "load", McmsLogType.INVALID_STATE)
                .addBaseInfo("Failed to build PlaybackInfo")
                .parseModel(playableModel)
                .parseModel(playableModel.downloadEntity)
                .setThrowable(result.exceptionOrNull())
                .build()
            )
        }

        return result.getOrNull()
    }


    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    override fun describeContents(): Int = 0


    /**
     * Writes in a fixed order: model, config, rights context, viewSeq, then a presence flag. The
     * episode configuration follows only when the flag is 1. CREATOR reads in the same order, so a
     * change to one side alone misreads every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeParcelable(playableModel, flags)
        contentsConfigUiModel.writeToParcel(dest, flags)
        rightRequestContext.writeToParcel(dest, flags)
        dest.writeInt(viewSeq)
        if (episodeConfiguration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            episodeConfiguration.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaybackInfoDataSource> = object : Parcelable.Creator<PlaybackInfoDataSource> {
            // Reads the values in write order. The model must be present, and a flag of 0 restores
            // a null episode configuration.
            override fun createFromParcel(parcel: Parcel): PlaybackInfoDataSource {
                return PlaybackInfoDataSource(
                    parcel.readParcelable<MyPlayableContentModel>(PlaybackInfoDataSource::class.java.classLoader)!!,
                    ContentsConfigUiModel.CREATOR.createFromParcel(parcel),
                    RightRequestContext.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcelableCreator<EpisodeConfiguration>().createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<PlaybackInfoDataSource?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies the pieces of a successful validation into a new data source that is ready for
         * load().
         */
        fun newInstanceBasedOn(result: ValidationResult.Success): PlaybackInfoDataSource {
            return PlaybackInfoDataSource(
                result.playableContentModel,
                result.contentsConfigUiModel,
                result.rightRequestContext,
                result.viewSeq,
                result.episodeConfiguration,
            )
        }
    }
}
