package com.nhn.android.navertv.storage.file;

/**
 * Checked exception raised when a VodFile path lies outside every directory type.
 */
public class VodFileException extends Exception {
    public VodFileException(String str) {
        super(str);
    }
}
