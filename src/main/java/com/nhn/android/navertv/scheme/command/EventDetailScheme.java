/*
 * Models an EVENT_DETAIL scheme built from two query parameters, mediaType and eventNo. init
 * stores the raw mediaType string and an int eventNo. isValid accepts the scheme only when the
 * media type names MOVIE or BROADCASTING and eventNo is not -1.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.NumberUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EventDetailScheme extends NScheme {
    private static final String TAG = "EventDetailScheme";
    public static final String PARAM_MEDIA_TYPE = "mediaType";
    public static final String PARAM_EVENT_NO = "eventNo";
    private static final int INVALID_NO = -1;

    /**
     * Kept as the raw query string, and getMediaType converts it through MediaType.of on each
     * call.
     */
    String mediaTypeString;
    int eventNo;

    @ParcelConstructor
    public EventDetailScheme(@NonNull Uri schemeUri) {
        super(schemeUri);
    }

    @Override
    protected void init(@NonNull Uri schemeUri) {
        this.mediaTypeString = schemeUri.getQueryParameter(PARAM_MEDIA_TYPE);
        // INVALID_NO is the default handed to NumberUtils.toInt, so eventNo=-1 in the query cannot
        // be told apart from the default and also fails isValidEventNo.
        this.eventNo = NumberUtils.toInt(schemeUri.getQueryParameter(EventDetailScheme.PARAM_EVENT_NO), INVALID_NO);
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.EVENT_DETAIL;
    }

    @NonNull
    public MediaType getMediaType() {
        return MediaType.of(mediaTypeString);
    }

    public int getEventNo() {
        return eventNo;
    }

    @Override
    public boolean isValid() {
        return isValidMediaType() && isValidEventNo();
    }

    private boolean isValidMediaType() {
        // Case is ignored, so mediaType=movie or mediaType=Broadcasting passes, and any other
        // media type is rejected here.
        return StringUtils.equalsIgnoreCase(this.mediaTypeString, MediaType.MOVIE.name())
            || StringUtils.equalsIgnoreCase(this.mediaTypeString, MediaType.BROADCASTING.name());
    }

    private boolean isValidEventNo() {
        return this.eventNo != INVALID_NO;
    }
}
