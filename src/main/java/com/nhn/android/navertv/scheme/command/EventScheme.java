/*
 * Models an EVENT scheme driven by the mediaType and viewType query parameters. init keeps both as
 * raw strings. isValid requires, ignoring case, that mediaType names MOVIE or BROADCASTING and
 * that viewType names EVENT_LIST or WINNER_LIST. The nested ViewType maps a string to a constant,
 * and each constant to a UiEvent yielding EVENT_BANNER_CLICK or WINNER_LIST_CLICK.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.UiEventType;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.ui.model.UiEvent;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EventScheme extends NScheme {
    private static final String PARAM_VIEW_TYPE = "viewType";
    private static final String PARAM_MEDIA_TYPE = "mediaType";

    String mediaTypeString;
    String viewTypeString;

    @ParcelConstructor
    public EventScheme(@NonNull Uri schemeUri) {
        super(schemeUri);
    }

    @Override
    protected void init(@NonNull Uri schemeUri) {
        this.mediaTypeString = schemeUri.getQueryParameter(PARAM_MEDIA_TYPE);
        this.viewTypeString = schemeUri.getQueryParameter(PARAM_VIEW_TYPE);
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.EVENT;
    }

    public MediaType getMediaType() {
        return MediaType.of(mediaTypeString);
    }

    public ViewType getViewType() {
        // Unlike isValid, this never rejects: viewType=foo gives EVENT_LIST through the default in
        // ViewType.of.
        return ViewType.of(viewTypeString);
    }

    @Override
    public boolean isValid() {
        return isValidMediaType() && isValidViewType();
    }

    private boolean isValidMediaType() {
        return StringUtils.equalsIgnoreCase(mediaTypeString, MediaType.MOVIE.name())
                || StringUtils.equalsIgnoreCase(mediaTypeString, MediaType.BROADCASTING.name());
    }

    private boolean isValidViewType() {
        return StringUtils.equalsIgnoreCase(viewTypeString, ViewType.EVENT_LIST.name())
                || StringUtils.equalsIgnoreCase(viewTypeString, ViewType.WINNER_LIST.name());
    }


    public enum ViewType {
        EVENT_LIST,
        WINNER_LIST,
        ;

        /**
         * Scans the constants in declaration order with a case-insensitive match, so "winner_list"
         * gives WINNER_LIST and an unknown string falls through to EVENT_LIST.
         */
        static ViewType of(final String target) {
            for (ViewType viewType : ViewType.values()) {
                if (StringUtils.equalsIgnoreCase(target, viewType.name())) {
                    return viewType;
                }
            }

            // 없다면 default를 리턴한다.
            return EVENT_LIST;
        }

        @Nullable
        public UiEvent getUiEvent() {
            // Each constant has its own branch. The final null is reached only by a constant with
            // no branch, and both current constants have one.
            if (this == ViewType.EVENT_LIST) {
                return () -> UiEventType.EVENT_BANNER_CLICK;
            }

            if (this == ViewType.WINNER_LIST) {
                return () -> UiEventType.WINNER_LIST_CLICK;
            }

            return null;
        }
    }
}
