/*
 * A FREE_CASH_ADD deep-link scheme that keeps the freeCashCode query parameter as the Uri reports
 * it. The code is URL-decoded as UTF-8 only when the getter is called. It reports itself valid for
 * any uri.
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
public class FreeCashAddScheme extends NScheme {
    private final static String TAG = "FreeCashAddScheme";
    private static final String PARAM_FREE_CASH_CODE = "freeCashCode";

    String freeCashCode;

    @ParcelConstructor
    public FreeCashAddScheme(@NonNull Uri uri) {
        super(uri);
    }

    @Override
    @NonNull
    public SchemeType getSchemeType() {
        return SchemeType.FREE_CASH_ADD;
    }

    /**
     * Null or blank codes yield an empty string. Otherwise URLDecoder decodes once more, so a
     * stored "A%2BB" returns "A+B" and a stored "+" returns a space.
     */
    public String getFreeCashCode() {
        if (StringUtils.isBlank(freeCashCode)) {
            return "";
        }
        try {
            return URLDecoder.decode(freeCashCode, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            // The checked exception concerns only the charset name; on failure the raw code is
            // logged and an empty string returned.
            NLogger.e(TAG, "getFreeCashCode", "decode failed:" + freeCashCode);
            return "";
        }
    }

    @Override
    protected void init(@NonNull Uri uri) {
        // Stays null when the parameter is missing, which getFreeCashCode treats as blank.
        freeCashCode = uri.getQueryParameter(PARAM_FREE_CASH_CODE);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
