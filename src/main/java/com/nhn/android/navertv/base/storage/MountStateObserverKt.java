package com.nhn.android.navertv.base.storage;

import com.nhn.android.navertv.base.constants.MountState;

import d.l0_2;

public final class MountStateObserverKt {

    /**
     * value must be a MountState, otherwise the cast throws ClassCastException.
     */
    public static void notifyChanged(MountStateObserver observer, @l0_2 Object value) {
        observer.onChanged((MountState) value);
    }
}
