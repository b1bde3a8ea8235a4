/*
 * A single enum instance holds a synchronized list of mount-state observers and passes each
 * MountState to all of them. Adding an observer that is already present, or removing one that is
 * absent, does nothing.
 */
package com.nhn.android.navertv.storage;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.MountState;
import com.nhn.android.navertv.download.Observable;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum MountEventPublisher implements Observable<MountStateObserver, MountState> {
    INSTANCE();

    private final List<MountStateObserver> observerList = Collections.synchronizedList(new ArrayList<MountStateObserver>());

    @Override
    public void addObserver(@NonNull MountStateObserver observer) {
        if (observerList.contains(observer)) {
            return;
        }

        observerList.add(observer);
    }

    @Override
    public void notifyChange(@NonNull MountState state) {
        if (CollectionUtils.isNotEmpty(observerList)) {
            // Iterates over a copy so observers can add or remove themselves inside onChanged;
            // observers added meanwhile are not called for this state.
            for(MountStateObserver observer : new ArrayList<MountStateObserver>(observerList)) {
                observer.onChanged(state);
            }
        }
    }

    @Override
    public void removeObserver(@NonNull MountStateObserver observer) {
        if (!observerList.contains(observer)) {
            return;
        }

        observerList.remove(observer);
    }
}
