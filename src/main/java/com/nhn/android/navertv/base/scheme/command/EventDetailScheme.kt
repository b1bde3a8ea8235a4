/*
 * Parses an event-detail deep link. init reads the mediaType and eventNo query values from the
 * uri. isValid accepts the link only when the media type names MOVIE or BROADCASTING, ignoring
 * case, and the event number is positive. Before init runs, eventNo is 0 and mediaTypeString is
 * null, so isValid is false. Parceling keeps only the uri and schemeId.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.apache.NumberUtils
import java.util.UUID

/**
 * 이벤트 상세 화면
 */
data class EventDetailScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    companion object {
        const val PARAM_MEDIA_TYPE = "mediaType"

        const val PARAM_EVENT_NO = "eventNo"

        @JvmField
        val CREATOR: Parcelable.Creator<EventDetailScheme> = Creator()
    }

    /**
     * 이벤트 번호
     */
    var eventNo: Int = 0

    private var mediaTypeString: String? = null

    private fun isValidEventNo(): Boolean {
        // Zero is both the default and the parse fallback, so a missing or non-numeric eventNo is
        // rejected here, as is a negative one.
        return eventNo > 0
    }

    private fun isValidMediaType(): Boolean {
        return StringUtils.equalsIgnoreCase(mediaTypeString, MediaType.MOVIE.name)
            || StringUtils.equalsIgnoreCase(mediaTypeString, MediaType.BROADCASTING.name)
    }

    val mediaType: MediaType
        get() = MediaType.of(mediaTypeString)

    override fun init(uri: Uri) {
        mediaTypeString = uri.getQueryParameter(PARAM_MEDIA_TYPE)

        // NumberUtils.toInt returns the fallback 0 for a missing or unparseable value, so
        // "eventNo=12a" gives 0.
        eventNo = NumberUtils.toInt(uri.getQueryParameter(PARAM_EVENT_NO), 0)
    }

    override fun isValid(): Boolean {
        return isValidMediaType() && isValidEventNo()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Creator reads back in this same order, the uri parcelable first and then the string,
        // so these two writes must stay in step with it.
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }

    override val schemeType: SchemeType
        get() = SchemeType.EVENT_DETAIL

    private class Creator : Parcelable.Creator<EventDetailScheme> {
        override fun createFromParcel(parcel: Parcel): EventDetailScheme {
            return EventDetailScheme(
                parcel.readParcelable(EventDetailScheme::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventDetailScheme?> {
            return arrayOfNulls(size)
        }
    }
}
