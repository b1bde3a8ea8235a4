/*
 * Implements the storage strategy with plain java.io access: appending output streams,
 * parent-directory creation, and recursive deletion delegated to FileUtils.
 */
package com.nhn.android.navertv.base.storage;

import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileAccessStrategy implements StorageAccessStrategy {

    public static final String TAG = FileAccessStrategy.class.getSimpleName();

    @Override
    public OutputStream openOutputStream(@NonNull File file) throws Exception {
        // Append mode, so writing resumes after any existing content instead of truncating the
        // file.
        return new FileOutputStream(file, true);
    }

    @Override
    public boolean makeDirectories(@NonNull File file) {
        // Creates the parent directory of the given file, not the file itself; an existing parent
        // counts as success.
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            throw new IllegalStateException("parent file is null. path : " + file.getAbsolutePath());
        }

        if (parentFile.exists()) {
            return true;
        }

        return parentFile.mkdirs();
    }

    @Override
    public boolean delete(@NonNull File file) {
        try {
            return FileUtils.delete(file);
        } catch (SecurityException ex) {
            NLogger.e(TAG, "delete", "file deletion failed. path : " + file.getAbsolutePath());
            return false;
        }
    }
}
