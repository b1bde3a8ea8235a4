/*
 * Captures the couponCode query parameter of a coupon-add deep link and hands it out URL-decoded;
 * isValid accepts every link.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CouponAddScheme extends NScheme {
    private static final String PARAM_COUPON_CODE = "couponCode"; // UrlEncoding 값이 내려옴. 디코딩 해야함.
    private static final String TAG = CouponAddScheme.class.getSimpleName();
    String couponCode;

    @ParcelConstructor
    public CouponAddScheme(@NonNull Uri uri) {
        super(uri);
    }

    public String getCouponCode() {
        // A blank or missing code short-circuits to an empty string without logging.
        if (StringUtils.isBlank(this.couponCode)) {
            return "";
        }
        String couponUrlDecodeValue = "";
        try {
            // Decodes on every call using UTF-8, so "+" becomes a space and "%41" becomes "A"; a
            // malformed escape such as "%G1" raises IllegalArgumentException, which is logged and
            // leaves the empty string as the result.
            couponUrlDecodeValue = URLDecoder.decode(this.couponCode, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            NLogger.e(TAG, "getCouponCode", "decode failed:" + this.couponCode);
        }

        return couponUrlDecodeValue;
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.COUPON_ADD;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        this.couponCode = uri.getQueryParameter(PARAM_COUPON_CODE);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
