/*
 * Holds a content summary that Gson fills from JSON keys and that can be passed between Android
 * components as a Parcelable. A Parcel carries no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order with the same encodings.
 * If one side changes without the other, every later read is misaligned. The nullable
 * ContentRating is preceded by a 0/1 presence flag, booleans travel as ints, and the DateTime
 * travels through Java serialization.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * 영역: 축약
 */
data class SummaryMeta(
    /**
     * 콘텐츠 타입
     */
    @Expose
    @SerializedName("type")
    val type: String?,

    /**
     * 콘텐츠 식별 no
     */
    @Expose
    @SerializedName("contentSeq")
    val contentSeq: Int,

    /**
     * 콘텐츠 노출 no
     */
    @Expose
    @SerializedName("viewSeq")
    val viewSeq: Int,

    /**
     * 시즌/클립 그룹명
     */
    @Expose
    @SerializedName("seasonName")
    val seasonName: String?,

    /**
     * 시즌/클립 그룹 no
     */
    @Expose
    @SerializedName("seasonContentSeq")
    val seasonContentSeq: Int,

    /**
     * 프로그램/시즌/클립명
     */
    @Expose
    @SerializedName("name")
    val name: String?,

    /**
     * 프로그램/시즌/클립 포스터 url
     */
    @Expose
    @SerializedName("posterUrl")
    val posterUrl: String?,

    /**
     * 프로그램/시즌/클립 심의 code
     */
    @Expose
    @SerializedName("gradeCode")
    val gradeCode: String?,

    /**
     * 프로그램/시즌/클립 contentRating
     */
    @Expose
    @SerializedName("contentRating")
    val contentRating: ContentRating?,

    /**
     * 대표 썸네일 url
     */
    @Expose
    @SerializedName("representThumbnailUrl")
    val representThumbnailUrl: String?,

    /**
     * 대표 이미지 url
     */
    @Expose
    @SerializedName("representImageUrl")
    val representImageUrl: String?,

    /**
     * 자막 여부
     */
    @Expose
    @SerializedName("caption")
    val caption: Boolean,

    /**
     * 더빙 여부
     */
    @Expose
    @SerializedName("dubbing")
    val dubbing: Boolean,

    /**
     *   별점
     */
    @Expose
    @SerializedName("starScore")
    val starScore: Float,

    /**
     * 방송 일시
     */
    @Expose
    @SerializedName("broadcastDateTimestamp")
    val broadcastDateTimestamp: DateTime?,

    /**
     * 상영 시간(분)
     */
    @Expose
    @SerializedName("screeningTimeMinute")
    val screeningTimeMinute: Int,

    @Expose
    @SerializedName("actors")
    val actors: List<String>?,

    @Expose
    @SerializedName("directors")
    val directors: List<String>?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeInt(contentSeq)
        out.writeInt(viewSeq)
        out.writeString(seasonName)
        out.writeInt(seasonContentSeq)
        out.writeString(name)
        out.writeString(posterUrl)
        out.writeString(gradeCode)

        // Presence flag: 0 means null and nothing follows. 1 means ContentRating's own fields
        // follow, and createFromParcel reads them at the same position.
        if (contentRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentRating.writeToParcel(out, flags)
        }

        out.writeString(representThumbnailUrl)
        out.writeString(representImageUrl)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (caption) 1 else 0)
        out.writeInt(if (dubbing) 1 else 0)
        out.writeFloat(starScore)
        // The DateTime goes through Java serialization, so a null timestamp is written as-is and
        // comes back as null through the nullable cast in createFromParcel.
        out.writeSerializable(broadcastDateTimestamp)
        out.writeInt(screeningTimeMinute)

        // Null lists are allowed here, and createStringArrayList returns null for them or an
        // ArrayList otherwise. An empty list therefore comes back as an empty list, not null.
        out.writeStringList(actors)
        out.writeStringList(directors)
    }

    /**
     * Because the companion is named CREATOR, it appears as SummaryMeta's static CREATOR field,
     * where the Android runtime looks for it. SummaryProduct also calls it directly when reading
     * nested metadata.
     */
    companion object CREATOR : Parcelable.Creator<SummaryMeta> {
        override fun createFromParcel(parcel: Parcel): SummaryMeta {
            // Kotlin evaluates named arguments in the order they are written. Each read is placed
            // to match writeToParcel's sequence, so reordering these lines would shift which value
            // lands in which field.
            return SummaryMeta(
                type = parcel.readString(),
                contentSeq = parcel.readInt(),
                viewSeq = parcel.readInt(),
                seasonName = parcel.readString(),
                seasonContentSeq = parcel.readInt(),
                name = parcel.readString(),
                posterUrl = parcel.readString(),
                gradeCode = parcel.readString(),
                contentRating = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Obtains ContentRating's Parcelable.Creator from kotlinx.parcelize and reads
                    // its fields starting at the current parcel position, right after the flag.
                    parcelableCreator<ContentRating>().createFromParcel(parcel)
                },
                representThumbnailUrl = parcel.readString(),
                representImageUrl = parcel.readString(),
                caption = parcel.readInt() != 0,
                dubbing = parcel.readInt() != 0,
                starScore = parcel.readFloat(),
                broadcastDateTimestamp = parcel.readSerializable() as DateTime?,
                screeningTimeMinute = parcel.readInt(),
                actors = parcel.createStringArrayList(),
                directors = parcel.createStringArrayList(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the Parcel to fill.
         */
        override fun newArray(size: Int): Array<SummaryMeta?> {
            return arrayOfNulls(size)
        }
    }
}
