/*
 * Mount-state observer: implementers supply a typed onChanged(MountState) as well as the untyped
 * onChanged(Object) from Observer.
 */
package com.nhn.android.navertv.storage;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.constants.MountState;
import com.nhn.android.navertv.download.Observer;

public interface MountStateObserver extends Observer {

    void onChanged(@NonNull MountState mountState);

    @Override
    void onChanged(@NonNull Object object);
}
