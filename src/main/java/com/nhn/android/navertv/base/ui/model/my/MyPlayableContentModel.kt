/*
 * Wraps one playable item from the user's content list. It joins a server detail model, a server
 * usage model and a local download entry, and answers playback, download, cast and resume
 * questions from them. setDetailModel and setUsageModel store the server models and copy their
 * values into inherited properties, turning codes into enums. Most computed properties read the
 * stored models when they are called, so they return empty lists, null or defaults until those
 * setters run or a parcel restores the models. Three availability flags are set from outside and
 * travel with the models through the Parcel constructor and writeToParcel.
 */
package com.nhn.android.navertv.base.ui.model.my

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import com.nhn.android.navertv.base.constants.VideoType
import com.nhn.android.navertv.base.download.DownloadItem
import com.nhn.android.navertv.base.network.client.model.integratedlog.Contents
import com.nhn.android.navertv.base.network.client.model.integratedlog.File
import com.nhn.android.navertv.base.network.client.model.my.CaptionFile
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.my.MyContentDetailModel
import com.nhn.android.navertv.base.network.client.model.my.MyContentUsageModel
import com.nhn.android.navertv.base.network.constants.Mcms
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.ui.model.FileInfoUiModel
import com.nhn.android.navertv.base.ui.model.my.constants.Acquisition
import com.nhn.android.navertv.base.ui.model.my.constants.Category
import com.nhn.android.navertv.base.ui.model.my.constants.Delivery
import com.nhn.android.navertv.base.ui.model.my.constants.PlayState
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.ui.model.my.constants.Rating
import com.nhn.android.navertv.base.ui.model.my.constants.ServerDownloadState
import com.nhn.android.navertv.base.ui.model.my.constants.Translation
import com.nhn.android.navertv.base.utils.CollectionUtils

import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * 재생 가능한 시청내역 객체
 */
class MyPlayableContentModel : MyContentUiModel {

    @Suppress("unused")
    private constructor() : super()
    constructor(contentUiModel: ContentUiModel): super(contentUiModel)
    constructor(purchaseId: Int) : super(purchaseId)
    /**
     * Reads this class's fields right after the superclass data, in exactly the order
     * writeToParcel writes them; changing one order without the other misreads every later field.
     */
    constructor(parcel: Parcel) : super(parcel) {
        _isDownloaded.set(ParcelCompat.readBoolean(parcel))
        _isStreamingAvailable.set(ParcelCompat.readBoolean(parcel))
        _isDownloadAvailable.set(ParcelCompat.readBoolean(parcel))
        _detailModel = parcel.readParcelable(MyContentDetailModel::class.java.classLoader)
        _usageModel = parcel.readParcelable(MyContentUsageModel::class.java.classLoader)
        videoDownloadUrl = parcel.readString()
    }

    /**
     * Each flag is read and written only through AtomicBoolean get and set, so each single access
     * is atomic; no operation updates two flags together.
     */
    private val _isDownloaded = AtomicBoolean(false)
    private val _isStreamingAvailable = AtomicBoolean(false)
    private val _isDownloadAvailable = AtomicBoolean(false)
    /**
     * Null until setDetailModel or setUsageModel runs or a parcel restores them; every getter
     * below falls back to an empty or default value while null.
     */
    private var _detailModel: MyContentDetailModel? = null
    private var _usageModel: MyContentUsageModel? = null
    var videoDownloadUrl: String? = null

    private val availableQualityList: List<Quality>
        get() = detailModel?.availableFiles?.let { Quality.toList(it) }.orEmpty()

    /**
     * Holds at most one entry, the quality of the stored download.
     */
    private val downloadedQuality: List<Quality>
        get() = downloadEntity?.quality?.let { listOf(it) }.orEmpty()

    private val dashFileModels: List<FileModel>
        get() = detailModel?.dashFiles.orEmpty()

    private val fileModels: List<FileModel>
        get() = detailModel?.files.orEmpty()

