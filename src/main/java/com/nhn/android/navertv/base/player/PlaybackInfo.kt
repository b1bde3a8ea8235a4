/*
 * Carries everything a player needs to start one playback; it is built through the nested Builder
 * and passed between Android components as a Parcelable. Callers start from newBuilder with a
 * track source, or from buildUpon on an existing instance, set fields with chained setters, and
 * then call build or validateAndBuild. build applies no checks, while validateAndBuild throws
 * IllegalStateException when a required value is missing. Neither build path copies the ad flag as
 * given: both derive the stored hasAd from the requested flag, the start position and the source
 * type. validationKey and mediaType are recomputed on every read from sourceType, downloadEntity,
 * purchaseId, viewSeq and category, and the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them.
 */
package com.nhn.android.navertv.base.player

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PlaySpeed
import com.nhn.android.navertv.base.constants.PlayerDisplayMode
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.player.analytics.PlayerAnalytics
import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.player.player.IntegratedLogInfo
import com.nhn.android.navertv.base.player.player.jetplayer.tracksource.TrackSource
import com.nhn.android.navertv.base.preference.PlayerPreference
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.ui.model.my.constants.Category
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.extensions.isNull

/**
 * <pre>
 * 플레이어의 기본정보
 * - 필수값이 지정되지 않으면 validateAndBuild 과정에서 IllegalStateException이 발생할 수 있다.
 * - 이외의 속성들은 선택, 초기값을 가진다.
 * </pre>
 *
 * @property trackSource 플레이 요청할 미디어 목록
 * @property playerConfiguration 설정값
 * @property playerAnalytics 분석 로거
 * @property sourceType 플레이 타입(widevine / streaming)
 * @property integratedLogInfo 각종 컨텐츠 정보
 * @property purchaseType 플레이 타입이(구매)
 * @property startPlaySpeed 재생속도
 * @property retryCause 재생 리트라이 사유
 * @property isCastAvailable 캐스트 동작 여부
 * @property hasAd 광고 여부
 * @property retryCount 재시도 횟수
 * @property purchaseId 플레이어에서 가지고 있을 필수 정보
 * @property viewSeq 스트리밍 타입인 경우 채널, vod해당정보
 * @property skipIntroTimeSec 인트로 스킵 시간
 * @property downloadEntity 다운로드 관련 정보
 * @property trailerInfo 트레일러 관련 정보
 * @property fullScreenMode 전체화면 모드
 * @property displayMode 디스플레이 모드
 * @property episodeConfiguration 에피소드 연속재생 정보
 */
