/*
 * Implements StorageAccessStrategy with DocumentFile and the content resolver, locating every
 * target inside the SD card tree URI stored in DefaultPreference. Each operation reads that URI
 * again, so a newly stored grant applies without recreating the strategy. Delete reports failure
 * as false, while makeDirectories and openOutputStream throw IllegalStateException when the URI is
 * missing or a step fails.
 */
package com.nhn.android.navertv.base.storage;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.naver.android.nlog.NLogLevel;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2;
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType;

import androidx.annotation.NonNull;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DocumentFileAccessStrategy implements StorageAccessStrategy {

	private static final String TAG = "DocumentFileAccessStrategy";

	@Override
	public boolean delete(@NonNull File file) {
		Context context = NGlobalApplication.getContext();
		Uri uri = DefaultPreference.INSTANCE.getSdCardRootTreeUri();
		DocumentFile existingDocument = null;
		try {
			// Any exception from lookup or deletion is logged as an ERROR event of type
			// REMOVE_FILE and reported as false instead of being thrown.
			existingDocument = DocumentFileUtils.findDocumentFileFromPath(context, uri, file.getAbsolutePath(), file.getName());
			return DocumentFileUtils.delete(existingDocument);
		} catch (Exception e) {
			NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, TAG, "delete", McmsLogType.REMOVE_FILE)
					.addBaseInfo("Failed to find delete document file: " + file.getAbsolutePath())
					.setThrowable(e)
					.build());
			return false;
		}
	}

	@Override
	public boolean makeDirectories(@NonNull File file) {
		Uri uri = DefaultPreference.INSTANCE.getSdCardRootTreeUri();
		// Unlike delete, a missing tree URI throws here; only the file's parent directories are
		// created, not the file itself.
		if (uri == null) {
			throw new IllegalStateException("SD card root uri is null");
		}
		return DocumentFileUtils.makeDirectoriesIfNeeded(NGlobalApplication.getContext(), uri, file.getParent());
	}

	@Override
	public OutputStream openOutputStream(@NonNull File file) throws Exception {
		Context context = NGlobalApplication.getContext();
		Uri uri = DefaultPreference.INSTANCE.getSdCardRootTreeUri();
		if (uri == null) {
			throw new IllegalStateException("SD card access permission not granted");
		}
		DocumentFile targetDoc;
		// Lookup failures and IO failures are both rethrown as IllegalStateException with the
		// original cause attached.
		try {
			targetDoc = DocumentFileUtils.findDocumentFileFromPath(context, uri, file.getAbsolutePath(), file.getName());
		} catch (Exception e) {
			throw new IllegalStateException("Failed to findDocumentFileFromPath.", e);
		}

		try {
			// Mode "wa" opens for writing in append mode, so existing bytes are kept and new data
			// is written after them.
			return NGlobalApplication.getContext().getContentResolver().openOutputStream(targetDoc.getUri(), "wa");
		} catch (IOException e) {
			throw new IllegalStateException("getContentResolver().openOutputStream(downloadDoc.getUri(), wa) IO error. uri : " + targetDoc.getUri(), e);
		}
	}
}
