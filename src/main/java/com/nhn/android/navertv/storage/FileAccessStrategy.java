/*
 * StorageAccessStrategy built on java.io: appending output streams, recursive delete through
 * FileUtils, and creation of a target file's parent folders.
 */
package com.nhn.android.navertv.storage;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.statistics.log.NLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileAccessStrategy implements StorageAccessStrategy{
    public static final String TAG = FileAccessStrategy.class.getSimpleName();

    @Override
    public OutputStream openOutputStream(@NonNull File file) throws Exception {
        // Opens in append mode, so existing bytes are kept and writes continue at the end; a
        // missing file is created.
        return new FileOutputStream(file, true);
    }


    @Override
    public boolean delete(@NonNull File file) {
        try {
            return FileUtils.delete(file);
        } catch (SecurityException ex) {
            NLogger.e("FileAccessStrategy", "delete", "file deletion failed. path : " + file.getAbsolutePath());
            return false;
        }
    }

    @Override
    public boolean makeDirectories(@NonNull File file) {
        // Only the parent folder is created, never the file itself; a path without a parent
        // throws.
        File parent = file.getParentFile();
        if (parent == null) {
            throw new IllegalStateException("parent file is null. path : " + file.getAbsolutePath());
        }

        if (parent.exists()) {
            return true;
        }

        return parent.mkdirs();
    }
}
