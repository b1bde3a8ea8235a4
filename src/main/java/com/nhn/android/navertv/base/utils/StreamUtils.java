/*
 * Closes a Closeable, ignoring null and swallowing IOException; unchecked exceptions thrown by
 * close still propagate.
 */
package com.nhn.android.navertv.base.utils;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {

    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }

}
