/*
 * Abstracts how files are opened for writing, given directories and deleted, so callers can swap
 * the storage back end; FileAccessStrategy does this with java.io.
 */
package com.nhn.android.navertv.base.storage;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.OutputStream;

public interface StorageAccessStrategy {

    OutputStream openOutputStream(@NonNull File file) throws Exception ;

    boolean makeDirectories(@NonNull File file);

    boolean delete(@NonNull File file);
}
