/*
 * Holds listeners of type T and runs a caller-supplied action on each in insertion order; null
 * listeners are ignored on add and remove.
 */
package com.nhn.android.navertv.player.controller;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public class BaseEventDispatcher<T> implements EventDispatcher<T>{

    /**
     * Copy-on-write list: dispatchAll iterates a snapshot, so a listener may add or remove
     * listeners during dispatch without breaking the loop.
     */
    private final CopyOnWriteArrayList<T> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void addListener(@Nullable T listener) {
        if (listener != null){
            listeners.add(listener);
        }
    }

    @Override
    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public final void dispatchAll(EventDispatcher.Dispatch<T> dispatch) {
        for (T dispatchItem : listeners){
            dispatch.action(dispatchItem);
        }
    }

    @Override
    public final void removeListener(@Nullable T listener) {
        if (listener != null){
            listeners.remove(listener);
        }
    }

}