    /**
     * DASH files come before plain files, so firstOrNull searches over this list prefer a DASH
     * entry. The list is new on each call, but it holds the detail model's own FileModel objects,
     * so setting isSelected through it changes the detail model.
     */
    val allFileModels: List<FileModel>
        get() {
            val detailModel = detailModel ?: return emptyList()
            return mutableListOf<FileModel>().apply {
                addAll(detailModel.dashFiles.orEmpty())
                addAll(detailModel.files.orEmpty())
            }
        }

    val usageModel: MyContentUsageModel?
        get() = _usageModel

    val detailModel: MyContentDetailModel?
        get() = _detailModel

    val captionFiles: List<CaptionFile>
        get() = detailModel?.captionFiles.orEmpty()

    val availableFileModels: List<FileModel>
        get() = detailModel?.availableFiles.orEmpty()

    /**
     * The detail model takes priority over the usage model; -1 means neither is set, and
     * isContinued treats that as never started.
     */
    val lastPlayedTimeInSeconds: Int
        get() {
            _detailModel?.let { return it.lastPlayedTimeInSeconds }
            _usageModel?.let { return it.lastPlayedTimeInSeconds }
            return -1
        }

    val skipIntroTime: Int
        get() {
            return detailModel?.skipIntroTime ?: 0
        }

    /**
     * A downloaded item offers only the quality it was saved in; otherwise the server's list of
     * available qualities applies.
     */
    val qualityList: List<Quality>
        get() = if (isDownloaded) {
            downloadedQuality
        } else {
            availableQualityList
        }

    /**
     * Unlike lastPlayedTimeInSeconds, the usage model is checked before the detail model; the
     * download entry comes next, then 0.
     */
    val contentsId: Int
        get() {
            _usageModel?.let { return it.contentsId }
            _detailModel?.let { return it.contentsId }
            return downloadEntity?.contentsId ?: 0
        }

    val videoSize: Long
        get() {
            return downloadEntity?.videoSize ?: 0
        }

    val videoPath: String
        get() {
            return downloadEntity?.videoPath ?: ""
        }

    val selectedFileModel: FileModel?
        get() {
            return allFileModels.firstOrNull {
                it.isSelected
            }
        }

    /**
     * Maps each available file to its quality and size and keeps the one with the largest
     * resolutionY; on a tie the first one wins, and the result is null when no files are
     * available.
     */
    val maxResolutionFileInfo: FileInfoUiModel?
        get() = availableFileModels.map {
            val quality = Quality.ofMcms(it.quality)
            val videoSize = it.size
            FileInfoUiModel(quality, videoSize)
        }.maxByOrNull { it.quality.resolutionY }

    val isNotPlayable: Boolean
        get() = !isPlayable

    /**
     * Null when there is no download entry or its video file is gone from disk.
     */
    val downloadedFileModel: FileModel?
        get() {
            val downloadEntity = downloadEntity ?: return null
            if (FileUtils.isNotExistFile(downloadEntity.videoPath)) {
                return null
            }
            // Without a file identifier, match by quality first
            if (downloadEntity.fileIdentifier.isBlank()) {
                // Searches only the plain files, not DASH; if none has the same quality code,
                // control falls through to the identifier match below.
                fileModels.firstOrNull {
                    downloadEntity.quality.mcmsValue == it.quality
                }?.let { return it }
            }
            return allFileModels.firstOrNull {
                downloadEntity.fileIdentifier == it.fileIdentifier
            }
        }

    val isStreamingAvailable: Boolean
        get() = _isStreamingAvailable.get()

    fun setStreamingAvailable(value: Boolean) {
        _isStreamingAvailable.set(value)
    }

    val isDownloadAvailable: Boolean
        get() = _isDownloadAvailable.get()

    fun setDownloadAvailable(value: Boolean) {
        _isDownloadAvailable.set(value)
    }

    val isDownloaded: Boolean
        get() = _isDownloaded.get()

    val isNotDownloaded: Boolean
        get() = !isDownloaded

