/*
 * Holds one entry of the user's content list as Gson fills it from JSON, keeping the server's
 * codes in their raw string and int form. toUiModel converts those raw codes into the typed
 * constants of MyContentListUiModel, so screens work on that converted object rather than on this
 * one. The class also travels between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the private Parcel constructor, called through CREATOR, reads them
 * back in that same order. Equality and hashing rest only on purchaseId and seasonId.
 */
package com.nhn.android.navertv.base.network.client.model.my

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.constants.Mcms
import com.nhn.android.navertv.base.ui.model.Visual
import com.nhn.android.navertv.base.ui.model.my.MyContentListUiModel
import com.nhn.android.navertv.base.ui.model.my.constants.Acquisition
import com.nhn.android.navertv.base.ui.model.my.constants.Category
import com.nhn.android.navertv.base.ui.model.my.constants.Delivery
import com.nhn.android.navertv.base.ui.model.my.constants.PlayState
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.ui.model.my.constants.Rating
import com.nhn.android.navertv.base.ui.model.my.constants.ServerDownloadState
import com.nhn.android.navertv.base.ui.model.my.constants.Translation
import org.joda.time.DateTime
import java.util.Objects

/**
 * Each property maps a JSON key named in its SerializedName to a clearer Kotlin name, so renaming
 * a property is harmless but changing a key breaks parsing. The positional order of these
 * parameters is also what the Parcel constructor relies on.
 */
