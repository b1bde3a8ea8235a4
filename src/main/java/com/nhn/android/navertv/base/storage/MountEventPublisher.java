/*
 * A single enum instance keeps a synchronized list of mount-state observers and passes each
 * MountState to them in the order they registered. Adding an observer a second time has no effect.
 * Notification loops over a copy, so observers may add or remove themselves inside onChanged.
 */
package com.nhn.android.navertv.base.storage;

import com.nhn.android.navertv.base.constants.MountState;
import com.nhn.android.navertv.base.listener.Observable;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum MountEventPublisher implements Observable<MountStateObserver, MountState> {
    INSTANCE;

    private final List<MountStateObserver> observerList = Collections.synchronizedList(new ArrayList<MountStateObserver>());

    @Override
	public void addObserver(@NonNull MountStateObserver observer) {
        if (observerList.contains(observer)) {
            return;
        }

        observerList.add(observer);
	}

    @Override
	public void notifyChange(@NonNull MountState data) {
        if (!CollectionUtils.isNotEmpty(observerList)) {
            return;
        }

        for (MountStateObserver observer : new ArrayList<MountStateObserver>(observerList)) {
            observer.onChanged(data);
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
