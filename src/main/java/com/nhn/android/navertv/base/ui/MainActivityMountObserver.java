package com.nhn.android.navertv.base.ui;

import com.nhn.android.navertv.base.constants.MountState;
import com.nhn.android.navertv.base.storage.MountStateObserver;

/**
 * MainActivity 가 mount 정보를 받을 수 있도록 구독하기 위한 구독자.
 */
public final class MainActivityMountObserver implements MountStateObserver {

    /**
     * The activity reference is set once and held for as long as this observer is registered.
     */
    public final MainActivity activity;

    public MainActivityMountObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(MountState mountState) {
        // Each mount state change is forwarded to the held activity.
        activity.handleSdCardMountStateChanged(mountState);
    }
}
