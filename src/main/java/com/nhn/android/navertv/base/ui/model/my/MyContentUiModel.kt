/*
 * Holds one content item, such as an episode or a season, as a mutable model, identified by
 * purchaseId or seasonId. It can be filled from any ContentUiModel, flattened into a ContentEntity
 * for the database, wrapped into a DownloadItem, or sent between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order, because nothing in the stream marks which value belongs to which field. Expiry comes from
 * three things: the server download state, the service end date and, in one overload, the local
 * download state.
 */
package com.nhn.android.navertv.base.ui.model.my

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.ParcelCompat

import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.constants.VideoType
import com.nhn.android.navertv.base.db.entity.ContentEntity
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.download.DownloadItem
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable
import com.nhn.android.navertv.base.ui.model.PushAgreePromotionKey
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.my.constants.Acquisition
import com.nhn.android.navertv.base.ui.model.my.constants.Category
import com.nhn.android.navertv.base.ui.model.my.constants.Delivery
import com.nhn.android.navertv.base.ui.model.my.constants.PlayState
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.ui.model.my.constants.Rating
import com.nhn.android.navertv.base.ui.model.my.constants.ServerDownloadState
import com.nhn.android.navertv.base.ui.model.my.constants.Translation
import com.nhn.android.navertv.base.utils.apache.ObjectUtils

import java.util.Objects

import org.joda.time.DateTime

open class MyContentUiModel() : ContentUiModel, PushAgreePromotionKey, McmsParsable, Parcelable {
    override var purchaseId = 0
    override var seasonId = 0
    override var title: String? = null
    override var subTitle: String? = null
    override var episodeNumber = 0
    override var episodeInfo: String? = null
    override var epNoExpression: String? = null
    override var posterUrl: String? = null
    override var runtimeInSeconds = 0
    override var playState = PlayState.NONE
    override var acquisition = Acquisition.NONE
    override var rating = Rating.NONE
    override var quality = Quality.NONE
    override var product = Product.NONE
    override var delivery = Delivery.NONE
    override var serviceStartDate: DateTime? = null
    override var serviceEndDate: DateTime? = null
    /**
     * Raw pre-order flag as set; callers only see it through isPreOrder, which also checks the
     * date.
     */
    private var preOrder = false

    /**
     * True only while the flag is set and the current time is before serviceStartDate. For
     * example, with the flag set and a start date tomorrow it is true, and from the start date on
     * it is false. Joda treats a null instant as now, so a null start date gives false. Because
     * the parcel, copy and entity paths all read this getter, a copy made after the start date
     * loses the flag.
     */
    override var isPreOrder: Boolean
        get() = preOrder && DateTime.now().isBefore(serviceStartDate)
        set(preOrder) {
            this.preOrder = preOrder
        }
    override var translation = Translation.NONE
    override var isAdditional = false
    override var downloadEntity: DownloadEntity? = null
    override var serverDownloadState = ServerDownloadState.NONE
    override var temporaryDownloadHours = 0
    override var temporaryDownloadDays = 0
    /**
     * Unlike temporaryDownloadHours and temporaryDownloadDays, this value travels only through the
     * parcel; setContentUiModel and toEntity leave it out.
     */
    override var tempDownloadHour = 0
    override var category = Category.NONE
    override var specialState: String? = null
    override var openDate: DateTime? = null
    override var broadCastDate: DateTime? = null
    override var movieOpenDate: DateTime? = null
    override var episodeCount = 0
    override var isExternalCaption = false
    override var isOverseaPurchasable = false
    override var videoType = VideoType.HORIZONTAL

    /**
     * Built from purchaseId on every read, so it tracks later changes to purchaseId.
     */
    override val productKey: ProductKey get() = ProductKey.newInstanceFromPurchaseId(purchaseId)

    /**
     * Checks against the device clock and ignores any downloaded file. A null serviceEndDate
     * counts as not expired unless the server state is EXPIRED.
     */
    override val isExpired: Boolean
        get() = serverDownloadState === ServerDownloadState.EXPIRED ||
            serviceEndDate?.isBeforeNow == true

    /**
     * Negates the overload below, which considers the downloaded file and compares against the
     * last server update time rather than now.
     */
    fun isNotExpired(downloadState: DownloadState): Boolean {
        return !isExpired(downloadState)
    }

    /**
     * A season has no positive purchaseId but does have a positive seasonId. For example,
     * purchaseId 0 with seasonId 12 is true, and purchaseId 5 with seasonId 12 is false.
     */
    override val isSeason: Boolean
        get() = purchaseId <= 0 && seasonId > 0

