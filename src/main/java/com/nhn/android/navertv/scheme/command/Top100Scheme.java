/*
 * Top-100 chart deep-link command. init keeps the mediaType and period query values as raw
 * strings. isValid checks them case-insensitively against two media types and two period codes,
 * and the getters convert the strings to enums on each call.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.MorePeriodType;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Top100Scheme extends NScheme {
    private static final String TAG = "Top100Scheme";

    private static final String PARAM_MEDIA_TYPE = "mediaType";
    private static final String PARAM_PERIOD = "period";

    String mediaType;
    String period;

    @ParcelConstructor
    public Top100Scheme(@NonNull Uri uri) {
        super(uri);
    }

    /**
     * Example: mediaType=movie or mediaType=BROADCASTING passes, and any other text fails.
     */
    private boolean isValidMediaType() {
        return StringUtils.equalsIgnoreCase(mediaType, MediaType.MOVIE.name())
                || StringUtils.equalsIgnoreCase(mediaType, MediaType.BROADCASTING.name());
    }

    /**
     * The period is compared with MorePeriodType codes, not names, so it must carry DAILY's or
     * WEEKLY's code in any letter case.
     */
    private boolean isValidPeriodType() {
        return StringUtils.equalsIgnoreCase(period, MorePeriodType.DAILY.getCode())
                || StringUtils.equalsIgnoreCase(period, MorePeriodType.WEEKLY.getCode());
    }

    public MediaType getMediaType() {
        // Converted through MediaType.of on every call; validity is not rechecked here.
        return MediaType.of(mediaType);
    }

    public MorePeriodType getPeriod() {
        return MorePeriodType.of(period);
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.TOP_100;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        mediaType = uri.getQueryParameter(PARAM_MEDIA_TYPE);
        period = uri.getQueryParameter(PARAM_PERIOD);
    }

    @Override
    public boolean isValid() {
        return isValidMediaType() && isValidPeriodType();
    }
}
