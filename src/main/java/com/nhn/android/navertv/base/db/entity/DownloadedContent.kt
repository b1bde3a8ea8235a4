package com.nhn.android.navertv.base.db.entity

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

import com.nhn.android.navertv.base.constants.VideoType
import com.nhn.android.navertv.base.download.DownloadItem
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.storage.DirectoryType
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.ui.model.Visual
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel
import com.nhn.android.navertv.base.ui.model.my.MyContentUiModel
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.ui.model.my.constants.Acquisition
import com.nhn.android.navertv.base.ui.model.my.constants.Category
import com.nhn.android.navertv.base.ui.model.my.constants.Delivery
import com.nhn.android.navertv.base.ui.model.my.constants.PlayState
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.ui.model.my.constants.Rating
import com.nhn.android.navertv.base.ui.model.my.constants.ServerDownloadState
import com.nhn.android.navertv.base.ui.model.my.constants.Translation
import com.nhn.android.navertv.base.utils.StringUtils

import java.io.File
import java.util.Objects

import org.joda.time.DateTime
import org.joda.time.Hours

/**
 * Room fills contentEntity from the flattened content columns and downloadEntities with each
 * DownloadEntity whose download_liqidSeq equals the content's liqidSeq.
 */
class DownloadedContent(
    @Embedded
    var contentEntity: ContentEntity,
    @Relation(
        entity = DownloadEntity::class,
        parentColumn = "liqidSeq",
        entityColumn = "download_liqidSeq"
    )
    val downloadEntities: MutableList<DownloadEntity>
) : Visual<MyContentUiModel>, ContentUiModel {

    /**
     * Not stored by Room; starts as INTERNAL and decides which storage is searched first when a
     * download entity is chosen.
     */
    @Ignore
    var priorityStorageType = StorageType.INTERNAL

    /**
     * Hidden from Room; wraps the single entity in a new ArrayList, so setDownloadEntity can still
     * clear and refill it.
     */
    @Ignore
    constructor(
        contentEntity: ContentEntity,
        downloadEntity: DownloadEntity
    ) : this(contentEntity, arrayListOf(downloadEntity))

    /**
     * Returns null only when no entity has an existing file on either storage; e.g. with INTERNAL
     * priority and the only file on external storage, the second lookup finds it.
     */
    private fun getDownloadEntityWithFileByPriority(storageType: StorageType): DownloadEntity? {
        var downloadEntity = findDownloadEntityWithFile(storageType)
        if (downloadEntity == null) {
            downloadEntity = findDownloadEntityWithFile(storageType.opposite())
        }
        return downloadEntity
    }

    fun areDownloadEntitiesEmpty(): Boolean = downloadEntities.isEmpty()

    fun areDownloadEntitiesNotEmpty(): Boolean = !areDownloadEntitiesEmpty()

    /**
     * Matches on fileIdentifier through StringUtils.equals and stops at the first match.
     */
    fun containDownloadEntity(fileIdentifier: String?): Boolean {
        return downloadEntities.any { StringUtils.equals(it.fileIdentifier, fileIdentifier) }
    }

    /**
     * The negated OR means equal only when both contentEntity and downloadEntities are equal, the
     * same fields hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return other.let {
            val that = it as DownloadedContent
            contentEntity != that.contentEntity || downloadEntities != that.downloadEntities
        }.not()
    }

    /**
     * An entity qualifies only if its videoPath file exists and DirectoryType resolves that path
     * to the requested storage; a path DirectoryType returns null for never matches.
     */
    fun findDownloadEntityWithFile(storageType: StorageType): DownloadEntity? =
        downloadEntities.find {
            val directoryType = DirectoryType.of(it.videoPath)
            FileUtils.isExistFile(it.videoPath) && directoryType?.storageType == storageType
        }

    override val acquisition: Acquisition
        get() = contentEntity.acquisition
    override val broadCastDate: DateTime?
        get() = contentEntity.broadCastDate
    override val category: Category
        get() = contentEntity.category
    override val delivery: Delivery
        get() = contentEntity.delivery
    /**
     * Recomputed on every read, so it checks the file system each time and follows later changes
     * to priorityStorageType.
     */
    override val downloadEntity: DownloadEntity?
        get() = getDownloadEntityWithFileByPriority(priorityStorageType)
    /**
     * Ignores file existence and storage; reading it with an empty list throws
     * IndexOutOfBoundsException.
     */
    val downloadEntityAtFirst: DownloadEntity
        get() = downloadEntities[0]
    override val epNoExpression: String?
        get() = contentEntity.epNoExpression
    override val episodeCount: Int
        get() = contentEntity.episodeCount
    override val episodeInfo: String?
        get() = contentEntity.episodeInfo
    override val episodeNumber: Int
        get() = contentEntity.episodeNumber
    override val movieOpenDate: DateTime?
        get() = contentEntity.movieOpenDate
    override val openDate: DateTime?
        get() = contentEntity.openDate
    override val playState: PlayState
        get() = contentEntity.playState
    override val posterUrl: String?
        get() = contentEntity.posterUrl
    override val product: Product
        get() = contentEntity.product
    override val purchaseId: Int
        get() = contentEntity.purchaseId
    override val quality: Quality
        get() = contentEntity.quality
    override val rating: Rating
        get() = contentEntity.rating
    override val runtimeInSeconds: Int
        get() = contentEntity.runtimeInSeconds
    override val seasonId: Int
        get() = contentEntity.seasonId
    override val serverDownloadState: ServerDownloadState
        get() = contentEntity.downloadState
    override val serviceEndDate: DateTime?
        get() = contentEntity.serviceEndDate
    override val serviceStartDate: DateTime?
        get() = contentEntity.serviceStartDate
    override val specialState: String?
        get() = contentEntity.specialState
    override val subTitle: String?
        get() = contentEntity.subTitle
    override val tempDownloadHour: Int
        get() = contentEntity.temporaryDownloadHours
    override val temporaryDownloadDays: Int
        get() = contentEntity.temporaryDownloadDays
    override val temporaryDownloadHours: Int
        get() = contentEntity.temporaryDownloadHours
    override val title: String?
        get() = contentEntity.title
    override val translation: Translation
        get() = contentEntity.translation
    override val videoType: VideoType
        get() = contentEntity.videoType

    /**
     * Because setDownloadEntity mutates the list, the hash changes after that call.
     */
    override fun hashCode(): Int = Objects.hash(contentEntity, downloadEntities)

    override val isAdditional: Boolean get() = contentEntity.isAdditional

    fun isExistFiles(): Boolean =
        downloadEntities.any { FileUtils.isExistFile(it.videoPath) }

    /**
     * Uses the device's current time; a null end date counts as not expired unless the server
     * state is EXPIRED.
     */
    override val isExpired: Boolean get() =
        serverDownloadState == ServerDownloadState.EXPIRED ||
                serviceEndDate?.isBeforeNow ?: false

    override val isExternalCaption: Boolean get() = contentEntity.isExternalCaption

    fun isNotExpired(downloadState: DownloadState): Boolean = isExpired(downloadState).not()

    override val isOverseaPurchasable: Boolean get() = contentEntity.isOverseaPurchasable

    override val isPreOrder: Boolean get() = contentEntity.isPreOrder

    /**
     * 876000 hours is 100 × 365 × 24, so the span must reach 100 years of 365 days; a missing
     * start or end date gives false.
     */
    val isRightPeriod100years: Boolean get() {
        val sDate = serviceStartDate
        val eDate = serviceEndDate
        return if (sDate != null && eDate != null) Hours.hoursBetween(
            sDate,
            eDate
        ).hours >= 876000 else false
    }

    /**
     * E.g. purchaseId 0 with seasonId 12 is a season; any positive purchaseId makes it false.
     */
    override val isSeason: Boolean get() = purchaseId <= 0 && seasonId > 0

    /**
     * Replaces every entity with the given one, or leaves the list empty for null.
     */
    fun setDownloadEntity(downloadEntity: DownloadEntity?) {
        this.downloadEntities.clear()
        if (downloadEntity != null) {
            this.downloadEntities.add(downloadEntity)
        }
    }

    /**
     * Copies the entity chosen by storage priority onto the model before converting, so the item
     * points at an existing file or at none.
     */
    override fun toDownloadItem(): DownloadItem {
        return MyPlayableContentModel(this).apply {
            downloadEntity = this@DownloadedContent.downloadEntity
        }.toDownloadItem()
    }

    /**
     * Only purchaseId reaches the builder, so the item carries no download entity.
     */
    fun toDownloadItemForKey(): DownloadItem =
        DownloadItem.newBuilder(MyPlayableContentModel(purchaseId)).buildForKey()

    fun toFile(): File? = downloadEntity?.let { File(it.videoPath) }

    override fun toString(): String {
        return "DownloadedContent{" +
                "contentEntity=" + contentEntity +
                "', downloadEntities=" + downloadEntities +
                "'}"
    }

    /**
     * The end date is compared with the saved server update time, not the device clock; e.g. an
     * end date after that saved time is not expired here even if the device clock is already
     * later.
     */
    override fun isExpired(downloadState: DownloadState): Boolean {
        // 대여 DRM 이 아니고 다운로드된 파일이 있으면 만료로 보지 않는다
        if (product != Product.RENTAL_DRM && DownloadState.isExistDownloadedFile(downloadState)) {
            return false
        }

        return serverDownloadState == ServerDownloadState.EXPIRED ||
                serviceEndDate?.isBefore(DefaultPreference.INSTANCE.getLastUpdateTimeWithServer()) ?: false
    }

    override fun toEntity(): ContentEntity = contentEntity

    /**
     * Starts from the content's own UI model and adds the priority-selected download entity, which
     * may be null.
     */
    override fun toUiModel(): MyContentUiModel = contentEntity.toUiModel().apply {
        downloadEntity = getDownloadEntityWithFileByPriority(priorityStorageType)
    }

    companion object {
        val TAG: String = DownloadedContent::class.java.simpleName
    }
}
