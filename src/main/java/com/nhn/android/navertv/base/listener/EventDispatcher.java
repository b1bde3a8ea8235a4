/*
 * Contract for holding listeners of type T and running an action on each; Dispatch has a single
 * method, so a lambda can be passed.
 */
package com.nhn.android.navertv.base.listener;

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
