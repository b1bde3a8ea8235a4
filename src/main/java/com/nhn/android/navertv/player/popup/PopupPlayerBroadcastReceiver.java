/*
 * Routes the popup player's back and close broadcasts to the PopupPlayerServiceManager singleton:
 * back calls its back() and close calls its stop(). Matching is case-sensitive, and any other
 * action is ignored.
 */
package com.nhn.android.navertv.player.popup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.navertv.utils.StringUtils;

/**
 * 팝업 플레이어 Back, Close 버튼을 제어한다.
 */
public class PopupPlayerBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (StringUtils.equals(action, PopupPlayerServiceManager.ACTION_BACK)) {
            PopupPlayerServiceManager.INSTANCE.back();
        } else if (StringUtils.equals(action, PopupPlayerServiceManager.ACTION_CLOSE)) {
            PopupPlayerServiceManager.INSTANCE.stop();
        }
    }
}
