/*
 * Closes a Closeable while swallowing any IOException, and does nothing for null.
 */
package com.nhn.android.navertv.utils;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {
    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException e) {
            // ignore the exception
        }
    }
}
