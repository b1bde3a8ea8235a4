/*
 * Reads a recommend URI's mediaType parameter and accepts it only for movie or broadcasting media.
 * init stores the raw string, and each read of mediaType converts it through MediaType.of. As in
 * the sibling schemes, only the URI and scheme id are written to the Parcel, in the order CREATOR
 * reads them back.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.utils.StringUtils
import java.util.UUID
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

data class RecommendScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString(),
) : NScheme(uri, schemeId), Parcelable {
    companion object {
        private val TAG = RecommendScheme::class.java.simpleName

        private const val PARAM_MEDIA_TYPE = "mediaType"

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendScheme> = object : Parcelable.Creator<RecommendScheme> {
            override fun createFromParcel(parcel: Parcel): RecommendScheme{
                return RecommendScheme(
                    parcel.readParcelable(RecommendScheme::class.java.classLoader)!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<RecommendScheme?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var _mediaType: String? = null

    /**
     * The raw value is converted on every read rather than cached, so before init MediaType.of
     * receives null.
     */
    val mediaType: MediaType
        get() = MediaType.of(_mediaType)

    override val schemeType: SchemeType get() = SchemeType.RECOMMEND

    override fun init(uri: Uri) {
        _mediaType = uri.getQueryParameter(PARAM_MEDIA_TYPE)
    }

    /**
     * The match is case-insensitive on the enum names, so mediaType=movie or BROADCASTING passes
     * while a value such as music fails.
     */
    override fun isValid(): Boolean {
        return StringUtils.equalsIgnoreCase(_mediaType, MediaType.MOVIE.name) || StringUtils.equalsIgnoreCase(_mediaType, MediaType.BROADCASTING.name)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }
}
