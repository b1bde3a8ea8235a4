/*
 * A LAUNCH scheme that reads nothing from its uri: init is empty, and isValid and isUsed both
 * answer true for every instance. The no-argument constructor supplies an empty Uri built with
 * Uri.Builder, so an instance can be made without a link.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class LaunchScheme extends NScheme {

    public LaunchScheme() {
        super(new Uri.Builder().build());
    }

    @ParcelConstructor
    public LaunchScheme(@NonNull Uri uri) {
        super(uri);
    }

    @Override
    protected void init(@NonNull Uri uri) {

    }

    @Override
    @NonNull
    public SchemeType getSchemeType() {
        return SchemeType.LAUNCH;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isUsed() {
        return true;
    }
}
