/*
 * Turns a contents deep-link Uri into a media type string and a ProductKey, and reports the link
 * valid only when both are usable. init prefers productNo and falls back to viewSeq, and isValid
 * checks the media type against MOVIE and BROADCASTING.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.ui.model.end.ProductKey;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.NumberUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ContentsScheme extends NScheme {
    public static final String PARAM_MEDIA_TYPE = "mediaType";
    public static final String PARAM_PRODUCT_NO = "productNo";
    public static final String PARAM_VIEW_SEQ = "viewSeq";
    /**
     * Both ids default to this value when missing or non-numeric, and only values above it count
     * as ids.
     */
    private static final int INVALID_PRODUCT_KEY_VALUE = 0;
    private static final String TAG = ContentsScheme.class.getSimpleName();
    String mediaType;
    ProductKey productKey;

    @ParcelConstructor
    public ContentsScheme(@NonNull Uri uri) {
        super(uri);
    }

    private boolean isValidMediaType() {
        // Compared with enum names ignoring case, so "movie" and "Broadcasting" both pass while
        // null or any other value fails.
        return StringUtils.equalsIgnoreCase(this.mediaType, MediaType.MOVIE.name()) ||
                StringUtils.equalsIgnoreCase(this.mediaType, MediaType.BROADCASTING.name());
    }

    private boolean isValidProductKey() {
        return this.productKey != null;
    }

    public String getMediaType() {
        return mediaType;
    }

    @Nullable
    public ProductKey getProductKey() {
        return productKey;
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.CONTENTS;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        this.mediaType = uri.getQueryParameter(PARAM_MEDIA_TYPE);
        int productNo = NumberUtils.toInt(uri.getQueryParameter(PARAM_PRODUCT_NO), INVALID_PRODUCT_KEY_VALUE);
        int viewSeq = NumberUtils.toInt(uri.getQueryParameter(PARAM_VIEW_SEQ), INVALID_PRODUCT_KEY_VALUE);

        // productNo wins when both are usable: productNo=3 with viewSeq=7 uses 3, while
        // productNo=0 with viewSeq=7 builds the key from 7. If neither is above 0, productKey
        // stays null and isValid returns false.
        if (this.isValidProductNo(productNo)) {
            this.productKey = ProductKey.newInstanceFromProductNo(productNo);
        } else if (this.isValidViewSeq(viewSeq)) {
            this.productKey = ProductKey.newInstanceFromViewSeq(viewSeq);
        }
    }

    @Override
    public boolean isValid() {
        return this.isValidMediaType() && this.isValidProductKey();
    }

    private boolean isValidProductNo(int productNo) {
        return productNo > INVALID_PRODUCT_KEY_VALUE;
    }

    private boolean isValidViewSeq(int viewSeq) {
        return viewSeq > INVALID_PRODUCT_KEY_VALUE;
    }
}