data class PlaybackInfo(
    /**
     * 시작시 퀄리티
     *
     * @see [Quality]
     */
    val startQuality: Quality,
    /**
     * 플레이어의 퀄리티 목록
     *
     * @see [Quality]
     */
    val qualityList: List<Quality>,
    /**
     * 플레이 요청할 미디어 목록
     */
    val trackSource: TrackSource<*>,
    /**
     * 설정값
     */
    val playerConfiguration: PlayerConfiguration,
    /**
     * 분석 로거
     */
    val playerAnalytics: PlayerAnalytics,
    /**
     * 플레이 타입(widevine / streaming)
     */
    val sourceType: SourceType,
    /**
     * 각종 컨텐츠 정보
     */
    val integratedLogInfo: IntegratedLogInfo,
    val category: Category,
    /**
     * 플레이 타입이(구매)
     */
    val purchaseType: PurchaseType,
    /**
     * 재생속도
     */
    val startPlaySpeed: PlaySpeed,
    /**
     * 타이틀
     */
    val videoTitle: String,
    /**
     * 재생 리트라이 사유
     */
    val retryCause: String?,
    /**
     * 캐스트 동작 여부
     */
    val isCastAvailable: Boolean,
    /**
     * 광고 여부
     */
    val hasAd: Boolean,
    /**
     * 재시도 횟수
     */
    val retryCount: Int,
    /**
     * 플레이어에서 가지고 있을 필수 정보
     */
    val purchaseId: Int,
    val contentsId: Int,
    /**
     * 스트리밍 타입인 경우 채널, vod해당정보 보유
     */
    val viewSeq: Int,
    /**
     * 영상 길이(초)
     */
    val durationSec: Int,
    /**
     * 재생 초기시점 기록
     */
    val startPositionSec: Int,
    /**
     * 인트로 스킵 시간
     */
    val skipIntroTimeSec: Int,
    /**
     * 다운로드 관련 정보
     */
    val downloadEntity: DownloadEntity?,
    /**
     * 트레일러 관련 정보
     */
    val trailerInfo: TrailerInfo?,
    /**
     * 전체화면 모드
     */
    val fullScreenMode: FullScreenMode,
    val displayMode: PlayerDisplayMode,
    /**
     * 에피소드 연속재생 정보
     */
    val episodeConfiguration: EpisodeConfiguration?,
) : McmsParsable, Parcelable {

    /**
     * Builder pattern
     *
     * - Optional 값을 셋팅하고, build 메소드를 이용하여, PlaybackInfo를 생성한다.
     *   * validateAndBuild() 함수로 전달된 값들 중 필수 값의 validation이 진행된다.
     *   * 필수값이 누락된 경우 IllegalStateException를 throw한다.
     *
     * @see PlaybackInfo
     */
    class Builder(trackSource: TrackSource<*>) {
        /**
         * NONE is the unset marker, so validateAndBuild rejects it, while build passes it through
         * unchanged.
         */
        private var startQuality: Quality = Quality.NONE

        /**
         * An empty list means unset, and validateAndBuild requires at least one entry.
         */
        private var qualityList: List<Quality> = emptyList()
        /**
         * Taken from the primary constructor argument, so every Builder starts with a track
         * source; setTrackSource can still replace it before building.
         */
        private var trackSource: TrackSource<*> = trackSource
        /**
         * The default comes from a factory method, so a Builder that never calls
         * setPlayerConfiguration still produces a non-null configuration.
         */
        private var playerConfiguration: PlayerConfiguration =
            PlayerConfiguration.defaultPlayerConfiguration()
        /**
         * The default analytics object is created with SourceType.NONE and is not refreshed when
         * setSourceType is called later, so callers that need analytics matching the real source
         * type pass their own through setPlayerAnalytics.
         */
        private var playerAnalytics: PlayerAnalytics =
            PlayerAnalytics(sourceType = SourceType.NONE)
        /**
         * Drives most of the rules: NONE fails validateAndBuild, a file type suppresses ads,
         * widevine requires a positive contentsId and streaming requires a positive viewSeq.
         */
        private var sourceType: SourceType = SourceType.NONE
        /**
         * Like the configuration default, this keeps the built object non-null when the setter is
         * skipped.
         */
        private var integratedLogInfo: IntegratedLogInfo =
            IntegratedLogInfo.defaultIntegratedLogInfo()
        private var category: Category = Category.NONE
        private var purchaseType: PurchaseType = PurchaseType.NONE
        /**
         * Starts at normal speed, the same value the Parcel constructor falls back to when no
         * speed name was written.
         */
        private var startPlaySpeed: PlaySpeed = PlaySpeed.X_1_0
        private var videoTitle: String = ""
        private var retryCause: String? = null
        private var isCastAvailable: Boolean = false
        /**
         * Holds only the requested ad flag; the value stored in PlaybackInfo is recomputed by
         * isAdAvailable at build time.
         */
        private var hasAd: Boolean = false
        private var retryCount: Int = 0
        /**
         * Zero means unset, and validateAndBuild requires a positive value for every source type.
         */
        private var purchaseId: Int = 0
        /**
         * validateAndBuild checks this only for widevine sources, where it must be positive.
         */
        private var contentsId: Int = 0
        /**
         * validateAndBuild checks this only for streaming sources, where it must be positive; it
         * also becomes the streaming validation key.
         */
        private var viewSeq: Int = 0
        private var durationSec: Int = 0
        /**
         * Any value other than zero disables ads when the object is built; for example, a
         * requested ad with 30 here is built with hasAd false.
         */
        private var startPositionSec: Int = 0
        private var skipIntroTimeSec: Int = 0
        /**
         * validationKey reads this for file sources, and a null entity there yields no key.
         */
        private var downloadEntity: DownloadEntity? = null
        private var trailerInfo: TrailerInfo? = null
        private var fullScreenMode: FullScreenMode = FullScreenMode.EXPAND
        /**
         * Read from PlayerPreference each time a Builder is constructed, so the default follows
         * the stored preference at that moment; the copy constructor then overwrites it with the
         * source instance's mode.
         */
        private var displayMode: PlayerDisplayMode = PlayerPreference.INSTANCE.getDisplayMode()
        private var episodeConfiguration: EpisodeConfiguration? = null

        /**
         * Copies every field of an existing instance so that callers can change a few values and
         * rebuild. hasAd is copied as the already derived value. An ad suppressed by a non-zero
         * start position or a file source therefore stays off, even if the rebuilt object sets the
         * position back to zero.
         */
        constructor(playbackInfo: PlaybackInfo) : this(
            trackSource = playbackInfo.trackSource,
        ) {
            startQuality = playbackInfo.startQuality
            qualityList = playbackInfo.qualityList
            playerConfiguration = playbackInfo.playerConfiguration
            playerAnalytics = playbackInfo.playerAnalytics
            sourceType = playbackInfo.sourceType
            integratedLogInfo = playbackInfo.integratedLogInfo
            category = playbackInfo.category
            purchaseType = playbackInfo.purchaseType
            startPlaySpeed = playbackInfo.startPlaySpeed
            videoTitle = playbackInfo.videoTitle
            retryCause = playbackInfo.retryCause
            isCastAvailable = playbackInfo.isCastAvailable
            hasAd = playbackInfo.hasAd
            retryCount = playbackInfo.retryCount
            purchaseId = playbackInfo.purchaseId
            contentsId = playbackInfo.contentsId
            viewSeq = playbackInfo.viewSeq
            durationSec = playbackInfo.durationSec
            startPositionSec = playbackInfo.startPositionSec
            skipIntroTimeSec = playbackInfo.skipIntroTimeSec
            downloadEntity = playbackInfo.downloadEntity
            trailerInfo = playbackInfo.trailerInfo
            fullScreenMode = playbackInfo.fullScreenMode
            displayMode = playbackInfo.displayMode
            episodeConfiguration = playbackInfo.episodeConfiguration
        }

        /**
         * PlaybackInfo를 생성한다.
         */
        fun build(): PlaybackInfo = PlaybackInfo(
            startQuality = startQuality,
            qualityList = qualityList,
            trackSource = trackSource,
            playerConfiguration = playerConfiguration,
            playerAnalytics = playerAnalytics,
            sourceType = sourceType,
            integratedLogInfo = integratedLogInfo,
            category = category,
            purchaseType = purchaseType,
            startPlaySpeed = startPlaySpeed,
            videoTitle = videoTitle,
            retryCause = retryCause,
            isCastAvailable = isCastAvailable,
            hasAd = isAdAvailable(),
            retryCount = retryCount,
            purchaseId = purchaseId,
            contentsId = contentsId,
            viewSeq = viewSeq,
            durationSec = durationSec,
            skipIntroTimeSec = skipIntroTimeSec,
            startPositionSec = startPositionSec,
            downloadEntity = downloadEntity,
            trailerInfo = trailerInfo,
            fullScreenMode = fullScreenMode,
            displayMode = displayMode,
            episodeConfiguration = episodeConfiguration,
        )

        /**
         * 캐스트관련 동작 여부
         *
         * @return [Builder]
         */
        fun setCastAvailable(castAvailable: Boolean): Builder {
            // Returning this lets setters be chained; every setter in this Builder follows the
            // same pattern.
            isCastAvailable = castAvailable
            return this
        }


        /**
         * 카테고리 정보
         *
         * @return [Builder]
         */
        fun setCategory(category: Category): Builder {
            this.category = category
            return this
        }

        /**
         * 플레이어에서 필요한 contentsId
         *
         * @return [Builder]
         */
        fun setContentsId(contentsId: Int): Builder {
            this.contentsId = contentsId
            return this
        }

        /**
         * 디스플레이 모드
         *
         * @return [Builder]
         */
        fun setDisplayMode(displayMode: PlayerDisplayMode): Builder {
            this.displayMode = displayMode
            return this
        }

        /**
         * 다운로드 entity 정보(파일 play인 경우에만 필요)
         *
         * @return [Builder]
         */
        fun setDownloadEntity(downloadEntity: DownloadEntity?): Builder {
            // Only the file branch of validationKey reads this entity.
            this.downloadEntity = downloadEntity
            return this
        }

        /**
         * 영상 길이(초)
         *
         * @return [Builder]
         */
        fun setDurationSec(durationSec: Int): Builder {
            this.durationSec = durationSec
            return this
        }

        /**
         * 에피소드 연속 재생 기능을 위한 정보
         *
         * @return [Builder]
         */
        fun setEpisodeConfiguration(episodeConfiguration: EpisodeConfiguration?): Builder {
            this.episodeConfiguration = episodeConfiguration
            return this
        }

        /**
         * 전체화면 설정
         *
         * @return [Builder]
         */
        fun setFullScreenMode(fullScreenMode: FullScreenMode): Builder {
            this.fullScreenMode = fullScreenMode
            return this
        }

        /**
         * AD Flag 정보, startPosition 정책에 영향을 미침
         * - 전달된 hasAd가 true이지만 startPosition이 0보다 큰 경우, 광고가 재생되지 않는다.
         *
         * @return [Builder]
         */
        fun setHasAd(hasAd: Boolean): Builder {
            // Stored as given; build and validateAndBuild combine it with startPositionSec and
            // sourceType, so the order in which these setters are called does not matter.
            this.hasAd = hasAd
            return this
        }

        /**
         * 통합로그 공통 파라메터
         *
         * @return [Builder]
         */
        fun setIntegratedLogInfo(integratedLogInfo: IntegratedLogInfo): Builder {
            this.integratedLogInfo = integratedLogInfo
            return this
        }

        /**
         * 로깅 관련 분석 파라메터
         *
         * @return [Builder]
         */
        fun setPlayerAnalytics(playerAnalytics: PlayerAnalytics): Builder {
            this.playerAnalytics = playerAnalytics
            return this
        }

        /**
         * 플레이어 기본 기능 설정
         *
         * @return [Builder]
         */
        fun setPlayerConfiguration(playerConfiguration: PlayerConfiguration): Builder {
            this.playerConfiguration = playerConfiguration
            return this
        }

        /**
         * 플레이어에서 필요한 purchaseId
         *
         * @return [Builder]
         */
        fun setPurchaseId(purchaseId: Int): Builder {
            // validateAndBuild rejects zero or negative values here for every source type, and the
            // file validation key also carries this id.
            this.purchaseId = purchaseId
            return this
        }

        /**
         * purchaseType 적용
         *
         * @return [Builder]
         */
        fun setPurchaseType(purchaseType: PurchaseType): Builder {
            this.purchaseType = purchaseType
            return this
        }

        /**
         * 퀄리티 목록 적용
         *
         * @return [Builder]
         */
        fun setQualityList(qualityList: List<Quality>): Builder {
            this.qualityList = qualityList
            return this
        }

        /**
         * 플레이어 리트라이시 예외처리 사유 로그
         *
         * @return [Builder]
         */
        fun setRetryCause(retryCause: String?): Builder {
            this.retryCause = retryCause
            return this
        }

        /**
         * 재시도 횟수
         *
         * @return [Builder]
         */
        fun setRetryCount(retryCount: Int): Builder {
            this.retryCount = retryCount
            return this
        }


        /**
         * 인트로 스킵 시간
         *
         * @return [Builder]
         */
        fun setSkipIntroTimeSec(skipIntroTimeSec: Int): Builder {
            this.skipIntroTimeSec = skipIntroTimeSec
            return this
        }

        /**
         * 플레이 타입(widevine / streaming)
         *
         * @return [Builder]
         */
        fun setSourceType(sourceType: SourceType): Builder {
            // Changing the type after the ids are set changes which id validateAndBuild checks and
            // whether an ad can survive the build.
            this.sourceType = sourceType
            return this
        }

        /**
         * 재생속도 적용
         *
         * @return [Builder]
         */
        fun setStartPlaySpeed(startPlaySpeed: PlaySpeed): Builder {
            this.startPlaySpeed = startPlaySpeed
            return this
        }

        /**
         * 재생 초기시점(초)
         * - 0보다 큰 경우 광고가 재생되지 않는다.
         *
         * @return [Builder]
         */
        fun setStartPositionSec(startPositionSec: Int): Builder {
            // isAdAvailable compares this with zero exactly, so a negative position also disables
            // ads.
            this.startPositionSec = startPositionSec
            return this
        }

        /**
         * 시작시 퀄리티
         *
         * @return [Builder]
         */
        fun setStartQuality(startQuality: Quality): Builder {
            this.startQuality = startQuality
            return this
        }

        /**
         * @see [TrackSource]
         *
         * @return [Builder]
         */
        fun setTrackSource(trackSource: TrackSource<*>): Builder {
            // Replaces the track source passed to the constructor.
            this.trackSource = trackSource
            return this
        }

        /**
         * 트레일러 정보(트레일러에서 필요한 파라메터)
         *
         * @return [Builder]
         */
        fun setTrailerInfo(trailerInfo: TrailerInfo?): Builder {
            this.trailerInfo = trailerInfo
            return this
        }

        /**
         * 영상 타이틀
         *
         * @return [Builder]
         */
        fun setVideoTitle(videoTitle: String): Builder {
            this.videoTitle = videoTitle
            return this
        }

        /**
         * 스트리밍 재생에 필요한 viewSeq
         *
         * @return [Builder]
         */
        fun setViewSeq(viewSeq: Int): Builder {
            this.viewSeq = viewSeq
            return this
        }

        /**
         * An ad is kept only when one was requested, playback starts at zero and the source is not
         * a file. For example, hasAd true with startPositionSec 0 and a streaming source gives
         * true, while the same input with startPositionSec 15 gives false.
         */
        private fun isAdAvailable(): Boolean = hasAd && startPositionSec == 0 && !sourceType.isFile()

        /**
         * 내부 validate 후 PlaybackInfo 생성
         *
         * @see PlaybackInfo
         *
         * @return [PlaybackInfo]
         */
        @Throws(IllegalStateException::class)
        fun validateAndBuild(): PlaybackInfo {
            // The checks run in this order, and the first one that fails throws
            // IllegalStateException with its message, so a Builder missing several values reports
            // only the earliest.
            check(startQuality != Quality.NONE) { "startQuality is NONE" }
            check(qualityList.isNotEmpty()) { "qualityList is empty" }
            check(sourceType != SourceType.NONE) { "sourceType is NONE" }
            // This only reads builder fields, so computing it before the remaining checks does not
            // affect them.
            val hasAdVar = isAdAvailable()
            // For example, purchaseId 0 throws with the message "purchaseId invalid : 0" whatever
            // the source type.
            check(purchaseId > 0) { "purchaseId invalid : $purchaseId" }
            // Only widevine sources need a positive contentsId; other types accept zero.
            check(!(sourceType.isWidevine() && contentsId <= 0)) { "contentsId invalid : $contentsId" }
            // The same rule applies to streaming sources and viewSeq.
            check(!(sourceType.isStreaming() && viewSeq <= 0)) { "viewSeq invalid : $viewSeq" }

            // Mirrors build field for field and differs only in passing the precomputed ad flag.
            return PlaybackInfo(
                startQuality = startQuality,
                qualityList = qualityList,
                trackSource = trackSource,
                playerConfiguration = playerConfiguration,
                playerAnalytics = playerAnalytics,
                sourceType = sourceType,
                integratedLogInfo = integratedLogInfo,
                category = category,
                purchaseType = purchaseType,
                startPlaySpeed = startPlaySpeed,
                videoTitle = videoTitle,
                retryCause = retryCause,
                isCastAvailable = isCastAvailable,
                hasAd = hasAdVar,
                retryCount = retryCount,
                purchaseId = purchaseId,
                contentsId = contentsId,
                viewSeq = viewSeq,
                durationSec = durationSec,
                skipIntroTimeSec = skipIntroTimeSec,
                startPositionSec = startPositionSec,
                downloadEntity = downloadEntity,
                trailerInfo = trailerInfo,
                fullScreenMode = fullScreenMode,
                displayMode = displayMode,
                episodeConfiguration = episodeConfiguration,
            )
        }
    }

    // 트레일러와 NONE은 검증 키가 없다.
    val validationKey: ValidationKey?
        get() {
            // Trailer and NONE types never get a key.
            if (!sourceType.isTrailer() && sourceType != SourceType.NONE) {
                if (sourceType.isFile()) {
                    // File playback needs a storage location resolved from downloadEntity; when
                    // StorageType.of yields null, the let block is skipped and null is returned.
                    return StorageType.of(downloadEntity)?.let { ValidationKey.FilePlay(purchaseId, it) }
                }
                if (sourceType.isStreaming()) {
                    // Streaming keys are built from viewSeq alone.
                    return ValidationKey.Streaming(viewSeq)
                }
            }
            // Reached for trailer, for NONE, for a file with no resolvable storage, and for any
            // type that is neither file nor streaming.
            return null
        }

    // cms 용 mediaType
    val mediaType: MediaType
        get() = MediaType.of(category)


    // region Parcelable 관련
    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // mechanism looks for it by name.
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaybackInfo> {
            override fun createFromParcel(source: Parcel): PlaybackInfo {
                return PlaybackInfo(source)
            }

            override fun newArray(size: Int): Array<PlaybackInfo?> {
                // Every slot stays null until the caller fills it.
                return arrayOfNulls(size)
            }
        }

        // @JvmStatic lets Java callers write PlaybackInfo.newBuilder(...) without going through
        // Companion.
        @JvmStatic
        fun newBuilder(trackSource: TrackSource<*>): Builder = Builder(trackSource)
    }

    /**
     * Starts a Builder prefilled from this instance; the copy constructor describes how hasAd
     * carries over.
     */
    fun buildUpon(): Builder = Builder(this)

    /**
     * Reads values in the same order writeToParcel writes them, so adding, removing or moving a
     * field in one place but not the other shifts every later read. Enum names are resolved with
     * valueOf, which throws IllegalArgumentException for a name with no matching constant. Track
     * source, configuration, analytics and log info are asserted non-null, so a missing one throws
     * NullPointerException.
     */
    private constructor(source: Parcel) : this(
        startQuality = Quality.valueOf(source.readString() ?: Quality.NONE.name),
        qualityList = ArrayList<Quality>().apply {
            // The count written first tells how many quality names follow; a count of 3 reads
            // three strings.
            repeat(source.readInt()) {
                // A null name falls back to NONE.
                add(Quality.valueOf(source.readString() ?: Quality.NONE.name))
            }
        },
        trackSource = source.readParcelable(TrackSource::class.java.classLoader)!!,
        playerConfiguration = source.readParcelable(PlayerConfiguration::class.java.classLoader)!!,
        playerAnalytics = source.readParcelable(PlayerAnalytics::class.java.classLoader)!!,
        sourceType = SourceType.valueOf(source.readString() ?: SourceType.NONE.name),
        integratedLogInfo = source.readParcelable(IntegratedLogInfo::class.java.classLoader)!!,
        category = Category.valueOf(source.readString() ?: Category.NONE.name),
        purchaseType = source.readSerializable() as PurchaseType,
        startPlaySpeed = PlaySpeed.valueOf(source.readString() ?: PlaySpeed.X_1_0.name),
        videoTitle = source.readString() ?: "",
        retryCause = source.readString() ?: "",
        isCastAvailable = ParcelCompat.readBoolean(source),
        hasAd = ParcelCompat.readBoolean(source),
        retryCount = source.readInt(),
        purchaseId = source.readInt(),
        contentsId = source.readInt(),
        viewSeq = source.readInt(),
        durationSec = source.readInt(),
        startPositionSec = source.readInt(),
        skipIntroTimeSec = source.readInt(),
        downloadEntity = source.readParcelable(DownloadEntity::class.java.classLoader),
        trailerInfo = source.readParcelable(TrailerInfo::class.java.classLoader),
        fullScreenMode = source.readSerializable() as FullScreenMode,
        displayMode = source.readSerializable() as PlayerDisplayMode,
        episodeConfiguration = source.readParcelable(EpisodeConfiguration::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes nothing when parcel.isNull() reports true.
        if (!parcel.isNull()) {
            parcel.writeString(startQuality.name)
            // The size goes before the names so the Parcel constructor knows how many to read.
            parcel.writeInt(qualityList.size)
            qualityList.map { it.name }.forEach { parcel.writeString(it) }
            parcel.writeParcelable(trackSource, flags)
            parcel.writeParcelable(playerConfiguration, flags)
            parcel.writeParcelable(playerAnalytics, flags)
            parcel.writeString(sourceType.name)
            parcel.writeParcelable(integratedLogInfo, flags)
            parcel.writeString(category.name)
            // purchaseType, fullScreenMode and displayMode go through Java serialization, and the
            // Parcel constructor casts each one back to its type.
            parcel.writeSerializable(purchaseType)
            parcel.writeString(startPlaySpeed.name)
            parcel.writeString(videoTitle)
            parcel.writeString(retryCause)
            // ParcelCompat writes the boolean, and the read side uses the matching
            // ParcelCompat.readBoolean.
            ParcelCompat.writeBoolean(parcel, isCastAvailable)
            // The derived ad flag is written, so the restored object keeps the same ad decision
            // without recomputing it.
            ParcelCompat.writeBoolean(parcel, hasAd)
            parcel.writeInt(retryCount)
            parcel.writeInt(purchaseId)
            parcel.writeInt(contentsId)
            parcel.writeInt(viewSeq)
            parcel.writeInt(durationSec)
            parcel.writeInt(startPositionSec)
            parcel.writeInt(skipIntroTimeSec)
            // Nullable parcelables are written as they are, and the Parcel constructor accepts
            // null for these without asserting.
            parcel.writeParcelable(downloadEntity, flags)
            parcel.writeParcelable(trailerInfo, flags)
            parcel.writeSerializable(fullScreenMode)
            parcel.writeSerializable(displayMode)
            parcel.writeParcelable(episodeConfiguration, flags)
        }
    }

    /**
     * Zero reports that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