    /**
     * All fields other than purchaseId keep their NONE, zero or null defaults.
     */
    constructor(purchaseId: Int) : this() {
        this.purchaseId = purchaseId
    }

    /**
     * Reads values in the exact order writeToParcel wrote them, so adding a field means adding it
     * at the same position in both places. The casts on enum values throw if the stream is out of
     * step.
     */
    constructor(parcel: Parcel) : this() {
        purchaseId = parcel.readInt()
        seasonId = parcel.readInt()
        title = parcel.readString()
        subTitle = parcel.readString()
        episodeNumber = parcel.readInt()
        episodeInfo = parcel.readString()
        posterUrl = parcel.readString()
        runtimeInSeconds = parcel.readInt()
        playState = parcel.readSerializable() as PlayState
        acquisition = parcel.readSerializable() as Acquisition
        rating = parcel.readSerializable() as Rating
        quality = parcel.readSerializable() as Quality
        product = parcel.readSerializable() as Product
        delivery = parcel.readSerializable() as Delivery
        // A null date was written as a null serializable, and the type check turns that, or
        // anything that is not a DateTime, into null.
        val serializableStartDate = parcel.readSerializable()
        serviceStartDate = if (serializableStartDate is DateTime) serializableStartDate else null
        val serializableEndDate = parcel.readSerializable()
        serviceEndDate = if (serializableEndDate is DateTime) serializableEndDate else null
        // Goes through the setter, so it restores the raw flag; the value that was written was
        // already date-gated by the getter.
        isPreOrder = ParcelCompat.readBoolean(parcel)
        translation = parcel.readSerializable() as Translation
        isAdditional = ParcelCompat.readBoolean(parcel)
        serverDownloadState = parcel.readSerializable() as ServerDownloadState
        temporaryDownloadHours = parcel.readInt()
        temporaryDownloadDays = parcel.readInt()
        tempDownloadHour = parcel.readInt()
        specialState = parcel.readString()
        val serializableOpenDate = parcel.readSerializable()
        openDate =
            if (serializableOpenDate is DateTime) serializableOpenDate else null
        category = parcel.readSerializable() as Category
        episodeCount = parcel.readInt()
        epNoExpression = parcel.readString()
        // Passes DownloadEntity's class loader so the nested Parcelable class can be resolved; a
        // null written entity reads back as null.
        downloadEntity =
            parcel.readParcelable(DownloadEntity::class.java.classLoader)
        isOverseaPurchasable = ParcelCompat.readBoolean(parcel)
        val serializableMovieOpenDate = parcel.readSerializable()
        movieOpenDate =
            if (serializableMovieOpenDate is DateTime) serializableMovieOpenDate else null
        isExternalCaption = ParcelCompat.readBoolean(parcel)
        val serializableBroadCastDate = parcel.readSerializable()
        broadCastDate =
            if (serializableBroadCastDate is DateTime) serializableBroadCastDate else null
        videoType = parcel.readSerializable() as VideoType
    }

    /**
     * Builds a copy by delegating to setContentUiModel.
     */
    constructor(contentUiModel: ContentUiModel) : this() {
        setContentUiModel(contentUiModel)
    }

