/*
 * Settings deep-link command that takes nothing from the URI. init reads no parameters and isValid
 * accepts every link, so only the host matters.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SettingScheme extends NScheme {
    private static final String TAG = "SettingScheme";

    @ParcelConstructor
    public SettingScheme(@NonNull Uri uri) {
        super(uri);
    }

    @NonNull
    @Override
    public SchemeType getSchemeType() {
        return SchemeType.SETTING;
    }

    /**
     * Left empty because this command uses no parameters from the link.
     */
    @Override
    protected void init(@NonNull Uri uri) {

    }

    @Override
    public boolean isValid() {
        return true;
    }
}
