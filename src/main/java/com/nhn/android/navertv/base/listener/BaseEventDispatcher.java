/*
 * Keeps a list of listeners and runs a caller-supplied Dispatch action on each in insertion order;
 * null listeners are ignored on add and remove.
 */
package com.nhn.android.navertv.base.listener;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public class BaseEventDispatcher<T> implements EventDispatcher<T> {

    /**
     * Copy-on-write list: dispatchAll iterates a snapshot, so listeners added or removed during a
     * dispatch do not change the running loop.
     */
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void addListener(@Nullable T listener) {
        if (listener != null) {
            // Duplicates are kept, so a listener added twice runs twice per dispatch.
            listeners.add(listener);
        }
    }

    @Override
    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public final void dispatchAll(Dispatch<T> dispatch) {
        for (T listener : listeners) {
            dispatch.action(listener);
        }
    }

    @Override
    public final void removeListener(@Nullable T listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
