/*
 * Represents a scheme of type DAILY_FREE_GIFT that reads nothing from its Uri, so every instance
 * is valid.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DailyFreeGiftScheme extends NScheme {
    private static final String TAG = "DailyFreeGiftScheme";

    @ParcelConstructor
    public DailyFreeGiftScheme(@NonNull Uri schemeUri) {
        super(schemeUri);
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.DAILY_FREE_GIFT;
    }

    @Override
    protected void init(@NonNull Uri schemeUri) {
        // 파라메타가 없습니다.
    }

    @Override
    public boolean isValid() {
        // NOTE: 파라메타가 없기 때문에 valid합니다.
        return true;
    }
}
