/*
 * Callback contract through which MountEventPublisher delivers each MountState change.
 */
package com.nhn.android.navertv.base.storage;

import com.nhn.android.navertv.base.constants.MountState;
import com.nhn.android.navertv.base.listener.Observer;

import androidx.annotation.NonNull;

public interface MountStateObserver extends Observer<MountState> {

	void onChanged(@NonNull MountState mountState);

}
