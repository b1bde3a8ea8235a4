/*
 * Casts an untyped value to MountState and passes it to the observer's onChanged callback.
 */
package com.nhn.android.navertv.base.storage;

import com.nhn.android.navertv.base.constants.MountState;

import androidx.annotation.NonNull;

public final class MountStateObserverKt {

    public static void notifyChanged(MountStateObserver observer, @NonNull Object value) {
        observer.onChanged((MountState) value);
    }
}
