/*
 * Reacts to storage mount broadcasts by turning the intent action into a MountState and updating
 * the shared DefaultPreference storage settings. It then logs the change and notifies
 * MountEventPublisher. On unmount, the storage location falls back to internal and the sync flag
 * is cleared. On a mount at the external header path that differs from the stored mount point, the
 * new path is recorded and the sync flag is cleared. Any other recognised state writes the sync
 * flag back unchanged.
 */
package com.nhn.android.navertv.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nhn.android.navertv.base.constants.MountState;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.MountEventPublisher;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.utils.StringUtils;

/**
 * 외부메모리 마운트 체크 리시버
 * 변경 이후에는 내부메모리 사용으로 Preference에 저장
 */
public class MediaMountReceiver extends BroadcastReceiver {

	private static final String TAG = "MediaMountReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Actions that MountState.of does not map give null and are ignored below, so nothing is
		// written or published for them.
		MountState mountState = MountState.of(intent.getAction());

		if (mountState == null) {
			return;
		}

		DefaultPreference preference = DefaultPreference.INSTANCE;

		// Starts from the stored flag, so a state that changes nothing writes the same value back
		// at the end.
		boolean storageSyncSuccess = preference.isStorageSyncSuccess();
		Uri uri = intent.getData();
		// A missing data URI or path becomes an empty string, so the comparisons below never see
		// null.
		String mountPointPath = uri != null && uri.getPath() != null ? uri.getPath() : "";

		switch (mountState) {
			case UNMOUNTED:
				preference.setStorageLocation(StorageType.INTERNAL);
				storageSyncSuccess = false;
				break;

			case MOUNTED:
				boolean isDifferentSdCard = isDifferentSdCardMounted(mountPointPath);
				// A blank path is never stored as the latest mount point, even when it counts as
				// different.
				if (!isDifferentSdCard || StringUtils.isBlank(mountPointPath)) {
					break;
				}
				preference.setLatestMountPointPath(mountPointPath);
				storageSyncSuccess = false;
				break;

			default:
				break;
		}

		StringBuilder sb = new StringBuilder();
		sb.append("mountStateChanged : ");
		sb.append(mountState);

		if ((mountState == MountState.MOUNTED) && StringUtils.isNotBlank(mountPointPath)) {
			sb.append(" , mountPointPath : ");
			sb.append(mountPointPath);
		}

		NLogger.i(TAG, "onReceive", sb.toString());

		// Written before notifyChange, so a listener reading the preference during notification
		// sees the updated flag.
		preference.setStorageSyncSuccess(storageSyncSuccess);

		MountEventPublisher.INSTANCE.notifyChange(mountState);
	}

	/**
	 * True only when the path is exactly the external header path and differs from the stored
	 * latest path; remounting the same card at the stored path returns false and leaves the sync
	 * flag alone.
	 */
	private boolean isDifferentSdCardMounted(String mountPointPath) {
		if (isSecondaryStorageMounted(mountPointPath) == false) {
			return false;
		}

		String preferenceSdCardRootPath = DefaultPreference.INSTANCE.getLatestMountPointPath();
		return StringUtils.notEquals(preferenceSdCardRootPath, mountPointPath);
	}


	private boolean isSecondaryStorageMounted(String mountPointPath) {
		return StorageType.EXTERNAL.getHeaderPath().equals(mountPointPath);
	}

}
