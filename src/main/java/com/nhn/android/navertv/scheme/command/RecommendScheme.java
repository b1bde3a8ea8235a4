/*
 * Reads a mediaType query parameter from a Uri and keeps it as a raw string. isValid accepts only
 * MOVIE or BROADCASTING, ignoring case, and getMediaType converts the string on each call.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RecommendScheme extends NScheme {

    private static final String TAG = "RecommendScheme";

    private static final String PARAM_MEDIA_TYPE = "mediaType";

    String mediaType;

    @ParcelConstructor
    public RecommendScheme(@NonNull Uri uri) {
        super(uri);
    }

    public MediaType getMediaType() {
        // The raw string goes through MediaType.of every time, so what an unknown value yields is
        // decided there.
        return MediaType.of(mediaType);
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.RECOMMEND;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        mediaType = uri.getQueryParameter(PARAM_MEDIA_TYPE);
    }

    @Override
    public boolean isValid() {
        // "movie" passes because case is ignored, while a missing parameter or any other name
        // fails.
        return StringUtils.equalsIgnoreCase(mediaType, MediaType.MOVIE.name())
            || StringUtils.equalsIgnoreCase(mediaType, MediaType.BROADCASTING.name());
    }
}
