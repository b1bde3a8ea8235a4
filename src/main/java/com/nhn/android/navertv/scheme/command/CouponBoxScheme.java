/*
 * Represents a coupon-box deep link that carries no parameters: init reads nothing, getSchemeType
 * reports COUPON_BOX and isValid accepts every link, so only the Uri and base fields matter.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CouponBoxScheme extends NScheme {
    private static final String TAG = CouponBoxScheme.class.getSimpleName();

    @ParcelConstructor
    public CouponBoxScheme(@NonNull Uri uri) {
        super(uri);
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.COUPON_BOX;
    }

    @Override
    protected void init(@NonNull Uri uri) {

    }

    @Override
    public boolean isValid() {
        return true;
    }
}
