/*
 * Performs file operations on SD card directories through document tree URIs. Each method reads
 * the SD card tree URI saved in DefaultPreference and resolves the target through
 * DocumentFileUtils instead of using java.io.File directly. delete logs failures and returns
 * false. makeDirectories and openOutputStream throw IllegalStateException when the URI is missing
 * or the lookup fails. DirectoryType returns this strategy for EXTERNAL_DRM and EXTERNAL_NON_DRM.
 */
package com.nhn.android.navertv.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Limited to Lollipop and up, the API level that introduced document tree access.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DocumentFileAccessStrategy implements StorageAccessStrategy {
    private static final String TAG = "DocumentFileAccessStrategy";

    @Override
    public boolean delete(@NonNull File file) {
        final Context context = NGlobalApplication.getContext();
        // treeUri is passed on without a null check; anything thrown during lookup or deletion is
        // caught below, logged with the absolute path, and turned into false.
        Uri treeUri = DefaultPreference.INSTANCE.getSdCardRootTreeUri();

        try {
            DocumentFile downloadDoc = DocumentFileUtils.findDocumentFileFromPath(context, treeUri,
                                                                                  file.getAbsolutePath(),
                                                                                  file.getName());
            return DocumentFileUtils.delete(downloadDoc);
        } catch (Exception e) {
            NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "delete", McmsLogType.REMOVE_FILE)
                                       .addBaseInfo("Failed to find delete document file: " + file.getAbsolutePath())
                                       .setThrowable(e)
                                       .build());
        }
        return false;
    }

    @Override
    public boolean makeDirectories(@NonNull File file) {
        Uri treeUri = DefaultPreference.INSTANCE.getSdCardRootTreeUri();
        if (treeUri == null) {
            throw new IllegalStateException("SD card root uri is null");
        }
        // Creates only the parent directory chain, not the file; for a file at
        // .../SeriesOn/DRM/a.mp4 it makes sure .../SeriesOn/DRM exists.
        return DocumentFileUtils.makeDirectoriesIfNeeded(NGlobalApplication.getContext(), treeUri, file.getParent());
    }

    @Override
    public OutputStream openOutputStream(@NonNull File file) throws Exception {
        final Context context = NGlobalApplication.getContext();
        Uri treeUri = DefaultPreference.INSTANCE.getSdCardRootTreeUri();
        if (treeUri == null) {
            throw new IllegalStateException("SD card access permission not granted");
        }

        DocumentFile downloadDoc;
        try {
            // Lookup failures are wrapped in IllegalStateException with the cause kept, so callers
            // deal with a single exception type.
            downloadDoc = DocumentFileUtils.findDocumentFileFromPath(context, treeUri, file.getAbsolutePath(), file.getName());
        } catch (Exception e) {
            throw new IllegalStateException("Failed to findDocumentFileFromPath.", e);
        }

        try {
            // Mode "wa" opens the document for appending, so existing bytes are kept and new
            // writes follow them instead of truncating the file.
            return NGlobalApplication.getContext()
                                     .getContentResolver()
                                     .openOutputStream(downloadDoc.getUri(), "wa");
        } catch (IOException io) {
            throw new IllegalStateException("getContentResolver().openOutputStream(downloadDoc.getUri(), wa) IO error. uri : " + downloadDoc.getUri(), io);
        }
    }
}
