/*
 * Tracks attached displays by combining DisplayManager's current display list with a map of
 * displays recorded from add events, and passes display events on to registered listeners. The
 * singleton registers one DisplayManager.DisplayListener when it is built. Each add stores the
 * Display and notifies onConnected. Each removal reads the stored Display, drops it and notifies
 * onDisconnected. Every event, including a plain change, also pushes a freshly rebuilt debug-data
 * map to the listeners. Queries treat any display whose DisplayType.of result is not BUILT_IN as
 * external, checking the live list first and the recorded map second.
 */
package com.nhn.android.navertv.base.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Display;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.constants.DisplayType;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.apache.ArrayUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public enum DisplayDetector {
    INSTANCE;

    private static final String TAG = DisplayDetector.class.getSimpleName();

    private final DisplayManager displayManager;

    /**
     * Display objects keyed by id, filled only by onDisplayAdded and emptied by onDisplayRemoved;
     * displays attached before construction are not in it and are seen only through
     * displayManager.getDisplays(). Each single get, put or remove is synchronized through
     * Collections.synchronizedMap.
     */
    private final Map<Integer, Display> displayMap;

    /**
     * Copy-on-write, so each notify loop iterates a snapshot, and a listener may register or
     * unregister during a callback without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<DisplayListener> listeners;

    private final DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(final int displayId) {
            // Whatever getDisplay returns is stored as is, and the backing HashMap accepts a null
            // value.
            final Display display = displayManager.getDisplay(displayId);
            displayMap.put(displayId, display);
            notifyDisplayConnected(displayId, display);
            notifyDisplayDebugDataMapChanged();
            NLogger.i(TAG, "onDisplayAdded", "onDisplayAdded : " + display);
        }

        @Override
        public void onDisplayRemoved(final int displayId) {
            // Read from displayMap rather than from the manager, so listeners receive the Display
            // recorded at add time; an id that was never recorded gives them null.
            final Display display = displayMap.get(displayId);
            displayMap.remove(displayId);
            notifyDisplayDisconnected(displayId, display);
            notifyDisplayDebugDataMapChanged();
            NLogger.i(TAG, "onDisplayRemoved", "onDisplayRemoved : " + display);
        }

        @Override
        public void onDisplayChanged(final int displayId) {
            // A change never updates displayMap; the Display is fetched only for the log line, and
            // listeners get only the rebuilt debug map.
            final Display display = displayManager.getDisplay(displayId);
            notifyDisplayDebugDataMapChanged();
            NLogger.i(TAG, "onDisplayChanged", "onDisplayChanged : " + display, true);
        }
    };

    @SuppressLint("UseSparseArrays")
    DisplayDetector() {
        final Context context = NGlobalApplication.getContext();
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        // new Handler() binds to the Looper of the thread that first touches INSTANCE, so every
        // callback runs on that thread; a thread without a Looper makes construction throw.
        displayManager.registerDisplayListener(displayListener, new Handler());
        listeners = new CopyOnWriteArrayList<>();
        displayMap = Collections.synchronizedMap(new HashMap<>());
    }

    private boolean isNotSupportable(final Display display) {
        return !isSupportable(display);
    }

    private static final String SECURE_DISPLAY_FLAG_NAME = "FLAG_SECURE";
    @SuppressWarnings("unused")
    private boolean isSecureSupportable(final Display display) {
        return StringUtils.containsIgnoreCase(Objects.toString(display), SECURE_DISPLAY_FLAG_NAME);
    }
    
    /**
     * Only BUILT_IN counts as supportable, so INVALID, UNKNOWN and any other type count as
     * external in the query methods.
     */
    private boolean isSupportable(final Display display) {
        final DisplayType type = DisplayType.of(display);
        return type == DisplayType.BUILT_IN;
    }

    private void notifyDisplayConnected(final int displayId, final Display display) {
        for (final DisplayListener listener : listeners) {
            listener.onConnected(displayId, display);
        }
    }

    /**
     * The map is rebuilt once per event, and the same HashMap instance goes to every listener, so
     * a change one listener makes to it is seen by the listeners after it.
     */
    private void notifyDisplayDebugDataMapChanged() {
        final Map<Integer, DisplayDebugData> debugDataMap = getConnectedAllDisplayDebugData();
        for (final DisplayListener listener : listeners) {
            listener.onDisplayDebugDataMapChanged(debugDataMap);
        }
    }

    private void notifyDisplayDisconnected(final int displayId, final Display display) {
        for (final DisplayListener listener : listeners) {
            listener.onDisconnected(displayId, display);
        }
    }

    /**
     * Entries from displayMap are written second and overwrite manager entries with the same id. A
     * null or empty array and null entries are skipped, so the result may be empty but is never
     * null.
     */
    @NonNull
    public Map<Integer, DisplayDebugData> getConnectedAllDisplayDebugData() {
        final Map<Integer, DisplayDebugData> results = new HashMap<>();
        final Display[] displays = displayManager.getDisplays();
        if (ArrayUtils.isNotEmpty(displays)) {
            for (Display display : displays) {
                if (display != null) {
                    results.put(display.getDisplayId(), new DisplayDebugData(display));
                }
            }
        }
        for (Display display : displayMap.values()) {
            if (display != null) {
                results.put(display.getDisplayId(), new DisplayDebugData(display));
            }
        }
        return results;
    }

    @Nullable
    public Display getConnectedExternalDisplay() {
        final Display[] displays = displayManager.getDisplays();
        if (ArrayUtils.isNotEmpty(displays)) {
            for (Display display : displays) {
                if (isNotSupportable(display)) {
                    return display;
                }
            }
        }
        for (Display display : displayMap.values()) {
            if (isNotSupportable(display)) {
                return display;
            }
        }
        return null;
    }
    
    /**
     * Same search as getConnectedExternalDisplay, but only reports whether a match exists. A hit
     * in the manager list returns at once. displayMap is instead scanned in full, so all external
     * entries are logged together, e.g. "(1). <display>, (2). <display>, ".
     */
    public boolean hasConnectedExternalDisplay() {
        final Display[] displays = displayManager.getDisplays();
        if (ArrayUtils.isNotEmpty(displays)) {
            for (Display display : displays) {
                if (isNotSupportable(display)) {
                    NLogger.i(TAG, "hasConnectedExternalDisplay", "check connected external display : " + display);
                    return true;
                }
            }
        }
        final StringBuilder stringBuilder = new StringBuilder();
        int displayCount = 0;
        for (Display display : displayMap.values()) {
            if (isNotSupportable(display)) {
                stringBuilder.append("(").append(++displayCount).append("). ").append(display).append(", ");
            }
        }
        final boolean hasExternalDisplay = displayCount > 0;
        if (hasExternalDisplay) {
            NLogger.i(TAG, "hasConnectedExternalDisplay", "check connected external display : " + stringBuilder);
        }
        return hasExternalDisplay;
    }

    /**
     * Duplicates are kept, so a listener added twice is called twice per event; one unregister
     * removes only the first copy.
     */
    public void register(DisplayListener listener) {
        listeners.add(listener);
    }

    public void unregister(DisplayListener listener) {
        listeners.remove(listener);
    }

    /**
     * Captures the id, name, type and toString text once at construction; later changes to the
     * Display are not reflected.
     */
    public static class DisplayDebugData {
        private final int id;
        private final String name;
        private final String displayFullString;
        private final DisplayType displayType;

        DisplayDebugData(@NonNull final Display display) {
            id = display.getDisplayId();
            name = display.getName();
            displayType = DisplayType.of(display);
            displayFullString = display.toString();
        }

        public String getDisplayFullString() {
            return displayFullString;
        }

        public DisplayType getDisplayType() {
            return displayType;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Callbacks run on the handler thread chosen in the constructor. onConnected and
     * onDisconnected may receive a null Display, and onDisplayDebugDataMapChanged fires right
     * after each of them and on every display change.
     */
    public interface DisplayListener {
        void onDisplayDebugDataMapChanged(@NonNull final Map<Integer, DisplayDebugData> displayDebugDataMap);
        void onConnected(int id, @Nullable Display display);
        void onDisconnected(int id, @Nullable Display display);
    }
}