data class MyContentModel(
    @Expose @SerializedName("liqidSeq") var purchaseId: Int = 0,

    @Expose @SerializedName("sesnCntsSeq") var seasonId: Int = 0,

    @Expose @SerializedName("title") var title: String? = null,

    @Expose @SerializedName("subTitle") var subTitle: String? = null,

    @Expose @SerializedName("epsdNo") var episodeNumber: Int = 0,

    @Expose @SerializedName("epsdSubTitle") var episodeInfo: String? = null,

    @Expose @SerializedName("pstrUrl") var posterUrl: String? = null,

    @Expose @SerializedName("runtime") var runtimeInSeconds: Int = 0,

    @Expose @SerializedName("playStat") var playState: Int = 0,

    @Expose @SerializedName("category") var category: Int = 0,

    @Expose @SerializedName("acqrCd") var acquisition: String? = null,

    @Expose @SerializedName("grdCd") var rating: String? = null,

    @Expose @SerializedName("repScrqlCd") var quality: String? = null,

    @Expose @SerializedName("prodCd") var product: String? = null,

    @Expose @SerializedName("ofrCd") var delivery: String? = null,

    @Expose @SerializedName("dnldStrtYmdt") var serviceStartDate: DateTime? = null,

    @Expose @SerializedName("dnldEndYmdt") var serviceEndDate: DateTime? = null,

    // "Y" or "N"
    @Expose @SerializedName("preOrdrYn") var preOrder: String? = null,

    @Expose @SerializedName("translationCode") var translation: String? = null,

    // "Y" or "N"
    @Expose @SerializedName("additionalYn") var additional: String? = null,

    @Expose @SerializedName("dnldState") var downloadState: String? = null,

    @Expose @SerializedName("temporaryDownloadHours") var temporaryDownloadHours: Int = 0,

    @Expose @SerializedName("temporaryDownloadDays") var temporaryDownloadDays: Int = 0,

    @Expose @SerializedName("specialState") var specialState: String? = null,

    @Expose @SerializedName("lnchYmd") var openDate: DateTime? = null,

    @Expose @SerializedName("subCntsQty") var episodeCount: Int = 0,

    @Expose @SerializedName("epNoExpression") var epNoExpression: String? = null
) : Parcelable, Visual<MyContentListUiModel> {

    // Builds a fresh UI model keyed by purchaseId and copies every field onto it. Plain ints,
    // strings and dates pass through unchanged, and the same DateTime instances are shared, which
    // works because Joda DateTime is immutable. Coded fields go through each constant type's
    // ofMcms, and the Y/N flags go through Mcms.toBoolean.
    override fun toUiModel(): MyContentListUiModel = MyContentListUiModel(purchaseId).also {
        it.seasonId = seasonId
        it.title = title
        it.subTitle = subTitle
        it.episodeNumber = episodeNumber
        it.episodeInfo = episodeInfo
        it.posterUrl = posterUrl
        it.runtimeInSeconds = runtimeInSeconds
        // playState and category arrive as ints while the other codes arrive as strings, so each
        // goes to the ofMcms of its own constant type.
        it.playState = PlayState.ofMcms(playState)
        it.acquisition = Acquisition.ofMcms(acquisition)
        it.rating = Rating.ofMcms(rating)
        it.quality = Quality.ofMcms(quality)
        it.product = Product.ofMcms(product)
        it.delivery = Delivery.ofMcms(delivery)
        it.serviceStartDate = serviceStartDate
        it.serviceEndDate = serviceEndDate
        it.isPreOrder = Mcms.toBoolean(preOrder)
        it.translation = Translation.ofMcms(translation)
        it.isAdditional = Mcms.toBoolean(additional)
        it.serverDownloadState = ServerDownloadState.ofMcms(downloadState)
        it.temporaryDownloadHours = temporaryDownloadHours
        it.temporaryDownloadDays = temporaryDownloadDays
        it.specialState = specialState
        it.openDate = openDate
        it.category = Category.ofMcms(category)
        it.episodeCount = episodeCount
        it.epNoExpression = epNoExpression
    }

    // Arguments follow the primary constructor's order and must match the write order in
    // writeToParcel exactly. Ints use readInt, nullable strings use readString, and dates use
    // readSerializable cast back to DateTime. If one read is added, removed or moved, every later
    // value is read from the wrong slot.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as DateTime?,
        parcel.readInt(),
        parcel.readString()
    )

    // Only models with positive purchase and season ids can equal another instance
    override fun equals(other: Any?): Boolean {
        // Identity is checked first, so an instance still equals itself even when its ids are zero
        // or negative.
        if (this === other) return true

        // Comparing javaClass rather than using an is-check means a subclass instance never equals
        // a MyContentModel.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        // The cast cannot fail after the class check, and the null case has already returned, so
        // the !! below always succeeds. For example, ids (5, 3) against (5, 3) give true, but (0,
        // 3) against (0, 3) give false unless both are the same object.
        val that = other as MyContentModel?
        return (purchaseId > 0) && (seasonId > 0) && (purchaseId == that!!.purchaseId) &&
                (seasonId == that.seasonId)
    }

    // Uses only the two ids compared in equals, so equal models always share a hash. For example,
    // (5, 3) gives 31 * (31 + 5) + 3 = 1119.
    override fun hashCode() = Objects.hash(purchaseId, seasonId)

    // Reads each property into a local and then concatenates them into a form like
    // MyContentModel{purchaseId=5, seasonId=3, title='A', ...}. Quoted string fields print 'null'
    // when they are unset.
    override fun toString(): String {
        val purchaseId = this.purchaseId
        val seasonId = this.seasonId
        val title = this.title
        val subTitle = this.subTitle
        val episodeNumber = this.episodeNumber
        val episodeInfo = this.episodeInfo
        val posterUrl = this.posterUrl
        val runtimeInSeconds = this.runtimeInSeconds
        val playState = this.playState
        val category = this.category
        val acquisition = this.acquisition
        val rating = this.rating
        val quality = this.quality
        val product = this.product
        val delivery = this.delivery
        val serviceStartDate = this.serviceStartDate
        val serviceEndDate = this.serviceEndDate
        val preOrder = this.preOrder
        val translation = this.translation
        val additional = this.additional
        val downloadState = this.downloadState
        val temporaryDownloadHours = this.temporaryDownloadHours
        val temporaryDownloadDays = this.temporaryDownloadDays
        val specialState = this.specialState
        val openDate = this.openDate
        val episodeCount = this.episodeCount
        return ("MyContentModel{" +
                "purchaseId=" + purchaseId +
                ", seasonId=" + seasonId +
                ", title='" + title + '\''.toString() +
                ", subTitle='" + subTitle + '\''.toString() +
                ", episodeNumber=" + episodeNumber +
                ", episodeInfo='" + episodeInfo + '\''.toString() +
                ", posterUrl='" + posterUrl + '\''.toString() +
                ", runtimeInSeconds=" + runtimeInSeconds +
                ", playState=" + playState +
                ", category=" + category +
                ", acquisition='" + acquisition + '\''.toString() +
                ", rating='" + rating + '\''.toString() +
                ", quality='" + quality + '\''.toString() +
                ", product='" + product + '\''.toString() +
                ", delivery='" + delivery + '\''.toString() +
                ", serviceStartDate=" + serviceStartDate +
                "', serviceEndDate=" + serviceEndDate + '\''.toString() +
                ", preOrder='" + preOrder + '\''.toString() +
                ", translation='" + translation + '\''.toString() +
                ", additional='" + additional + '\''.toString() +
                ", downloadState='" + downloadState + '\''.toString() +
                ", temporaryDownloadHours=" + temporaryDownloadHours +
                ", temporaryDownloadDays=" + temporaryDownloadDays +
                ", specialState='" + specialState + '\''.toString() +
                ", openDate=" + openDate +
                "', episodeCount=" + episodeCount +
                '}'.toString())
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract for the Parcel constructor, so any new field must be
    // added at the same position in both places.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(purchaseId)
        parcel.writeInt(seasonId)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(episodeNumber)
        parcel.writeString(episodeInfo)
        parcel.writeString(posterUrl)
        parcel.writeInt(runtimeInSeconds)
        parcel.writeInt(playState)
        parcel.writeInt(category)
        parcel.writeString(acquisition)
        parcel.writeString(rating)
        parcel.writeString(quality)
        parcel.writeString(product)
        parcel.writeString(delivery)
        // Dates are written as Serializable objects, which also accepts null when the date is
        // unset.
        parcel.writeSerializable(serviceStartDate)
        parcel.writeSerializable(serviceEndDate)
        parcel.writeString(preOrder)
        parcel.writeString(translation)
        parcel.writeString(additional)
        parcel.writeString(downloadState)
        parcel.writeInt(temporaryDownloadHours)
        parcel.writeInt(temporaryDownloadDays)
        parcel.writeString(specialState)
        parcel.writeSerializable(openDate)
        parcel.writeInt(episodeCount)
        parcel.writeString(epNoExpression)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on MyContentModel, which is where Android's
         * Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyContentModel> {
            // Delegates to the private constructor, which reads the fields in write order.
            override fun createFromParcel(parcel: Parcel): MyContentModel = MyContentModel(parcel)

            // Returns an array of nulls of the requested size for the platform to fill.
            override fun newArray(size: Int): Array<MyContentModel?> = arrayOfNulls(size)
        }
    }
}
