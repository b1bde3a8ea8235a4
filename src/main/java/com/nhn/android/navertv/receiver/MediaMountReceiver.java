/*
 * Turns storage mount and unmount broadcasts into updates of the stored storage state, then
 * notifies in-app listeners through MountEventPublisher. The intent action is mapped to a
 * MountState, and actions with no mapping are ignored. A mount clears the storage sync flag only
 * when the mounted path is the external storage header path and differs from the last remembered
 * mount point. An unmount always clears the flag and switches the storage location to internal.
 */
package com.nhn.android.navertv.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nhn.android.navertv.constants.MountState;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.MountEventPublisher;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.utils.StringUtils;

public class MediaMountReceiver extends BroadcastReceiver {

    private static final String TAG = MediaMountReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        MountState mountState = MountState.of(intent.getAction());
        if(mountState == null) {
            return;
        }

        DefaultPreference preference = DefaultPreference.INSTANCE;
        boolean isStorageSyncSuccessful = preference.isStorageSyncSuccess();

        Uri uri = intent.getData();
        // A missing URI or path becomes an empty string, so later comparisons never see null and a
        // blank path never counts as a new card.
        String mountPointPath = (uri != null && uri.getPath() != null) ? uri.getPath() : "";
        switch (mountState) {
            case MOUNTED:
                // Example: if the last stored path is A and the external header path B is mounted,
                // the flag is cleared and B is remembered. Remounting B later leaves the flag as
                // it was.
                if (isDifferentSdCardMounted(mountPointPath) && StringUtils.isNotBlank(mountPointPath)) {
                    isStorageSyncSuccessful = false;
                    preference.setLatestMountPointPath(mountPointPath);
                }
                break;
            case UNMOUNTED:
                isStorageSyncSuccessful = false;
                preference.setStorageLocation(StorageType.INTERNAL);
                break;
            default:
                break;
        }
        StringBuilder sb = new StringBuilder().append("mountStateChanged : ").append(mountState);
        if (mountState == MountState.MOUNTED && StringUtils.isNotBlank(mountPointPath)) {
            sb.append(" , mountPointPath : ").append(mountPointPath);
        }
        NLogger.i(TAG, "onReceive", sb.toString());

        // Written after the switch. For a mount of the same card, or for any other state, this
        // writes back the value that was read.
        preference.setStorageSyncSuccess(isStorageSyncSuccessful);

        // Listeners are notified only after the preferences above have been written.
        MountEventPublisher.INSTANCE.notifyChange(mountState);
    }

    private boolean isDifferentSdCardMounted(String mountPointPath) {
        if(!isSecondaryStorageMounted(mountPointPath)) {
            return false;
        }
        // True only when the path is the external header path and differs from the stored latest
        // mount point path.
        return StringUtils.notEquals(DefaultPreference.INSTANCE.getLatestMountPointPath(), mountPointPath);
    }

    private boolean isSecondaryStorageMounted(String mountPointPath) {
        return StorageType.EXTERNAL.getHeaderPath().equals(mountPointPath);
    }
}
