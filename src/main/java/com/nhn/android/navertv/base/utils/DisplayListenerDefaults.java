/*
 * Static no-op bodies for three display callbacks. Each method takes the listener it stands in
 * for, followed by that callback's arguments, and returns without reading any of them.
 */
package com.nhn.android.navertv.base.utils;

import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class DisplayListenerDefaults {
    public static void onDisplayAdded(final DisplayDetector.DisplayListener displayListener, final int displayId, final @Nullable Display display) {
        // Nothing
    }

    public static void onDisplayRemoved(final DisplayDetector.DisplayListener displayListener, final int displayId, final @Nullable Display display) {
        // Nothing
    }

    /**
     * The map is a raw type, and nothing here reads it.
     */
    public static void onDisplayDebugDataChanged(final DisplayDetector.DisplayListener displayListener, @NonNull final Map data) {
        // Nothing
    }
}
