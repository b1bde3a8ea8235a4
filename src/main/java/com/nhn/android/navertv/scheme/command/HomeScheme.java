/*
 * A HOME deep-link scheme that keeps the menu query parameter and maps it to a Menu. isValid
 * accepts only a non-blank value that Menu.of recognises. getMenu falls back to the latest home
 * menu from DefaultPreference whenever the parameter is blank or unrecognised.
 */
package com.nhn.android.navertv.scheme.command;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.Menu;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.scheme.NScheme;
import com.nhn.android.navertv.scheme.SchemeType;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class HomeScheme extends NScheme {
    private static final String PARAM_HOME_MENU = "menu";

    String menuParam;

    @ParcelConstructor
    public HomeScheme(@NonNull Uri uri) {
        super(uri);
    }

    @Override
    @NonNull
    public SchemeType getSchemeType() {
        return SchemeType.HOME;
    }

    @Override
    protected void init(@NonNull Uri uri) {
        menuParam = uri.getQueryParameter(PARAM_HOME_MENU);
    }

    @Override
    public boolean isValid() {

        // menu 값이 지정되지 않으면 무효 , 앱을 실행하면 유저가 선택한 마지막 메뉴가 자동으로 선택되기 때문에 invalid 처리
        if (StringUtils.isBlank(menuParam)) {
            return false;
        }


        // A non-blank name that Menu.of maps to null is also invalid, so "menu=unknown" fails
        // here.
        return Menu.of(menuParam) != null;
    }

    /**
     * Checks the same two cases as isValid, but substitutes the stored latest home menu instead of
     * rejecting the value.
     */
    public Menu getMenu() {

        if (StringUtils.isBlank(menuParam)) {
            return DefaultPreference.INSTANCE.getLatestHomeMenu();
        }

        Menu menu = Menu.of(menuParam);

        if (menu == null) {
            return DefaultPreference.INSTANCE.getLatestHomeMenu();
        }

        return menu;
    }
}
