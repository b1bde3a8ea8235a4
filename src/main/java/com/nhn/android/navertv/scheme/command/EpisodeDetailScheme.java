/*
 * Models an EPISODE_DETAIL scheme whose one parameter, viewSeq, is parsed from the Uri query and
 * turned into a ProductKey. The scheme is valid only when viewSeq is not -1.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.utils.apache.NumberUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class EpisodeDetailScheme extends NScheme {
    private static final String TAG = "EpisodeDetailScheme";
    public static final String PARAM_VIEW_SEQ = "viewSeq";
    private static final int INVALID_NO = -1;

    int viewSeq;

    @ParcelConstructor
    public EpisodeDetailScheme(@NonNull Uri schemeUri) {
        super(schemeUri);
    }

    @Override
    protected void init(@NonNull Uri schemeUri) {
        // INVALID_NO is the fallback handed to NumberUtils.toInt. A Uri ending in ?viewSeq=-1 also
        // yields -1 and so fails isValid, while ?viewSeq=42 gives 42.
        this.viewSeq = NumberUtils.toInt(schemeUri.getQueryParameter(EpisodeDetailScheme.PARAM_VIEW_SEQ), EpisodeDetailScheme.INVALID_NO);
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.EPISODE_DETAIL;
    }

    public ProductKey getProductKey() {
        // viewSeq is passed as it is, without an isValid check.
        return ProductKey.newInstanceFromViewSeq(viewSeq);
    }

    @Override
    public boolean isValid() {
        return this.viewSeq != EpisodeDetailScheme.INVALID_NO;
    }
}
