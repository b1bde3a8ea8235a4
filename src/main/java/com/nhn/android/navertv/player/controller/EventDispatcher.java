/*
 * Contract for registering and removing listeners of type T and running a Dispatch callback on
 * every registered listener.
 */
package com.nhn.android.navertv.player.controller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EventDispatcher<T> {

    void addListener(@Nullable T listener);

    void clearListeners();

    void dispatchAll(Dispatch<T> dispatch);

    void removeListener(@Nullable T listener);

    @FunctionalInterface
    interface Dispatch<T> {

        void action(@NonNull T listener);
    }
}
