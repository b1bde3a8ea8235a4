/*
 * Theme catalogue deep-link command. init parses the media type, catalogue type, theme number,
 * title and VOD type from the query. It then fills a missing media type, title or VOD type with
 * fixed fallbacks. isValid needs a catalogue type and a positive theme number. createThemeBundles
 * turns a valid scheme into a Bundles object and yields null otherwise.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.ThemeCatalogueType;
import com.nhn.android.navertv.constants.VodType;
import com.nhn.android.navertv.network.client.model.theme.Bundles;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Objects;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ThemeScheme extends NScheme {
    private static final String PARAM_MEDIA_TYPE = "mediaType";
    private static final String PARAM_CATALOGUE_TYPE = "catalogueType";
    private static final String PARAM_THEME_NO = "themeNo";
    private static final String PARAM_THEME_TITLE = "themeTitle";
    private static final String PARAM_VOD_TYPE = "vodType";

    MediaType mediaType;
    ThemeCatalogueType themeCatalogueType;
    int themeNo;
    String themeTitle;
    VodType vodType;

    @ParcelConstructor
    public ThemeScheme(@NonNull Uri uri) {
        super(uri);
    }

    private boolean isInvalid() {
        return !isValid();
    }

    @Nullable
    public Bundles createThemeBundles() {
        // This check guarantees themeCatalogueType is non-null before getCode is called below.
        if (isInvalid()) {
            return null;
        }

        // Only the catalogue code, number and title are copied; the media and VOD types stay on
        // the scheme.
        Bundles bundles = new Bundles();

        bundles.setCatalogueType(themeCatalogueType.getCode());
        bundles.setThemeNo(themeNo);
        bundles.setThemeTitle(themeTitle);
        return bundles;
    }

    @NonNull
    public MediaType getMediaType() {
        return mediaType;
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.THEME;
    }

    @NonNull
    public VodType getVodType() {
        return vodType;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        // Any exception in this block stops the remaining assignments, so fields after the failing
        // parameter keep their defaults. Example: with no catalogueType,
        // ThemeCatalogueType.valueOf(null) throws NullPointerException. themeNo then stays 0 and
        // the title and VOD type stay null. The fallbacks below set the resource title and TVOD,
        // and isValid returns false.
        try {
            mediaType = MediaType.of(uri.getQueryParameter(PARAM_MEDIA_TYPE));
            themeCatalogueType = ThemeCatalogueType.valueOf(uri.getQueryParameter(PARAM_CATALOGUE_TYPE));
            // A missing themeNo raises NullPointerException through requireNonNull, and
            // non-numeric text raises NumberFormatException; both land in the catch.
            themeNo = Integer.parseInt((String) Objects.requireNonNull(uri.getQueryParameter(PARAM_THEME_NO)));
            themeTitle = uri.getQueryParameter(PARAM_THEME_TITLE);
            vodType = VodType.of(uri.getQueryParameter(PARAM_VOD_TYPE));
        } catch (Exception e) {
            // Do nothing
        }

        // These fallbacks run even after a failure. That is what keeps the @NonNull media and VOD
        // getters non-null once init has run.
        mediaType = mediaType == null ? MediaType.MOVIE : mediaType;
        themeTitle = StringUtils.isBlank(themeTitle) ? ResourceUtils.getString(R.string.theme_catalogue) : themeTitle;
        vodType = vodType == null ? VodType.TVOD : vodType;
    }

    @Override
    public boolean isValid() {
        // Example: a known catalogueType with themeNo=12 passes, while themeNo=0 or themeNo=-3
        // fails.
        return themeCatalogueType != null && themeNo > 0;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ThemeScheme{");
        sb.append("mediaType=").append(mediaType);
        sb.append(", themeCatalogueType=").append(themeCatalogueType);
        sb.append(", themeNo=").append(themeNo);
        sb.append(", themeTitle='").append(themeTitle).append('\'');
        sb.append(", vodType=").append(vodType);
        sb.append('}');
        return sb.toString();
    }
}
