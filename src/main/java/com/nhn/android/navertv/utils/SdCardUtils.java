/*
 * Validates a document-tree URI carried by an Intent through a fixed chain of checks and reports
 * the outcome to an AccessRequestResultListener: either the first failing SdCardAccessResult, or a
 * grant with the Intent's read and write flags. createAccessIntent builds the
 * ACTION_OPEN_DOCUMENT_TREE Intent. shouldRequestAccess decides whether access must be asked for
 * by checking the tree URI and mount point path stored in DefaultPreference through
 * DocumentFileUtils.
 */
package com.nhn.android.navertv.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.constants.SdCardAccessResult;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.storage.DocumentFileUtils;
import com.nhn.android.navertv.storage.StorageType;

public class SdCardUtils {
    public static final String TAG = "SdCardUtils";

    /**
     * Each check returns right after its onDenied call, so every call ends in exactly one listener
     * callback. The order decides which reason is reported when several checks would fail, and the
     * URI is passed as null only for the first two.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void check(Context context, @Nullable Intent intent, AccessRequestResultListener listener) {
        if (intent == null) {
            listener.onDenied(SdCardAccessResult.NULL_INTENT, null);
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            listener.onDenied(SdCardAccessResult.NULL_URI, null);
            return;
        }

        if (DocumentFileUtils.isNotDocumentTreeUri(uri)) {
            listener.onDenied(SdCardAccessResult.NOT_TREE_URI, uri);
            return;
        }

        if (!DocumentFileUtils.canWriteDirectory(context, uri)) {
            listener.onDenied(SdCardAccessResult.NOT_WRITABLE_URI, uri);
            return;
        }

        if (!DocumentFileUtils.isInSdCardTreeUri(uri)) {
            listener.onDenied(SdCardAccessResult.NOT_SD_CARD_URI, uri);
            return;
        }

        if (DocumentFileUtils.isPackagePrivateStorageArea(uri)) {
            listener.onDenied(SdCardAccessResult.PACKAGE_PRIVATE_URI, uri);
            return;
        }

        if (!DocumentFileUtils.isSdCardRootTreeUri(uri)) {
            listener.onDenied(SdCardAccessResult.NOT_SD_CARD_ROOT_URI, uri);
            return;
        }

        // Masks the Intent flags down to the read and write grant bits; for example, flags of READ
        // | WRITE | an unrelated flag yield 3 (READ 1 plus WRITE 2).
        listener.onGranted(uri,  intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Intent createAccessIntent() {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
    }

    private static boolean hasNotRootTreeUriPermission() {
        return !hasRootTreeUriPermission();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static boolean hasRootTreeUriPermission() {
        DefaultPreference preference = DefaultPreference.INSTANCE;

        Uri rootTreeUri = preference.getSdCardRootTreeUri();
        if (rootTreeUri == null) {
            return false;
        }

        String mountPointPath = preference.getLatestMountPointPath();
        // A blank stored mount point falls back to the EXTERNAL storage header path, so the root
        // tree URI is still validated against a path.
        if (StringUtils.isBlank(mountPointPath)) {
            mountPointPath = StorageType.EXTERNAL.getHeaderPath();
        }

        if (!DocumentFileUtils.isValidRootTreeUri(NGlobalApplication.getContext(), rootTreeUri, mountPointPath)) {
            return false;
        }

        return DocumentFileUtils.hasUriPermission(NGlobalApplication.getContext(), rootTreeUri, false);
    }

    public static boolean shouldRequestAccess() {
        // Below Lollipop this is always false, since the document-tree picker used here needs API
        // 21.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && hasNotRootTreeUriPermission();
    }

    public interface AccessRequestResultListener {
        void onGranted(@NonNull Uri uri, int permissions);

        void onDenied(@NonNull SdCardAccessResult accessResult, @Nullable Uri uri);
    }
}
