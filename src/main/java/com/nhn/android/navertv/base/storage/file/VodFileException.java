/*
 * Checked exception that the VodFile constructor throws when the path lies outside every
 * DirectoryType.
 */
package com.nhn.android.navertv.base.storage.file;

public class VodFileException extends Exception {
    public VodFileException(String message) {
        super(message);
    }
}