    fun setDownloaded(value: Boolean) {
        _isDownloaded.set(value)
    }

    /**
     * Checks only the first available file; a non-blank streamingUrl there marks the content as
     * external CDN.
     */
    fun isExternalCdnContents(): Boolean {
        return !availableFileModels.firstOrNull()?.streamingUrl.isNullOrBlank()
    }

    /**
     * The infix and does not short-circuit, so both sides are always evaluated; the result is
     * false when there is no download entry.
     */
    val isDownloadCompleted: Boolean
        get() = isDownloaded and (downloadEntity?.isVideoCompleted ?: false)

    val isPlayable: Boolean
        get() = _isDownloaded.get() || _isStreamingAvailable.get()

    val isCastAvailable: Boolean
        get() = isStreamingCastAvailable || isProxyCastAvailable

    /**
     * Example: not expired, streaming delivery, non-DRM product, no plain files but some DASH
     * files gives false, because a non-DRM product only checks fileModels. A product that is
     * neither DRM nor non-DRM also gives false.
     */
    val isStreamingCastAvailable: Boolean
        get() {
            if (isExpired) return false
            if (!delivery.isStreamingAvailable) return false
            if (product.isDrm) return CollectionUtils.isNotEmpty(dashFileModels)
            if (product.isNonDrm) return CollectionUtils.isNotEmpty(fileModels)
            return false
        }

    /**
     * Proxy cast needs a completed non-DRM download with no downloaded subtitle on disk.
     */
    val isProxyCastAvailable: Boolean
        get() = product.isNonDrm && isDownloadCompleted && !hasDownloadSubtitle()

    /**
     * Example: runtime 3600 and last played 1200 gives true. Last played 3599 gives a difference
     * of 1, which is not above 1, so false. A last-played value of 0 or -1 also gives false.
     */
    val isContinued: Boolean
        get() = runtimeInSeconds > lastPlayedTimeInSeconds &&
            abs(lastPlayedTimeInSeconds - runtimeInSeconds) > 1 &&
            lastPlayedTimeInSeconds > 0

    /**
     * A negative purchaseId marks the model as invalid.
     */
    val isValid: Boolean
        get() = purchaseId >= 0

    /**
     * Uses the same fields as hashCode, so equal objects hash equally. The flags are compared by
     * their current values, not by AtomicBoolean identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        if (!super.equals(other)) return false
        other as MyPlayableContentModel
        return isDownloaded == other.isDownloaded &&
            isStreamingAvailable == other.isStreamingAvailable &&
            isDownloadAvailable == other.isDownloadAvailable &&
            _detailModel == other._detailModel &&
            _usageModel == other._usageModel &&
            videoDownloadUrl == other.videoDownloadUrl
    }

    override fun hashCode(): Int {
        return Objects.hash(
            super.hashCode(),
            isDownloaded,
            isStreamingAvailable,
            isDownloadAvailable,
            _detailModel,
            _usageModel,
            videoDownloadUrl
        )
    }

    /**
     * Copies the download state and the temporary-download periods into inherited properties
     * before storing the model itself.
     */
    fun setUsageModel(usageModel: MyContentUsageModel) {
        serverDownloadState = ServerDownloadState.ofMcms(usageModel.downloadState)
        temporaryDownloadDays = usageModel.temporaryDownloadDays
        temporaryDownloadHours = usageModel.temporaryDownloadHours
        tempDownloadHour = usageModel.tempDownloadHour
        _usageModel = usageModel
    }

