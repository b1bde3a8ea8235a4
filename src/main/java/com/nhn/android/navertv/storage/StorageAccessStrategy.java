/*
 * Contract for writing, deleting and preparing folders for a File; FileAccessStrategy implements
 * it with java.io.
 */
package com.nhn.android.navertv.storage;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.OutputStream;

public interface StorageAccessStrategy {

    OutputStream openOutputStream(@NonNull File file) throws Exception;

    boolean delete(@NonNull File file);

    boolean makeDirectories(@NonNull File file);
}
