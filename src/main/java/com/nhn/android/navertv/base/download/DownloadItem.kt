/*
 * Describes one download of a purchased video: its playable content model, file metadata, local
 * download entity, auth token and right-request context, plus runtime download state. The Builder
 * either prepares a fresh download, with a new entity and computed target paths, or reuses an
 * existing file with a copy of the stored entity. Identity is the purchase id: hashCode and equals
 * both go through key. Size and completion accessors read and write the private entity, so their
 * setters have no effect on items without one. The item crosses component boundaries as a
 * Parcelable, and writeToParcel and CREATOR must keep the same field order.
 */
package com.nhn.android.navertv.base.download

import android.os.Parcel
import android.os.Parcelable
import com.naver.android.nlog.NLogLevel
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.db.Persistable
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.download.exception.DownloadException
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.my.MyContentUsageModel
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable
import com.nhn.android.navertv.base.storage.DirectoryType
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.ProtectionType
import com.nhn.android.navertv.base.storage.file.FileIdFormatType
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.utils.DateTimeUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import java.io.File
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * The constructor is private, so instances come only from the Builder or from CREATOR when
 * unparcelled.
 */
class DownloadItem private constructor(
        val playableModel: MyPlayableContentModel,
        downloadEntity: DownloadEntity?,
        val fileModel: FileModel?,
        val authToken: String,
        val rightRequestContext: RightRequestContext,
        val isInternalCdnContents: Boolean,
        downloadedVideoSize: Long
) : Parcelable, DownloadInfo, Persistable<DownloadedContent>, McmsParsable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DownloadItem> = object : Parcelable.Creator<DownloadItem> {
            // Reads fields in exactly the order writeToParcel writes them; the file model is
            // preceded by a 0/1 presence flag, and the internal-CDN flag is stored as an int.
            override fun createFromParcel(parcel: Parcel): DownloadItem = DownloadItem(
                    parcel.readParcelable<MyPlayableContentModel?>(DownloadItem::class.java.classLoader) as MyPlayableContentModel,
                    parcel.readParcelable<DownloadEntity?>(DownloadItem::class.java.classLoader),
                    if (parcel.readInt() != 0) FileModel.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()!!,
                    RightRequestContext.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readLong()
            )

            override fun newArray(size: Int): Array<DownloadItem?> = arrayOfNulls(size)
        }

        /**
         * Sentinel returned by the id getters when the source value is absent or not positive.
         */
        private const val INVALID_RETURN_VALUE = -1

        private val TAG: String = DownloadItem::class.java.name

        @JvmStatic
        fun newBuilder(playableModel: MyPlayableContentModel): Builder {
            return Builder(playableModel)
        }
    }

    /**
     * Entity owned by this item; it is null for items from buildForKey, and the size and
     * completion setters write only into it.
     */
    private var rawDownloadEntity: DownloadEntity? = downloadEntity

    /**
     * Size recorded at build time; when it is zero or negative, the downloadedVideoSize getter
     * measures the file on disk instead.
     */
    private var rawDownloadedVideoSize: Long = downloadedVideoSize

    val usageModel: MyContentUsageModel? = playableModel.usageModel

    var downloadException: DownloadException? = null

    var downloadingUrl: String? = null

    var state: DownloadState? = null

    /**
     * Falls back to the playable model's entity while none is attached, but most other accessors
     * read only the raw entity and do not use this fallback.
     */
    var downloadEntity: DownloadEntity?
        get() = rawDownloadEntity ?: playableModel.downloadEntity
        set(value) {
            rawDownloadEntity = value
        }

    private fun printMcmsLog(msg: String) {
        // Logged at ERROR level under the isValid tag; isValid is its only caller.
        NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG + "::isValid", "error_log")
                .addBaseInfo(msg)
                .parseModel(this)
                .build()
        )
    }

    /**
     * Returns the purchase id, or -1, so items that compare equal share a hash.
     */
    override fun hashCode(): Int {
        return key
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (other !is DownloadItem) {
            return false
        }

        // Equality holds only when both keys are positive and identical, so two items without a
        // positive purchase id never compare equal.
        return key > 0 && key == other.key
    }

    /**
     * Prefers the usage model's contents id and uses the playable model's only when there is no
     * usage model.
     */
    val contentsId: Int
        get() = usageModel?.contentsId ?: playableModel.contentsId

    var downloadedVideoSize: Long
        get() {
            // A positive recorded size wins; otherwise the file at the entity's video path is
            // measured on every call, skipping Widevine hidden files.
            return if (rawDownloadedVideoSize > 0) {
                rawDownloadedVideoSize
            } else {
                FileUtils.getFileSizeByte(rawDownloadEntity?.videoPath, WidevineHiddenFileExcludeFilter)
            }
        }
        set(value) {
            rawDownloadedVideoSize = value
        }

    val fileId: Int
        get() = fileModel?.fileId ?: INVALID_RETURN_VALUE

    val fileServiceId: Int
        get() = fileModel?.fileServiceId ?: INVALID_RETURN_VALUE

    val isDrm: Boolean
        get() {
            return Product.isDrm(playableModel)
        }

    /**
     * The purchase id when it is positive, else -1; for example, purchaseId 0 gives -1.
     */
    override fun getKey(): Int {
            return if (playableModel.purchaseId > 0) {
                playableModel.purchaseId
            } else {
                INVALID_RETURN_VALUE
            }
        }

    /**
     * Follows the same rule as getKey.
     */
    val purchaseId: Int
        get() {
            return if (playableModel.purchaseId > 0) {
                playableModel.purchaseId
            } else {
                INVALID_RETURN_VALUE
            }
        }

    val serviceEndDateString: String
        get() {
            return DateTimeUtils.getServerDateTimeString(playableModel.serviceEndDate)
        }

    val serviceStartDateString: String
        get() {
            return DateTimeUtils.getServerDateTimeString(playableModel.serviceStartDate)
        }

    val subtitleFilePath: String
        get() {
            // Tries the raw entity first, then the playable model's entity, and finally an empty
            // string.
            return rawDownloadEntity?.subtitlePath ?: playableModel.downloadEntity?.subtitlePath.orEmpty()
        }

    val subtitleFileServiceId: Int
        get() = fileModel?.subtitleFileServiceId ?: INVALID_RETURN_VALUE

    /**
     * Without an entity the getter returns 0 and the setter does nothing; the same holds for the
     * subtitle size below.
     */
    var totalAudioSize: Long
        get() = rawDownloadEntity?.audioSize ?: 0
        set(size) {
            rawDownloadEntity?.audioSize = size
        }

    var totalSubtitleSize: Long
        get() = rawDownloadEntity?.subtitleSize ?: 0
        set(size) {
            rawDownloadEntity?.subtitleSize = size
        }

    var totalVideoSize: Long
        get() {
            // A positive entity size wins; otherwise the file model's size is used. For example,
            // an entity size of 0 with a file model of 1000 gives 1000, and 0 when neither is
            // present. The setter updates only the entity.
            return if ((rawDownloadEntity?.videoSize ?: 0L) > 0L) {
                rawDownloadEntity?.videoSize ?: 0L
            } else {
                fileModel?.size ?: 0L
            }
        }
        set(value) {
            rawDownloadEntity?.videoSize = value
        }

    val videoFilePath: String
        get() {
            // Falls back to the playable model's video path when no entity is attached.
            return rawDownloadEntity?.videoPath ?: playableModel.videoPath
        }

    fun hasSubtitle(): Boolean {
        return fileModel?.hasSubtitle() ?: false
    }

    var isSubtitleDownloadCompleted: Boolean
        get() = rawDownloadEntity?.isSubtitleCompleted ?: false
        set(completed) {
            rawDownloadEntity?.isSubtitleCompleted = completed
        }

    /**
     * Checks run in order, and the first failure logs its reason and returns false. It needs a
     * positive purchase id, a file model with a positive id and a non-blank name and identifier,
     * and a usage model with a positive contents id.
     */
    fun isValid(): Boolean {
        if (0 >= playableModel.purchaseId) {
            printMcmsLog("purchaseId is invalid")
            return false
        }

        if (fileModel == null) {
            printMcmsLog("fileModel is null")
            return false
        }

        // fileModel is a val, so the earlier null check smart-casts it here.
        if (0 >= fileModel.fileId) {
            printMcmsLog("fileId is invalid")
            return false
        }

        if (fileModel.fileName.isNullOrBlank()) {
            printMcmsLog("file name is blank")
            return false
        }

        if (fileModel.fileIdentifier.isNullOrBlank()) {
            printMcmsLog("file identifier is blank")
            return false
        }

        // contentsId has a fallback, but validity still requires a usage model.
        if (usageModel == null) {
            printMcmsLog("UsageModel is null")
            return false
        }

        if (0 >= usageModel.contentsId) {
            printMcmsLog("contentsId is invalid")
            return false
        }

        return true
    }

    /**
     * Reads only the attached entity, so it is false when none is attached.
     */
    val isWidevineContents: Boolean
        get() {
            return rawDownloadEntity?.isWidevineContents ?: false
        }

    var isVideoDownloadCompleted: Boolean
        get() = rawDownloadEntity?.isVideoCompleted ?: false
        set(completed) {
            rawDownloadEntity?.isVideoCompleted = completed
        }

    fun notEquals(obj: Any?): Boolean {
        return !equals(obj)
    }

    /**
     * This changes the shared playable model, not this item's own fields.
     */
    fun setDownloaded(downloaded: Boolean) {
        playableModel.setDownloaded(downloaded)
    }

    override fun toString(): String {
        return "DownloadItem{" +
                "playableModel=" + playableModel +
                ", usageModel=" + usageModel +
                ", fileModel=" + fileModel +
                ", isInternalCdnContents=" + isInternalCdnContents +
                ", downloadEntity=" + rawDownloadEntity +
                ", downloadingUrl='" + downloadingUrl + '\'' +
                ", state=" + state +
                ", downloadException=" + downloadException +
                ", downloadedVideoSize=" + rawDownloadedVideoSize +
                '}'
    }

    fun isNotValid(): Boolean {
        return !isValid()
    }

    override fun toEntity(): DownloadedContent {
        val quality = rawDownloadEntity?.quality ?: if (ObjectExtensions.isNull(fileModel)) Quality.NONE else Quality.ofMcms(fileModel!!.quality)
        // The entity is copied onto the playable model before playableModel.toEntity() runs so
        // that the snapshot includes it; this mutates the shared model.
        playableModel.downloadEntity = rawDownloadEntity
        // Throws when no entity is attached, for example on an item from buildForKey.
        return DownloadedContent(playableModel.toEntity(), rawDownloadEntity!!)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the raw entity rather than the fallback, and the recorded size is written as is,
     * without measuring again.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(playableModel, flags)
        out.writeParcelable(rawDownloadEntity, flags)
        // A presence flag is written because FileModel is nullable and written inline.
        if (fileModel == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fileModel.writeToParcel(out, flags)
        }
        out.writeString(authToken)
        rightRequestContext.writeToParcel(out, flags)
        out.writeInt(if (isInternalCdnContents) 1 else 0)
        out.writeLong(rawDownloadedVideoSize)
    }

    /**
     * The right-request context and token keep their defaults unless their setters are called
     * before building.
     */
    class Builder(private val playableModel: MyPlayableContentModel) {

        private var rightRequestContext: RightRequestContext = RightRequestContext.EMPTY
        private var authToken = ""

        fun setRightRequestContext(rightRequestContext: RightRequestContext): Builder {
            this.rightRequestContext = rightRequestContext
            return this
        }

        fun setAuthToken(authToken: String): Builder {
            this.authToken = authToken
            return this
        }

        /**
         * Builds a lightweight item with no entity, file model or size, suitable for key
         * comparison; isValid returns false on it, and toEntity throws.
         */
        fun buildForKey(): DownloadItem {
            return DownloadItem(playableModel, null, null, authToken, rightRequestContext, false, 0)
        }

        /**
         * Throws IllegalArgumentException when the needed file model is missing or the computed
         * paths are blank.
         */
        fun build(): DownloadItem {
            val downloadEntity = playableModel.downloadEntity
            val filePath = downloadEntity?.videoPath
            val fileModel: FileModel
            val entity: DownloadEntity
            val videoPath: String
            var subtitlePath: String

            // With no file at the stored video path, a new download is prepared from the selected
            // file model; otherwise the downloaded file model and the existing entity are reused.
            if (FileUtils.isNotExistFile(filePath)) {
                fileModel = playableModel.selectedFileModel ?: throw IllegalArgumentException("SelectedFileModel is null")
                subtitlePath = ""
                // The new entity is tied to the logged-in account's full id, or an empty string
                // when that id is null.
                entity = DownloadEntity(NidLoginManager.getNaverFullId().orEmpty(), playableModel, fileModel)
                // makePath returns an empty string when storage or format cannot be resolved, and
                // the require below then throws.
                videoPath = makePath(fileModel.fileName!!, DownloadType.VIDEO)

                if (fileModel.hasSubtitle()) {
                    subtitlePath = makePath(fileModel.fileName!!, DownloadType.SUBTITLE)
                }
            } else {
                // Copies the stored entity through the copy constructor and keeps its paths.
                fileModel = playableModel.downloadedFileModel ?: throw IllegalArgumentException("DownloadedFileModel is null")
                entity = DownloadEntity(downloadEntity)
                videoPath = entity.videoPath
                subtitlePath = entity.subtitlePath
            }

            require(!videoPath.isBlank()) {
                "Video path is blank"
            }

            // A subtitle path is required only when the file model has a subtitle.
            require(!fileModel.hasSubtitle() || !subtitlePath.isBlank()) {
                "Subtitle path is blank"
            }

            // Fills a missing video size from the file model's size.
            if (entity.videoSize == 0L) {
                entity.videoSize = fileModel.size
            }

            entity.videoPath = videoPath
            entity.subtitlePath = subtitlePath

            // A blank download URL marks the content as internal CDN content.
            val wideVineDownloadable = fileModel.downloadUrl.isNullOrBlank()
            // Measures whatever is already on disk; the value becomes the recorded size read by
            // downloadedVideoSize.
            val videoSize = FileUtils.getFileSizeByte(videoPath, WidevineHiddenFileExcludeFilter)
            NLogger.i(TAG, "build", "videoPath: $videoPath, subtitlePath: $subtitlePath")

            // The blank-URL flag is passed as isInternalCdnContents.
            return DownloadItem(playableModel, entity, fileModel, authToken, rightRequestContext, wideVineDownloadable, videoSize)
        }

        /**
         * Builds directory + separator + fileName + the format extension for video. For a fileName
         * of abc in directory /d, MP4 subtitles become /d/abc.smi, while other formats append the
         * extension before .smi. It returns an empty string when no writable directory, no
         * directory path or no known format exists.
         */
        private fun makePath(fileName: String, downloadType: DownloadType): String {
            val protectionType = if (Product.isDrm(playableModel)) ProtectionType.DRM else ProtectionType.NON_DRM

            val writableDirectoryType = DirectoryType.getWritableDirectoryType(DefaultPreference.INSTANCE.getStorageLocation(), protectionType)
                    ?: return ""

            // Throws if the writable directory has a null path.
            val directoryPath = writableDirectoryType.path!!
            if (directoryPath.isBlank()) {
                return ""
            }

            val fileIdFormatType = getSupportableFileIdFormatType(playableModel)
            if (fileIdFormatType.isUnknown) {
                return ""
            }

            val filePath = directoryPath + File.separator + fileName

            return when (downloadType) {
                DownloadType.VIDEO -> filePath + fileIdFormatType.extension
                DownloadType.SUBTITLE -> {
                    if (fileIdFormatType == FileIdFormatType.MP4) {
                        "$filePath.smi"
                    } else {
                        "${filePath + fileIdFormatType.extension}.smi"
                    }
                }
            }
        }

        private fun getSupportableFileIdFormatType(model: MyPlayableContentModel): FileIdFormatType {
            // DRM and rental DRM map to DASH, DRM-free maps to MP4, and any other product maps to
            // UNKNOWN, which makes makePath return an empty string.
            return when (model.product) {
                Product.DRM, Product.RENTAL_DRM -> FileIdFormatType.DASH
                Product.DRM_FREE -> FileIdFormatType.MP4
                else -> FileIdFormatType.UNKNOWN
            }
        }
    }
}
