/*
 * Parses the event entry deep link, whose viewType chooses between the event list and the winner
 * list. init stores the raw mediaType and viewType query strings. isValid requires the media type
 * to name MOVIE or BROADCASTING and the view type to name EVENT_LIST or WINNER_LIST, each compared
 * ignoring case. The mediaType and viewType properties convert the stored strings on every read,
 * and ViewType maps the chosen screen to the UiEvent to raise. Only uri and schemeId go into the
 * parcel.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.UiEventType
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.ui.model.UiEvent
import com.nhn.android.navertv.base.utils.StringUtils
import java.util.UUID

/**
 * 이벤트 진입 화면
 * viewType : EVENT_LIST, WINNER_LIST
 */
data class EventScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    companion object {
        private const val PARAM_MEDIA_TYPE = "mediaType"

        private const val PARAM_VIEW_TYPE = "viewType"

        @JvmField
        val CREATOR: Parcelable.Creator<EventScheme> = Creator()

        private fun toViewType(value: String?): ViewType {
            // Matches enum names ignoring case, so "winner_list" gives WINNER_LIST, while an
            // unknown or missing value falls back to EVENT_LIST.
            val viewTypeString = ViewType.values().find { viewType ->
                StringUtils.equalsIgnoreCase(value, viewType.name)
            }
            return viewTypeString ?: ViewType.EVENT_LIST
        }
    }

    private var mediaTypeString: String? = null

    private var viewTypeString: String? = null

    private fun isValidMediaType(): Boolean {
        return StringUtils.equalsIgnoreCase(mediaTypeString, MediaType.MOVIE.name)
            || StringUtils.equalsIgnoreCase(mediaTypeString, MediaType.BROADCASTING.name)
    }

    private fun isValidViewType(): Boolean {
        return StringUtils.equalsIgnoreCase(viewTypeString, ViewType.EVENT_LIST.name)
            || StringUtils.equalsIgnoreCase(viewTypeString, ViewType.WINNER_LIST.name)
    }

    val mediaType: MediaType
        get() = MediaType.of(mediaTypeString)

    /**
     * Unlike isValid, this never rejects a value: viewType=foo reads as EVENT_LIST even though
     * isValidViewType fails for it.
     */
    val viewType: ViewType
        get() = toViewType(viewTypeString)

    override fun init(uri: Uri) {
        mediaTypeString = uri.getQueryParameter(PARAM_MEDIA_TYPE)
        viewTypeString = uri.getQueryParameter(PARAM_VIEW_TYPE)
    }

    override fun isValid(): Boolean {
        return isValidMediaType() && isValidViewType()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }

    override val schemeType: SchemeType
        get() = SchemeType.EVENT

    enum class ViewType {
        EVENT_LIST,
        WINNER_LIST;

        fun getUiEvent(): UiEvent {
            return if (this == EVENT_LIST) UiEvent(UiEventType.EVENT_BANNER_CLICK)
            else if (this == WINNER_LIST) UiEvent(UiEventType.WINNER_LIST_CLICK)
            else UiEvent(UiEventType.NONE)
        }
    }

    private class Creator : Parcelable.Creator<EventScheme> {
        override fun createFromParcel(parcel: Parcel): EventScheme {
            // Reads must follow writeToParcel's order, the uri parcelable first and then the
            // schemeId string; the !! throws if either is absent.
            return EventScheme(
                parcel.readParcelable(EventScheme::class.java.classLoader)!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventScheme?> {
            return arrayOfNulls(size)
        }
    }
}