    /**
     * Overwrites this model's fields from another ContentUiModel. Enum fields fall back to NONE
     * when the source returns null, which can happen with Java implementers. Dates and
     * downloadEntity are assigned by reference, so both models share the same objects.
     * tempDownloadHour is left unchanged.
     */
    fun setContentUiModel(contentUiModel: ContentUiModel) {
        purchaseId = contentUiModel.purchaseId
        seasonId = contentUiModel.seasonId
        title = contentUiModel.title
        subTitle = contentUiModel.subTitle
        episodeNumber = contentUiModel.episodeNumber
        episodeInfo = contentUiModel.episodeInfo
        posterUrl = contentUiModel.posterUrl
        runtimeInSeconds = contentUiModel.runtimeInSeconds
        playState = ObjectUtils.defaultIfNull(contentUiModel.playState, PlayState.NONE)
        acquisition = ObjectUtils.defaultIfNull(contentUiModel.acquisition, Acquisition.NONE)
        rating = ObjectUtils.defaultIfNull(contentUiModel.rating, Rating.NONE)
        quality = ObjectUtils.defaultIfNull(contentUiModel.quality, Quality.NONE)
        product = ObjectUtils.defaultIfNull(contentUiModel.product, Product.NONE)
        delivery = ObjectUtils.defaultIfNull(contentUiModel.delivery, Delivery.NONE)
        serviceStartDate = contentUiModel.serviceStartDate
        serviceEndDate = contentUiModel.serviceEndDate
        // Copies the source's computed, date-gated value, not its raw flag.
        isPreOrder = contentUiModel.isPreOrder
        translation = ObjectUtils.defaultIfNull(contentUiModel.translation, Translation.NONE)
        isAdditional = contentUiModel.isAdditional
        serverDownloadState =
            ObjectUtils.defaultIfNull(contentUiModel.serverDownloadState, ServerDownloadState.NONE)
        temporaryDownloadHours = contentUiModel.temporaryDownloadHours
        temporaryDownloadDays = contentUiModel.temporaryDownloadDays
        specialState = contentUiModel.specialState
        openDate = contentUiModel.openDate
        category =
            ObjectUtils.defaultIfNull(contentUiModel.category, Category.NONE)
        episodeCount = contentUiModel.episodeCount
        epNoExpression = contentUiModel.epNoExpression
        downloadEntity = contentUiModel.downloadEntity
        isOverseaPurchasable = contentUiModel.isOverseaPurchasable
        movieOpenDate = contentUiModel.movieOpenDate
        isExternalCaption = contentUiModel.isExternalCaption
        broadCastDate = contentUiModel.broadCastDate
        videoType = contentUiModel.videoType
    }

    /**
     * Decides expiry in a fixed order of checks. First, a non RENTAL_DRM product with a downloaded
     * file is never expired. Next, a server state of EXPIRED means expired. Otherwise the item is
     * expired when serviceEndDate is before the last server update time. For example, with a file
     * present and server state EXPIRED, a RENTAL_DRM product gives true and any other product
     * gives false.
     */
    override fun isExpired(downloadState: DownloadState): Boolean {
        val isExpired: Boolean
        isExpired = if (product !== Product.RENTAL_DRM && DownloadState.isExistDownloadedFile(
                downloadState
            )
        ) {
            // An already downloaded file of a non-rental product is never treated as expired
            false
        } else if (serverDownloadState === ServerDownloadState.EXPIRED) {
            true
        } else {
            // Compares against the stored last server update time instead of the device clock. A
            // null serviceEndDate gives false.
            serviceEndDate?.isBefore(
                DefaultPreference.INSTANCE.getLastUpdateTimeWithServer()
            ) == true
        }
        return isExpired
    }

    override fun toDownloadItem(): DownloadItem {
        // Wraps this model in MyPlayableContentModel before building the key-based DownloadItem.
        return DownloadItem.newBuilder(MyPlayableContentModel(this)).buildForKey()
    }

    override fun toEntity(): ContentEntity {
        // The entity is keyed by the logged-in full id together with purchaseId; when no id is
        // available, an empty string is used.
        val contentEntity = ContentEntity(
            NidLoginManager.getNaverFullId() ?: "",
            purchaseId
        )

        contentEntity.seasonId = seasonId
        contentEntity.title = title
        contentEntity.subTitle = subTitle
        contentEntity.episodeNumber = episodeNumber
        contentEntity.episodeInfo = episodeInfo
        contentEntity.epNoExpression = epNoExpression
        contentEntity.posterUrl = posterUrl
        contentEntity.runtimeInSeconds = runtimeInSeconds
        contentEntity.playState = playState
        contentEntity.acquisition = acquisition
        contentEntity.rating = rating
        contentEntity.quality = quality
        contentEntity.product = product
        contentEntity.delivery = delivery
        contentEntity.serviceStartDate = serviceStartDate
        contentEntity.serviceEndDate = serviceEndDate
        contentEntity.isPreOrder = isPreOrder
        contentEntity.translation = translation
        contentEntity.isAdditional = isAdditional
        // The entity stores the server-reported state in its downloadState column.
        contentEntity.downloadState = serverDownloadState
        contentEntity.temporaryDownloadHours = temporaryDownloadHours
        contentEntity.temporaryDownloadDays = temporaryDownloadDays
        contentEntity.specialState = specialState
        contentEntity.openDate = openDate
        contentEntity.category = category
        contentEntity.episodeCount = episodeCount
        contentEntity.isOverseaPurchasable = isOverseaPurchasable
        contentEntity.movieOpenDate = movieOpenDate
        contentEntity.isExternalCaption = isExternalCaption
        contentEntity.broadCastDate = broadCastDate
        contentEntity.videoType = videoType

        return contentEntity
    }

