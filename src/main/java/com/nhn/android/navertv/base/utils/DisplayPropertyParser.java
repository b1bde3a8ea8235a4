/*
 * Classifies a Display and extracts its name and owner package by cutting text out of
 * Display.toString() between fixed tokens. findDisplayType decides in this order: null is INVALID,
 * id 0 is BUILT_IN, and a string holding any whitelisted built-in name is BUILT_IN. Otherwise the
 * text between the last ", type " and the next comma is matched against the DisplayType names. The
 * owner package is looked up through PackageManager. Each parse falls back to UNKNOWN, an empty
 * string or null when a token is missing, rather than throwing.
 */
package com.nhn.android.navertv.base.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.Display;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.constants.DisplayType;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DisplayPropertyParser {

    private DisplayPropertyParser() {
        /* empty */
    }

    public static DisplayType findDisplayType(@Nullable Display display) {
        if (display == null) {
            return DisplayType.INVALID;
        }
        if (display.getDisplayId() == 0) { // 무조건 0이면 내장화면임
            return DisplayType.BUILT_IN;
        }
        String displayString = display.toString();
        if (StringUtils.isBlank(displayString)) {
            return DisplayType.UNKNOWN;
        }
        // The whitelist is checked before the type token, so a string containing any listed name
        // is BUILT_IN whatever type it reports; matching ignores case and searches the whole
        // string, not only the name field.
        for (String displayName : BUILT_IN_TYPE_DISPLAY_NAME_WHITE_LIST) {
            if (StringUtils.containsIgnoreCase(displayString, displayName)) {
                return DisplayType.BUILT_IN;
            }
        }
        // lastIndexOf takes the final occurrence of the token, so an earlier ", type " inside a
        // display name does not shift the parse; e.g. "..., type ABC, state ON}" yields "ABC".
        final int startToken = displayString.lastIndexOf(DISPLAY_TYPE_TOKEN);
        if (startToken == -1) {
            return DisplayType.UNKNOWN;
        }

        final int start = startToken + DISPLAY_TYPE_TOKEN.length();
        final int end = displayString.indexOf(",", start);
        if (end == -1) {
            return DisplayType.UNKNOWN;
        }

        final String displayTypeName = displayString.substring(start, end);
        // Exact, case-sensitive match on enum constant names; any other text, including one with a
        // stray space, falls through to UNKNOWN.
        for (DisplayType type : DisplayType.values()) {
            if (StringUtils.equals(type.name(), displayTypeName)) {
                return type;
            }
        }
        return DisplayType.UNKNOWN;
    }

    // Token before the type name in Display#toString()
    private static final String DISPLAY_TYPE_TOKEN = ", type ";

    /**
     * Text after the last ", owner " up to the next space; returns "" when the token is missing or
     * no space follows, e.g. when the package name ends the string.
     */
    @NonNull
    private static String findOwnerPackageName(@Nullable final Display display) {
        if (display == null) {
            return "";
        }
        String displayString = display.toString();
        if (StringUtils.isBlank(displayString)) {
            return "";
        }
        final int startToken = displayString.lastIndexOf(DISPLAY_INFO_OWNER_PACKAGE_NAME_TOKEN);
        if (startToken == -1) {
            return "";
        }

        final int start = startToken + DISPLAY_INFO_OWNER_PACKAGE_NAME_TOKEN.length();
        final int end = displayString.indexOf(" ", start);
        if (end == -1) {
            return "";
        }
        return displayString.substring(start, end);
    }

    /**
     * An empty package name from findOwnerPackageName is passed straight to getApplicationInfo
     * with flags 0; only NameNotFoundException is caught and turned into null.
     */
    @Nullable
    public static ApplicationInfo getActivityInfoFromDisplayIfExists(@Nullable final Display display) {
        final PackageManager packageManager = NGlobalApplication.getContext().getPackageManager();
        try {
            return packageManager.getApplicationInfo(findOwnerPackageName(display), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
            return null;
        }
    }

    // Tokens before the quoted display name and the owner package name in Display#toString()
    private static final String DISPLAY_INFO_NAME_TOKEN = "DisplayInfo{\"";
    private static final String DISPLAY_INFO_OWNER_PACKAGE_NAME_TOKEN = ", owner ";

    @Nullable
    public static String parseDisplayName(@Nullable final Display display) {
        if (display == null) {
            return null;
        }
        return parseDisplayName(display.toString());
    }

    /**
     * Returns the text between the last DisplayInfo{" and the next double quote, e.g.
     * DisplayInfo{"Foo", ... gives Foo; returns null for blank input, a missing token or a missing
     * closing quote. Package-private so tests can pass raw strings.
     */
    @VisibleForTesting
    @Nullable
    static String parseDisplayName(@Nullable final String displayString) {
        if (StringUtils.isBlank(displayString)) {
            return null;
        }
        final int startToken = displayString.lastIndexOf(DISPLAY_INFO_NAME_TOKEN);
        if (startToken == -1) {
            return null;
        }

        final int start = startToken + DISPLAY_INFO_NAME_TOKEN.length();
        final int end = displayString.indexOf("\"", start);
        if (end == -1) {
            return null;
        }
        return displayString.substring(start, end);
    }

    /*
        빌트인임 & 포함된 문자열이 하나라도 겹치면 White 리스트에 등록
        Built-in Cover-Screen
        Built-in Secondary-Display
        HUAWEI PAD PC Display
        기본으로 제공되는 화면
        Built-in Screen
        内蔵スクリーン
        内置屏幕
        內置畫面
        內建畫面
     */
    private static final String[] BUILT_IN_TYPE_DISPLAY_NAME_WHITE_LIST = new String[]{
            "Built-in Cover-Screen", "Built-in Secondary-Display", "HUAWEI PAD PC Display", "기본으로 제공되는 화면",
            "Built-in Screen", "内蔵スクリーン", "内置屏幕", "內置畫面", "內建畫面",
    };
}
