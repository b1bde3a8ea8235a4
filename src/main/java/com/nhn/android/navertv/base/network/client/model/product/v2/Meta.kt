/*
 * Holds one product's metadata: episode and season numbers, ratings, broadcast dates, playback and
 * caption file lists, and intro/outro skip times. Each property carries a Gson JSON key name, with
 * one key that also has an alternate. writeToParcel flattens the properties into a Parcel in a
 * fixed order, and Creator.createFromParcel reads them back in that same order to rebuild a Meta.
 * A Parcel stores no keys, so any added, removed or reordered property must be changed the same
 * way in both methods, or every later value is read out of place.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.network.client.model.product.Kmrb
import com.nhn.android.navertv.base.network.client.model.product.Preview
import org.joda.time.DateTime

@Keep
data class Meta(
    // 뷰 순번
    @Expose @SerializedName("viewSeq") val viewSeq: Int,
    // 시즌 뷰 순번
    @Expose @SerializedName("seasonViewSeq") val seasonViewSeq: Int,
    // 타입
    @Expose @SerializedName("type") val type: String?,
    // 이름
    @Expose @SerializedName("name") val name: String?,
    // 확장 이름
    @Expose @SerializedName("expansionName") val expansionName: String?,
    // 시즌 명
    @Expose @SerializedName("seasonName") val seasonName: String?,
    // 포스터
    @Expose @SerializedName("posterUrl") val posterUrl: String?,
    // 파일
    @Expose @SerializedName("files") val files: List<FileInfo>?,
    // 대표 썸네일
    @Expose @SerializedName("representThumbnailUrl") val representThumbnailUrl: String?,
    // 특수 상태
    @Expose @SerializedName("specialState") val specialState: String?,
    // 상영 시간(분)
    @Expose @SerializedName("screeningTimeMinute") val screeningTimeMinute: Int,
    // 자막 여부
    @Expose @SerializedName("caption") val caption: Boolean,
    // 더빙 여부
    @Expose @SerializedName("dubbing") val dubbing: Boolean,
    // 성인 여부
    @Expose @SerializedName("adult") val adult: Boolean,
    // 청소년 유해 여부
    @Expose @SerializedName("teenagerHarmful") val teenagerHarmful: Boolean,
    // 해외 구매 가능 여부
    @Expose @SerializedName("isOverseaPurchasable") val isOverseaPurchasable: Boolean,
    // 해상도 지원 정보
    @Expose @SerializedName("resolutionSupportInfo") val resolutionSupportInfo: ResolutionSupportInfo?,
    // 대표 국가 명
    @Expose @SerializedName("representNationName") val representNationName: String?,
    // 감독 목록
    @Expose @SerializedName("directors") val directors: List<String>?,
    // 배우 목록
    @Expose @SerializedName("actors") val actors: List<String>?,
    // 미리보기
    @Expose @SerializedName("preview") val preview: Preview?,
    // 별점
    @Expose @SerializedName("starScore") val starScore: Float,
    // 별점 평가자 수
    @Expose @SerializedName("starScoreEvaluatorCount") val starScoreEvaluatorCount: Int,
    // 개방 날짜
    @Expose @SerializedName("openDate") val openDate: DateTime?,
    // 제작 년도
    @Expose @SerializedName("productionYear") val productionYear: String?,
    // KMRB 리스트
    @Expose @SerializedName("kmrbList") val kmrbList: List<Kmrb>?,
    // 외부 자막 여부
    @Expose @SerializedName("externalCaption") val externalCaption: Boolean,
    // 등급 코드
    @Expose @SerializedName("gradeCode") val gradeCode: String?,
    // 콘텐츠 등급 정보
    @Expose @SerializedName("contentRating") val contentRating: ContentRating?,
    // 출연자 리스트 문자열
    @Expose @SerializedName("personNameListStr") val personNameListString: String?,
    // 시즌 순번
    @Expose @SerializedName("seasonContentSeq") val seasonContentSeq: Int,
    // 시즌 상품 번호
    @Expose @SerializedName("seasonProductNo") val seasonProductNo: Int,
    // DSS 아이디
    @Expose @SerializedName("dssId") val dssId: Int,
    // 총 회차 수
    @Expose @SerializedName("totalEpisodeCount") val totalEpisodeCount: Int,
    // 무료 재생 회차 수
    @Expose @SerializedName("freeEpisodeCount") val freeEpisodeCount: Int,
    // 방송 시작 날짜
    @Expose @SerializedName("broadcastStartDate") val broadcastStartDate: DateTime?,
    // 방송 종료 날짜
    @Expose @SerializedName("broadcastEndDate") val broadcastEndDate: DateTime?,
    // 방영 여부
    @Expose @SerializedName("onAir") val onAir: Boolean,
    // 컨텐츠 순번
    @Expose @SerializedName("contentSeq") val contentSeq: Int,
    // 미디어코드
    @Expose @SerializedName("mcode") val mcode: Int,
    // 회차 번호
    @Expose @SerializedName("episodeNo") val episodeNo: Int,
    // 특집 회차 여부
    @Expose @SerializedName("isSpecialEpisode") val isSpecialEpisode: Boolean,
    // 방송 날짜
    @Expose @SerializedName(value = "broadcastDateTimestamp", alternate = ["broadcastDate"]) val broadcastDate: DateTime?,
    // 소개
    @Expose @SerializedName("synopsis") val synopsis: String?,
    // MPD(Dash) 파일 목록
    @Expose @SerializedName("dashFiles") val dashFiles: List<DashFileInfo>?,
    // HLS 파일 목록
    @Expose @SerializedName("hlsFiles") val hlsFiles: List<HlsFileInfo>?,
    // 자막 파일 목록
    @Expose @SerializedName("captionFiles") val captionFiles: List<CaptionFileInfo>?,
    // 동시 상영 여부
    @Expose @SerializedName("sameTimeScreening") val sameTimeScreening: Boolean,
    // 인트로 스킵 시간
    @Expose @SerializedName("skipIntroTime") val skipIntroTime: Int,
    // 아웃트로 스킵 시간
    @Expose @SerializedName("skipOutroTime") val skipOutroTime: Int
) : Parcelable {

    // Returns 0, meaning the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every property in declaration order using a tagged layout: a nullable nested object
    // or list is preceded by an int marker, 0 for null and 1 for present; booleans become 1 or 0.
    // Creator.createFromParcel must mirror each step exactly.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(viewSeq)
        out.writeInt(seasonViewSeq)
        out.writeString(type)
        out.writeString(name)
        out.writeString(expansionName)
        out.writeString(seasonName)
        out.writeString(posterUrl)
        // List layout: a null list writes only 0, and a present list writes 1, its size, then a
        // marker and the body for each element. For example, [a, b] writes 1, 2, 1, a..., 1, b...,
        // and an empty list writes 1, 0.
        if (files == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(files.size)
            for (fileInfo in files) {
                // The element type is non-null, yet this guard still writes a 0 marker for a null
                // entry. That keeps the reader's per-element marker check aligned.
                if (fileInfo == null) {
                    out.writeInt(0)
                }
                else {
                    out.writeInt(1)
                    fileInfo.writeToParcel(out, flags)
                }
            }
        }
        // Nullable strings go straight to writeString, which encodes null itself, so they need no
        // marker.
        out.writeString(representThumbnailUrl)
        out.writeString(specialState)
        out.writeInt(screeningTimeMinute)
        // Booleans are written as ints; the reader treats any nonzero value as true.
        out.writeInt(if (caption) 1 else 0)
        out.writeInt(if (dubbing) 1 else 0)
        out.writeInt(if (adult) 1 else 0)
        out.writeInt(if (teenagerHarmful) 1 else 0)
        out.writeInt(if (isOverseaPurchasable) 1 else 0)
        // The nested object's own writeToParcel appends its fields inline right after the 1
        // marker, so its layout becomes part of this one.
        if (resolutionSupportInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            resolutionSupportInfo.writeToParcel(out, flags)
        }
        out.writeString(representNationName)
        // writeStringList encodes null by itself as a length of -1, so these two lists carry no
        // extra marker and pair with createStringArrayList.
        out.writeStringList(directors)
        out.writeStringList(actors)
        if (preview == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            preview.writeToParcel(out, flags)
        }
        // starScore is a Float and is written with writeFloat, so the reader must use readFloat at
        // the same position.
        out.writeFloat(starScore)
        out.writeInt(starScoreEvaluatorCount)
        // The Joda DateTime goes through Java serialization. null is written as a null object, and
        // readSerializable returns null for it.
        out.writeSerializable(openDate)
        out.writeString(productionYear)
        // Same marker, size and per-element layout as files.
        if (kmrbList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(kmrbList.size)
            for (kmrb in kmrbList) {
                if (kmrb == null) {
                    out.writeInt(0)
                }
                else {
                    out.writeInt(1)
                    kmrb.writeToParcel(out, flags)
                }
            }
        }
        // This block goes back to plain values between the kmrbList and contentRating blocks; the
        // reader keeps the same order.
        out.writeInt(if (externalCaption) 1 else 0)
        out.writeString(gradeCode)
        if (contentRating == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentRating.writeToParcel(out, flags)
        }
        // These five ints are positional, so swapping any two of them would silently swap their
        // values on read.
        out.writeString(personNameListString)
        out.writeInt(seasonContentSeq)
        out.writeInt(seasonProductNo)
        out.writeInt(dssId)
        out.writeInt(totalEpisodeCount)
        out.writeInt(freeEpisodeCount)
        // Start and end dates are written back to back, start first; the reader casts each one to
        // DateTime?.
        out.writeSerializable(broadcastStartDate)
        out.writeSerializable(broadcastEndDate)
        out.writeInt(if (onAir) 1 else 0)
        out.writeInt(contentSeq)
        out.writeInt(mcode)
        out.writeInt(episodeNo)
        out.writeInt(if (isSpecialEpisode) 1 else 0)
        // Written as broadcastDate, whichever JSON key (broadcastDateTimestamp or broadcastDate)
        // filled it.
        out.writeSerializable(broadcastDate)
        out.writeString(synopsis)
        // The three streaming and caption lists use the same layout as files, in dash, HLS,
        // caption order.
        if (dashFiles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dashFiles.size)
            for (fileInfo in dashFiles) {
                if (fileInfo == null) {
                    out.writeInt(0)
                }
                else {
                    out.writeInt(1)
                    fileInfo.writeToParcel(out, flags)
                }
            }
        }
        if (hlsFiles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hlsFiles.size)
            for (fileInfo in hlsFiles) {
                if (fileInfo == null) {
                    out.writeInt(0)
                }
                else {
                    out.writeInt(1)
                    fileInfo.writeToParcel(out, flags)
                }
            }
        }
        if (captionFiles == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(captionFiles.size)
            for (fileInfo in captionFiles) {
                if (fileInfo == null) {
                    out.writeInt(0)
                }
                else {
                    out.writeInt(1)
                    fileInfo.writeToParcel(out, flags)
                }
            }
        }
        // These three values close the layout and are the last values the reader consumes.
        out.writeInt(if (sameTimeScreening) 1 else 0)
        out.writeInt(skipIntroTime)
        out.writeInt(skipOutroTime)
    }

    // Rebuilds a Meta by reading values in the exact order writeToParcel wrote them, then passing
    // them positionally to the constructor.
    class Creator : Parcelable.Creator<Meta> {
        /**
         * Each local is read in sequence; the names only label positions, because the Parcel
         * itself holds no names.
         */
        override fun createFromParcel(`in`: Parcel): Meta {
            val viewSeq = `in`.readInt()
            val seasonViewSeq = `in`.readInt()
            val type = `in`.readString()
            val name = `in`.readString()
            val expansionName = `in`.readString()
            val seasonName = `in`.readString()
            val posterUrl = `in`.readString()
            // Reads the 0/1 marker first. On 1 it reads the size and presizes the list to it, then
            // reads one marker and body per element.
            val files: ArrayList<FileInfo?>? = if (`in`.readInt() == 0) {
                null
            } else {
                val files = `in`.readInt()
                val posterUrlListTemp = ArrayList<FileInfo?>(files)
                for (i in 0 until files) {
                    // A 0 element marker adds null; otherwise parcelableCreator resolves
                    // FileInfo's CREATOR to read the element's fields inline.
                    posterUrlListTemp.add(if (`in`.readInt() == 0) null else parcelableCreator<FileInfo>().createFromParcel(`in`))
                }
                posterUrlListTemp
            }
            val representThumbnailUrl = `in`.readString()
            val specialState = `in`.readString()
            val screeningTimeMinute = `in`.readInt()
            // Any nonzero int becomes true, matching the 1/0 written for booleans.
            val caption = `in`.readInt() != 0
            val dubbing = `in`.readInt() != 0
            val adult = `in`.readInt() != 0
            val teenagerHarmful = `in`.readInt() != 0
            val isOverseaPurchasable = `in`.readInt() != 0
            // The marker decides between null and reading the nested ResolutionSupportInfo fields
            // inline.
            val resolutionSupportInfo: ResolutionSupportInfo? =
                if (`in`.readInt() == 0) null else parcelableCreator<ResolutionSupportInfo>().createFromParcel(`in`)
            val representNationName = `in`.readString()
            // createStringArrayList returns null for the -1 length that writeStringList writes for
            // a null list.
            val directors = `in`.createStringArrayList()
            val actors = `in`.createStringArrayList()
            // Preview is read through its own CREATOR field, while the other nested types use
            // parcelableCreator; either way the fields are read inline after the marker.
            val preview: Preview? = if (`in`.readInt() == 0) null else Preview.CREATOR.createFromParcel(`in`)
            val starScore = `in`.readFloat()
            val starScoreEvaluatorCount = `in`.readInt()
            // The cast accepts null. A value that is not a DateTime, for example from a read that
            // has drifted out of place, throws ClassCastException here.
            val openDate: DateTime? = `in`.readSerializable() as DateTime?
            val productionYear = `in`.readString()
            // Same layout as files, read with Kmrb.CREATOR.
            val kmrbList: ArrayList<Kmrb?>? = if (`in`.readInt() == 0) {
                null
            } else {
                val files = `in`.readInt()
                val posterUrlListTemp = ArrayList<Kmrb?>(files)
                for (i in 0 until files) {
                    posterUrlListTemp.add(if (`in`.readInt() == 0) null else Kmrb.CREATOR.createFromParcel(`in`))
                }
                posterUrlListTemp
            }
            val externalCaption = `in`.readInt() != 0
            val gradeCode = `in`.readString()
            val contentRating: ContentRating? =
                if (`in`.readInt() == 0) null else parcelableCreator<ContentRating>().createFromParcel(`in`)
            val personNameListString = `in`.readString()
            val seasonContentSeq = `in`.readInt()
            val seasonProductNo = `in`.readInt()
            val dssId = `in`.readInt()
            val totalEpisodeCount = `in`.readInt()
            val freeEpisodeCount = `in`.readInt()
            val broadcastStartDate: DateTime? = `in`.readSerializable() as DateTime?
            val broadcastEndDate: DateTime? = `in`.readSerializable() as DateTime?
            val onAir = `in`.readInt() != 0
            val contentSeq = `in`.readInt()
            val mcode = `in`.readInt()
            val episodeNo = `in`.readInt()
            val isSpecialEpisode = `in`.readInt() != 0
            val broadcastDate: DateTime? = `in`.readSerializable() as DateTime?
            val synopsis = `in`.readString()
            // Dash, HLS and caption lists are read in the same order they were written.
            val dashFiles: ArrayList<DashFileInfo?>? = if (`in`.readInt() == 0) {
                null
            } else {
                val files = `in`.readInt()
                val posterUrlListTemp = ArrayList<DashFileInfo?>(files)
                for (i in 0 until files) {
                    posterUrlListTemp.add(if (`in`.readInt() == 0) null else parcelableCreator<DashFileInfo>().createFromParcel(`in`))
                }
                posterUrlListTemp
            }
            val hlsFiles: ArrayList<HlsFileInfo?>? = if (`in`.readInt() == 0) {
                null
            } else {
                val files = `in`.readInt()
                val posterUrlListTemp = ArrayList<HlsFileInfo?>(files)
                for (i in 0 until files) {
                    posterUrlListTemp.add(if (`in`.readInt() == 0) null else parcelableCreator<HlsFileInfo>().createFromParcel(`in`))
                }
                posterUrlListTemp
            }
            // Reading captionFiles is the last list step; only three plain values follow it.
            val captionFiles: ArrayList<CaptionFileInfo?>? = if (`in`.readInt() == 0) {
                null
            } else {
                val files = `in`.readInt()
                val posterUrlListTemp = ArrayList<CaptionFileInfo?>(files)
                for (i in 0 until files) {
                    posterUrlListTemp.add(
                        if (`in`.readInt() == 0) null else parcelableCreator<CaptionFileInfo>().createFromParcel(
                            `in`
                        )
                    )
                }
                posterUrlListTemp
            }
            val sameTimeScreening = `in`.readInt() != 0
            val skipIntroTime = `in`.readInt()
            val skipOutroTime = `in`.readInt()

            // Arguments must follow the constructor's parameter order. The casts narrow
            // ArrayList<T?> to List<T>? without checking elements at runtime, so a null entry read
            // from the parcel stays in the list.
            return Meta(
                viewSeq,
                seasonViewSeq,
                type,
                name,
                expansionName,
                seasonName,
                posterUrl,
                files as List<FileInfo>?,
                representThumbnailUrl,
                specialState,
                screeningTimeMinute,
                caption,
                dubbing,
                adult,
                teenagerHarmful,
                isOverseaPurchasable,
                resolutionSupportInfo,
                representNationName,
                directors,
                actors,
                preview,
                starScore,
                starScoreEvaluatorCount,
                openDate,
                productionYear,
                kmrbList as List<Kmrb>?,
                externalCaption,
                gradeCode,
                contentRating,
                personNameListString,
                seasonContentSeq,
                seasonProductNo,
                dssId,
                totalEpisodeCount,
                freeEpisodeCount,
                broadcastStartDate,
                broadcastEndDate,
                onAir,
                contentSeq,
                mcode,
                episodeNo,
                isSpecialEpisode,
                broadcastDate,
                synopsis,
                dashFiles as List<DashFileInfo>?,
                hlsFiles as List<HlsFileInfo>?,
                captionFiles as List<CaptionFileInfo>?,
                sameTimeScreening,
                skipIntroTime,
                skipOutroTime
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = Creator()
    }
}
