/*
 * Decides whether the app must ask the user for SD card access through the Storage Access
 * Framework, and builds the intent for that request. shouldRequestAccess combines a platform-level
 * check with hasRootTreeUriPermission, which reads the tree URI and mount point path saved in
 * DefaultPreference and validates both with DocumentFileUtils.
 */
package com.nhn.android.navertv.base.utils;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.storage.DocumentFileUtils;
import com.nhn.android.navertv.base.storage.StorageType;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * android 정보에 따른 sd card 접근 관련 유틸
 */
public class SdCardUtils {

    public static final String TAG = "SdCardUtils";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @NonNull
    public static Intent createAccessIntent() {
        // ACTION_OPEN_DOCUMENT_TREE lets the user pick a directory tree, whose URI comes back in
        // the caller's activity result.
        return new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
    }

    private static boolean hasNotRootTreeUriPermission() {
        return !hasRootTreeUriPermission();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean hasRootTreeUriPermission() {
        final Uri rootTreeUri = DefaultPreference.INSTANCE.getSdCardRootTreeUri();
        // Without a stored tree URI there is no grant to check.
        if (rootTreeUri == null) {
            return false;
        }

        String latestMountPointPath = DefaultPreference.INSTANCE.getLatestMountPointPath();
        // A blank stored mount point falls back to the external storage header path before the URI
        // is validated against it.
        if (StringUtils.isBlank(latestMountPointPath)) {
            latestMountPointPath = StorageType.EXTERNAL.getHeaderPath();
        }

        if (!DocumentFileUtils.isValidRootTreeUri(NGlobalApplication.getContext(), rootTreeUri, latestMountPointPath)) {
            return false;
        }

        return DocumentFileUtils.hasUriPermission(NGlobalApplication.getContext(), rootTreeUri, false);
    }

    /**
     * sd card에 접근하기 위한 퍼미션 요청이 필요한지 여부 확인
     */
    public static boolean shouldRequestAccess() {
        // Because && short-circuits, on API 30 and above this returns false without reading
        // preferences.
        return !VersionUtils.INSTANCE.isAPI30OrAbove() && hasNotRootTreeUriPermission();
    }

}
