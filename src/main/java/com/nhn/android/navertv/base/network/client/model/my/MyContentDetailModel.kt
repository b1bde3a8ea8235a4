/*
 * Holds one purchased content item from a JSON API response, together with its playback and
 * caption files, so it can be turned into a UI model and passed between Android components in a
 * Parcel. Gson fills the properties from the JSON keys named in @SerializedName. toUiModel wraps
 * the record in a MyPlayableContentModel, and availableFiles chooses between the DASH and plain
 * file lists based on the product code. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order, and each nullable list is written as a presence flag, then a
 * size, then its items.
 */
package com.nhn.android.navertv.base.network.client.model.my

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable
import com.nhn.android.navertv.base.ui.model.Visual
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.ui.model.my.constants.Product
import org.joda.time.DateTime

data class MyContentDetailModel(
    @Expose
    @SerializedName("liqidSeq")
    val purchaseId: Int,

    @Expose
    @SerializedName("sesnCntsSeq")
    val seasonId: Int,

    @Expose
    @SerializedName("cntsSeq")
    val contentsId : Int,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("subTitle")
    val subTitle: String?,

    @Expose
    @SerializedName("pstrUrl")
    val posterUrl: String?,

    @Expose
    @SerializedName("runtime")
    val runtimeInSeconds: Int,

    @Expose
    @SerializedName("playStat")
    val playState: Int,

    @Expose
    @SerializedName("category")
    val category: Int,

    @Expose
    @SerializedName("acqrCd")
    val acquisition: String?,

    @Expose
    @SerializedName("grdCd")
    val rating: String?,

    @Expose
    @SerializedName("repScrqlCd")
    val quality: String?,

    @Expose
    @SerializedName("prodCd")
    val product: String?,

    @Expose
    @SerializedName("ofrCd")
    val delivery: String?,

    @Expose
    @SerializedName("dnldStrtYmdt")
    val serviceStartDate: DateTime?,

    @Expose
    @SerializedName("dnldEndYmdt")
    val serviceEndDate: DateTime?,

    @Expose
    @SerializedName("preOrdrYn")
    val preOrder: String?,

    @Expose
    @SerializedName("translationCode")
    val translation: String?,

    @Expose
    @SerializedName("additionalYn")
    val additional: String?,

    @Expose
    @SerializedName("specialState")
    val specialState: String?,

    @Expose
    @SerializedName("cpSeq")
    val cpId : Int,

    @Expose
    @SerializedName("lastPlayTpnt")
    val lastPlayedTimeInSeconds: Int,

    @Expose
    @SerializedName("ntwkCd")
    val network: String?,

    @Expose
    @SerializedName("shownYn")
    val shown: String?,

    @Expose
    @SerializedName("serviceUrl")
    val serviceUrl: String?,

    @Expose
    @SerializedName("svcDvcCd")
    val availableDevice: String?,

    @Expose
    @SerializedName("files")
    @get:JvmName("getFilesOrNull")
    val files: List<FileModel>?,

    @Expose
    @SerializedName("dashFiles")
    @get:JvmName("getDashFilesOrNull")
    val dashFiles: List<FileModel>?,

    @Expose
    @SerializedName("captionFiles")
    @get:JvmName("getCaptionFilesOrNull")
    val captionFiles: List<CaptionFile>?,

    @Expose
    @SerializedName("skipIntroTime")
    val skipIntroTime: Int = 0,

    @Expose
    @SerializedName("skipOutroTime")
    val skipOutroTime: Int = 0,

    @Expose
    @SerializedName("epNoExpression")
    val epNoExpression: String?,

    @Expose
    @SerializedName("avodSupport")
    val isAvodSupport: Boolean,

    @Expose
    @SerializedName("videoType")
    val videoType: String?
) : Parcelable, Visual<ContentUiModel>, McmsParsable {

    // Builds the UI model from purchaseId alone, then hands it this whole record through
    // setDetailModel so the UI side can read every other field.
    override fun toUiModel(): ContentUiModel = MyPlayableContentModel(purchaseId).also {
        it.setDetailModel(this)
    }

    // The nullable list properties have their JVM getters renamed to getFilesOrNull and the like
    // with @get:JvmName, so these functions can use the plain getter names without a signature
    // clash; each returns an empty list in place of null.
    fun getFiles(): List<FileModel> = files.orEmpty()

    fun getDashFiles(): List<FileModel> = dashFiles.orEmpty()

    // Recomputed on every read from Product.ofMcms(product). A DRM product gets the DASH list, and
    // any other product gets the plain list. For example, a DRM record with dashFiles null and
    // three plain files yields an empty list, because the plain list is never used as a fallback.
    val availableFiles: List<FileModel> get() = if (Product.ofMcms(product).isDrm) getDashFiles() else getFiles()

    // Same null-to-empty rule for captions, with listOf() in place of orEmpty.
    fun getCaptionFiles(): List<CaptionFile> = captionFiles ?: listOf()

    // Returns 0, so no special objects such as file descriptors are flagged in the parcel.
    override fun describeContents(): Int = 0

    // Writes fields in constructor order, which createFromParcel reads back in the same sequence.
    // Adding, removing or reordering a field here without the same change there shifts every later
    // read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(purchaseId)
            writeInt(seasonId)
            writeInt(contentsId)
            writeString(title)
            writeString(subTitle)
            writeString(posterUrl)
            writeInt(runtimeInSeconds)
            writeInt(playState)
            writeInt(category)
            writeString(acquisition)
            writeString(rating)
            writeString(quality)
            writeString(product)
            writeString(delivery)
            // Joda DateTime is written as a Java Serializable object, and a null date is written
            // and read back as null.
            writeSerializable(serviceStartDate)
            writeSerializable(serviceEndDate)
            writeString(preOrder)
            writeString(translation)
            writeString(additional)
            writeString(specialState)
            writeInt(cpId)
            writeInt(lastPlayedTimeInSeconds)
            writeString(network)
            writeString(shown)
            writeString(serviceUrl)
            writeString(availableDevice)
            // A null list is written as a single 0. Any other list is written as 1, then its size,
            // then each item. Two files become 1, 2, FileModel, FileModel, and an empty list
            // becomes 1, 0, so empty and null stay distinct after reading.
            files.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    // Each item writes itself into the same parcel. FileModel's reader has to
                    // consume exactly what its writer produces, or every field after this list is
                    // misread.
                    it.forEach { file -> file.writeToParcel(this, flags) }
                }
            }
            dashFiles.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { file -> file.writeToParcel(this, flags) }
                }
            }
            // Captions use the same flag, size and items layout as the two file lists above.
            captionFiles.let {
                if (it == null) writeInt(0) else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { captionFile -> captionFile.writeToParcel(this, flags) }
                }
            }
            writeInt(skipIntroTime)
            writeInt(skipOutroTime)
            writeString(epNoExpression)
            // The Boolean is stored as an Int, 1 or 0, and read back as readInt() != 0.
            writeInt(if (isAvodSupport) 1 else 0)
            writeString(videoType)
        }
    }

    // Naming the companion object CREATOR gives the class the static CREATOR field that Android's
    // Parcel machinery looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<MyContentDetailModel> {
        override fun createFromParcel(parcel: Parcel): MyContentDetailModel = with(parcel) {
            // Kotlin evaluates named arguments in the order they appear at the call site. That
            // keeps the sequence of readInt and readString calls below matched to the write order,
            // even though the values are named.
            MyContentDetailModel(
                purchaseId = readInt(),
                seasonId = readInt(),
                contentsId = readInt(),
                title = readString(),
                subTitle = readString(),
                posterUrl = readString(),
                runtimeInSeconds = readInt(),
                playState = readInt(),
                category = readInt(),
                acquisition = readString(),
                rating = readString(),
                quality = readString(),
                product = readString(),
                delivery = readString(),
                serviceStartDate = (readSerializable() as DateTime?),
                serviceEndDate = (readSerializable() as DateTime?),
                preOrder = readString(),
                translation = readString(),
                additional = readString(),
                specialState = readString(),
                cpId = readInt(),
                lastPlayedTimeInSeconds = readInt(),
                network = readString(),
                shown = readString(),
                serviceUrl = readString(),
                availableDevice = readString(),
                files = readInt().takeIf { it != 0 }?.let {
                    // The presence flag has already been read here. A 0 makes takeIf return null,
                    // so no size is read and the list stays null. Otherwise the next Int is the
                    // size, and that many items are read into a presized ArrayList.
                    readInt().let { size ->
                        ArrayList<FileModel>(size).also { list ->
                            repeat(size) { list.add(FileModel.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                dashFiles = readInt().takeIf { it != 0 }?.let {
                    readInt().let { size ->
                        ArrayList<FileModel>(size).also { list ->
                            repeat(size) { list.add(FileModel.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                captionFiles = readInt().takeIf { it != 0 }?.let {
                    // Same decoding as the file lists, but each item is built with
                    // CaptionFile.CREATOR.
                    readInt().let { size ->
                        ArrayList<CaptionFile>(size).also { list ->
                            repeat(size) { list.add(CaptionFile.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                },
                skipIntroTime = readInt(),
                skipOutroTime = readInt(),
                epNoExpression = readString(),
                isAvodSupport = readInt() != 0,
                videoType = readString()
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of the requested size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<MyContentDetailModel?> = arrayOfNulls(size)
    }
}