    /**
     * Overwrites every listed inherited property on each call. Codes become enums through ofMcms,
     * and flag codes become booleans through Mcms.toBoolean.
     */
    fun setDetailModel(myContentDetailModel: MyContentDetailModel) {
        _detailModel = myContentDetailModel
        seasonId = myContentDetailModel.seasonId
        title = myContentDetailModel.title
        subTitle = myContentDetailModel.subTitle
        posterUrl = myContentDetailModel.posterUrl
        runtimeInSeconds = myContentDetailModel.runtimeInSeconds
        playState = PlayState.ofMcms(myContentDetailModel.playState)
        category = Category.ofMcms(myContentDetailModel.category)
        acquisition = Acquisition.ofMcms(myContentDetailModel.acquisition)
        rating = Rating.ofMcms(myContentDetailModel.rating)
        quality = Quality.ofMcms(myContentDetailModel.quality)
        product = Product.ofMcms(myContentDetailModel.product)
        delivery = Delivery.ofMcms(myContentDetailModel.delivery)
        serviceStartDate = myContentDetailModel.serviceStartDate
        serviceEndDate = myContentDetailModel.serviceEndDate
        isPreOrder = Mcms.toBoolean(myContentDetailModel.preOrder)
        translation = Translation.ofMcms(myContentDetailModel.translation)
        isAdditional = Mcms.toBoolean(myContentDetailModel.additional)
        specialState = myContentDetailModel.specialState
        epNoExpression = myContentDetailModel.epNoExpression
        videoType = VideoType.of(myContentDetailModel.videoType)
    }

    /**
     * Built from contentsId, which may come from either server model or the download entry, and
     * from the full title; the third argument is always null.
     */
    fun toContents(): Contents {
        return Contents(
            contentsId,
            ContentTextUtils.getContentFullTitle(this),
            null,
            File.of(this)
        )
    }

    /**
     * A file is selected only if its identifier is non-blank and equals the given one; all others
     * are cleared. A given model with a blank identifier therefore clears every file. If two files
     * share the identifier, both are marked, and selectedFileModel returns the first, which is a
     * DASH file when one matches.
     */
    fun setSelectedFileModel(selectedFileModel: FileModel) {
        allFileModels.forEach {
            val hasFileIdentifier = !it.fileIdentifier.isNullOrBlank()
            val isSameFileIdentifier = it.fileIdentifier == selectedFileModel.fileIdentifier
            it.isSelected = hasFileIdentifier && isSameFileIdentifier
        }
    }

    fun hasAd(): Boolean {
        return detailModel?.isAvodSupport ?: false
    }

    /**
     * True only when a download entry exists, its subtitle is marked complete and the subtitle
     * file exists on disk; isProxyCastAvailable requires this to be false.
     */
    fun hasDownloadSubtitle(): Boolean {
        val downloadEntity = downloadEntity
        return downloadEntity != null &&
                downloadEntity.isSubtitleCompleted &&
                FileUtils.isExistFile(downloadEntity.subtitlePath)
    }

    override fun toDownloadItem() = DownloadItem.newBuilder(this).buildForKey()

    override fun toString(): String {
        return "MyPlayableContentModel{" +
                "isDownloaded=" + isDownloaded +
                ", isStreamingAvailable=" + isStreamingAvailable +
                ", isDownloadAvailable=" + isDownloadAvailable +
                ", detailModel=" + detailModel +
                ", usageModel=" + usageModel +
                ", videoDownloadUrl='" + videoDownloadUrl + '\'' +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The superclass writes first, then the flags, models and URL in the order the Parcel
     * constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelCompat.writeBoolean(parcel, _isDownloaded.get())
        ParcelCompat.writeBoolean(parcel, _isStreamingAvailable.get())
        ParcelCompat.writeBoolean(parcel, _isDownloadAvailable.get())
        parcel.writeParcelable(_detailModel, flags)
        parcel.writeParcelable(_usageModel, flags)
        parcel.writeString(videoDownloadUrl)
    }

    /**
     * Rebuilds instances through the Parcel constructor so the read order stays in one place.
     */
    companion object CREATOR : Parcelable.Creator<MyPlayableContentModel> {
        override fun createFromParcel(parcel: Parcel): MyPlayableContentModel {
            return MyPlayableContentModel(parcel)
        }

        override fun newArray(size: Int): Array<MyPlayableContentModel?> {
            return arrayOfNulls(size)
        }
    }

}
