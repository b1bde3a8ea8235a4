/*
 * A MY_CASH deep-link scheme that keeps the raw type query parameter and matches it, ignoring
 * case, against the Type enum's charge and list values. isValid accepts only those two values.
 * getType always yields a Type, defaulting to CHARGE.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class MyCashScheme extends NScheme {
    private static final String PARAM_TYPE = "type";

    public enum Type {
        CHARGE("charge"),
        LIST("list"),
        ;

        final String param;

        Type(String param) {
            this.param = param;
        }

        @NonNull
        public static Type of(@NonNull String typeParam) {
            for (Type type : Type.values()) {
                if (StringUtils.equalsIgnoreCase(typeParam, type.param)) {
                    return type;
                }
            }
            return CHARGE;
        }
    }

    @Nullable
    String paramType;

    @ParcelConstructor
    public MyCashScheme(@NonNull Uri uri) {
        super(uri);
    }

    @Override
    @NonNull
    public SchemeType getSchemeType() {
        return SchemeType.MY_CASH;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        // Stays null when the type parameter is absent.
        paramType = uri.getQueryParameter(PARAM_TYPE);
    }

    @Override
    public boolean isValid() {
        // 지원하는 타입(list/charge)일 때만 유효
        for (Type type : Type.values()) {
            // The loop repeats Type.of's case-insensitive match without the CHARGE fallback, which
            // is what lets unknown or missing values fail here.
            if (StringUtils.equalsIgnoreCase(paramType, type.param)) {
                return true;
            }
        }

        return false;
    }

    @NonNull
    public Type getType() {
        return Type.of(paramType);
    }
}