    /**
     * Identity rests on the ids alone, so two models with different titles or states can still be
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means an instance of a subclass never equals a plain
        // MyContentUiModel.
        if (other == null || javaClass != other.javaClass) return false
        val that = other as MyContentUiModel
        // When purchaseId is positive, only purchaseIds are compared. Otherwise both must share a
        // positive seasonId. For example, two distinct models with purchaseId 0 and seasonId 0 are
        // never equal.
        return if (purchaseId > 0) purchaseId == that.purchaseId else seasonId > 0 && seasonId == that.seasonId
    }

    override fun hashCode(): Int {
        // Hashes both ids, in line with the fields equals draws on.
        return Objects.hash(purchaseId, seasonId)
    }

    /**
     * Lists the fields for logging; tempDownloadHour is not included.
     */
    override fun toString(): String {
        return "MyContentUiModel{" +
                "purchaseId=" + purchaseId +
                ", seasonId=" + seasonId +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", episodeNumber=" + episodeNumber +
                ", episodeInfo='" + episodeInfo + '\'' +
                ", posterUrl='" + posterUrl + '\'' +
                ", runtimeInSeconds=" + runtimeInSeconds +
                ", playState=" + playState +
                ", acquisition=" + acquisition +
                ", rating=" + rating +
                ", quality=" + quality +
                ", product=" + product +
                ", delivery=" + delivery +
                ", serviceStartDate=" + serviceStartDate +
                ", serviceEndDate=" + serviceEndDate +
                ", isPreOrder=" + isPreOrder +
                ", translation=" + translation +
                ", isAdditional=" + isAdditional +
                ", serverDownloadState=" + serverDownloadState +
                ", temporaryDownloadHours=" + temporaryDownloadHours +
                ", temporaryDownloadDays=" + temporaryDownloadDays +
                ", specialState='" + specialState + '\'' +
                ", openDate=" + openDate +
                ", category=" + category +
                ", episodeCount=" + episodeCount +
                ", epNoExpression='" + epNoExpression + '\'' +
                ", downloadEntity=" + downloadEntity +
                ", isOverseaPurchasable=" + isOverseaPurchasable +
                ", movieOpenDate=" + movieOpenDate +
                ", externalCaption=" + isExternalCaption +
                ", broadCastDate=" + broadCastDate +
                ", videoType=" + videoType +
                '}'
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the parcel layout that the Parcel constructor reads back; both
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(purchaseId)
        dest.writeInt(seasonId)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeInt(episodeNumber)
        dest.writeString(episodeInfo)
        dest.writeString(posterUrl)
        dest.writeInt(runtimeInSeconds)
        dest.writeSerializable(playState)
        dest.writeSerializable(acquisition)
        dest.writeSerializable(rating)
        dest.writeSerializable(quality)
        dest.writeSerializable(product)
        dest.writeSerializable(delivery)
        // A null date is written as a null serializable and read back as null.
        dest.writeSerializable(serviceStartDate)
        dest.writeSerializable(serviceEndDate)
        ParcelCompat.writeBoolean(dest, isPreOrder)
        dest.writeSerializable(translation)
        ParcelCompat.writeBoolean(dest, isAdditional)
        dest.writeSerializable(serverDownloadState)
        dest.writeInt(temporaryDownloadHours)
        dest.writeInt(temporaryDownloadDays)
        dest.writeInt(tempDownloadHour)
        dest.writeString(specialState)
        dest.writeSerializable(openDate)
        dest.writeSerializable(category)
        dest.writeInt(episodeCount)
        dest.writeString(epNoExpression)
        // A null downloadEntity is written as a null marker, which readParcelable returns as null.
        dest.writeParcelable(downloadEntity, flags)
        ParcelCompat.writeBoolean(dest, isOverseaPurchasable)
        dest.writeSerializable(movieOpenDate)
        ParcelCompat.writeBoolean(dest, isExternalCaption)
        dest.writeSerializable(broadCastDate)
        dest.writeSerializable(videoType)
    }

    /**
     * Android looks up this static CREATOR to rebuild instances, and arrays of them, from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MyContentUiModel> {
        override fun createFromParcel(source: Parcel): MyContentUiModel {
            return MyContentUiModel(source)
        }

        override fun newArray(size: Int): Array<MyContentUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
