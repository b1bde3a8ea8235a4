/*
 * Listens for a broadcast and, when its action equals PopupPlayerServiceManager.ACTION_CLOSE,
 * stops the popup player through the manager singleton. Every other action is ignored.
 */
package com.nhn.android.navertv.base.player.popup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.navertv.base.utils.StringUtils;

public class PopupPlayerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringUtils.equals(action, PopupPlayerServiceManager.ACTION_CLOSE)) {
            PopupPlayerServiceManager.INSTANCE.stop();
        }
    }
}
