/*
 * Holds one purchased series episode as Gson decodes it from server JSON, using the wire names in
 * @SerializedName. The same object can become a MyContentListUiModel for the screen, or travel
 * between Android components as a Parcelable. The fields keep the raw server values: codes stay
 * strings, and the play state stays an int. Only toUiModel turns them into typed constants and
 * booleans. writeToParcel and CREATOR must handle the same fields in the same order, so any new
 * constructor field needs a matching line in both.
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
import com.nhn.android.navertv.base.ui.model.my.constants.Delivery
import com.nhn.android.navertv.base.ui.model.my.constants.PlayState
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import com.nhn.android.navertv.base.ui.model.my.constants.Rating
import com.nhn.android.navertv.base.ui.model.my.constants.ServerDownloadState
import com.nhn.android.navertv.base.ui.model.my.constants.Translation
import org.joda.time.DateTime

/**
 * 내 시리즈 콘텐츠 정보 모델
 */
data class MySeriesContentModel(
    @Expose @SerializedName("liqidSeq") val purchaseId: Int,
    @Expose @SerializedName("sesnCntsSeq") val seasonId: Int,
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("subTitle") val subTitle: String?,
    @Expose @SerializedName("epsdNo") val episodeNumber: Int,
    @Expose @SerializedName("epsdSubTitle") val episodeInfo: String?,
    @Expose @SerializedName("pstrUrl") val posterUrl: String?,
    @Expose @SerializedName("runtime") val runtimeInSeconds: Int,
    @Expose @SerializedName("playStat") val playState: Int,
    @Expose @SerializedName("acqrCd") val acquisition: String?,
    @Expose @SerializedName("grdCd") val rating: String?,
    @Expose @SerializedName("repScrqlCd") val quality: String?,
    @Expose @SerializedName("prodCd") val product: String?,
    @Expose @SerializedName("ofrCd") val delivery: String?,
    @Expose @SerializedName("dnldStrtYmdt") val serviceStartDate: DateTime?,
    @Expose @SerializedName("dnldEndYmdt") val serviceEndDate: DateTime?,
    @Expose @SerializedName("preOrdrYn") val preOrder: String?,
    @Expose @SerializedName("translationCode") val translation: String?,
    @Expose @SerializedName("additionalYn") val additional: String?,
    @Expose @SerializedName("dnldState") val downloadState: String?,
    @Expose @SerializedName("temporaryDownloadHours") val temporaryDownloadHours: Int,
    @Expose @SerializedName("temporaryDownloadDays") val temporaryDownloadDays: Int,
    @Expose @SerializedName("specialState") val specialState: String?,
    @Expose @SerializedName("lnchYmd") val openDate: DateTime?,
    @Expose @SerializedName("epNoExpression") val epNoExpression: String?
) : Parcelable, Visual<MyContentListUiModel> {

    // Only purchaseId goes to the MyContentListUiModel constructor, and every other field is
    // assigned afterwards inside also, so the new model is returned fully filled. Plain values are
    // copied across as they are. Each code field passes through its own ofMcms, so null or unknown
    // codes are handled by those functions, not here.
    override fun toUiModel() = MyContentListUiModel(purchaseId).also { model ->
        model.seasonId = seasonId
        model.title = title
        model.subTitle = subTitle
        model.episodeNumber = episodeNumber
        model.episodeInfo = episodeInfo
        model.posterUrl = posterUrl
        model.runtimeInSeconds = runtimeInSeconds
        // playState is the only code that arrives as an Int, so PlayState.ofMcms is given a number
        // rather than a string.
        model.playState = PlayState.ofMcms(playState)
        model.acquisition = Acquisition.ofMcms(acquisition)
        model.rating = Rating.ofMcms(rating)
        model.quality = Quality.ofMcms(quality)
        model.product = Product.ofMcms(product)
        model.delivery = Delivery.ofMcms(delivery)
        model.serviceStartDate = serviceStartDate
        model.serviceEndDate = serviceEndDate
        // preOrder and additional arrive as strings and become the isPreOrder and isAdditional
        // flags through Mcms.toBoolean.
        model.isPreOrder = Mcms.toBoolean(preOrder)
        model.translation = Translation.ofMcms(translation)
        model.isAdditional = Mcms.toBoolean(additional)
        model.serverDownloadState = ServerDownloadState.ofMcms(downloadState)
        model.temporaryDownloadHours = temporaryDownloadHours
        model.temporaryDownloadDays = temporaryDownloadDays
        model.specialState = specialState
        model.openDate = openDate
        model.epNoExpression = epNoExpression
    }

    // Returns 0 because nothing written to the parcel is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every constructor field in declaration order, with the write call matching the
    // field's type. writeString accepts null, so nullable strings come back as null. The Int
    // fields have no null case.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(purchaseId)
        dest.writeInt(seasonId)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeInt(episodeNumber)
        dest.writeString(episodeInfo)
        dest.writeString(posterUrl)
        dest.writeInt(runtimeInSeconds)
        dest.writeInt(playState)
        dest.writeString(acquisition)
        dest.writeString(rating)
        dest.writeString(quality)
        dest.writeString(product)
        dest.writeString(delivery)
        // DateTime is written with Java serialization through writeSerializable. A null date is
        // written as null and read back as null by readSerializable.
        dest.writeSerializable(serviceStartDate)
        dest.writeSerializable(serviceEndDate)
        dest.writeString(preOrder)
        dest.writeString(translation)
        dest.writeString(additional)
        dest.writeString(downloadState)
        dest.writeInt(temporaryDownloadHours)
        dest.writeInt(temporaryDownloadDays)
        dest.writeString(specialState)
        dest.writeSerializable(openDate)
        dest.writeString(epNoExpression)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MySeriesContentModel> = object : Parcelable.Creator<MySeriesContentModel> {
            // Kotlin evaluates the arguments in the order they are written here, so the read order
            // is the listed order, not the named parameters. That order mirrors writeToParcel
            // exactly: three ints, then the title strings, and so on. The serialized dates are
            // cast back to DateTime?, which lets a null value pass through.
            override fun createFromParcel(source: Parcel) = MySeriesContentModel(
                purchaseId = source.readInt(),
                seasonId = source.readInt(),
                title = source.readString(),
                subTitle = source.readString(),
                episodeNumber = source.readInt(),
                episodeInfo = source.readString(),
                posterUrl = source.readString(),
                runtimeInSeconds = source.readInt(),
                playState = source.readInt(),
                acquisition = source.readString(),
                rating = source.readString(),
                quality = source.readString(),
                product = source.readString(),
                delivery = source.readString(),
                serviceStartDate = source.readSerializable() as DateTime?,
                serviceEndDate = source.readSerializable() as DateTime?,
                preOrder = source.readString(),
                translation = source.readString(),
                additional = source.readString(),
                downloadState = source.readString(),
                temporaryDownloadHours = source.readInt(),
                temporaryDownloadDays = source.readInt(),
                specialState = source.readString(),
                openDate = source.readSerializable() as DateTime?,
                epNoExpression = source.readString()
            )

            // Returns an array of the requested size with every slot null, for Parcel to fill when
            // it reads an array of these models.
            override fun newArray(size: Int) = arrayOfNulls<MySeriesContentModel?>(size)
        }
    }
}
