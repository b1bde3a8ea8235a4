/*
 * Watches connectivity broadcasts through a receiver registered on the application context and
 * reports changes of the active network type to one listener. register seeds the last known type
 * before registering, so a broadcast whose type equals that value is ignored. Each real change
 * updates the stored type, prints it, and calls the listener with the type and the current
 * connectivity. release unregisters the receiver and drops the listener.
 */
package com.nhn.android.navertv.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.statistics.log.NLogger;

public class NetworkStatusDetector {

    private static final String TAG = NetworkStatusDetector.class.getSimpleName();

    public interface OnChangeNetworkStatusListener {

        void onNetworkConnectionChanged(int networkType, boolean isConnected);
    }

    private OnChangeNetworkStatusListener onChangeNetworkStatusListener;
    /**
     * Holds -1 until register stores the real type, and is only compared against new readings
     * inside the receiver.
     */
    private int activityNetworkType = -1;

    private final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // 등록 시점에 전달되는 sticky broadcast 는 무시한다.
            if (intent == null || isInitialStickyBroadcast()) {
                return;
            }

            if (StringUtils.notEquals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
                return;
            }

            int currentNetwork = NetworkUtils.getActiveNetworkType();

            // 동일한 네트워크 정보가 중복된 경우
            if (activityNetworkType == currentNetwork) {
                return;
            }

            activityNetworkType = currentNetwork;

            NetworkUtils.printNetworkStatus(activityNetworkType);

            if (onChangeNetworkStatusListener != null) {
                onChangeNetworkStatusListener.onNetworkConnectionChanged(activityNetworkType, NetworkUtils.isNetworkConnected());
            }
        }
    };

    public void register(OnChangeNetworkStatusListener listener) {

        activityNetworkType = NetworkUtils.getActiveNetworkType();

        onChangeNetworkStatusListener = listener;

        NGlobalApplication.getContext().registerReceiver(receiver, filter);
    }

    public void release() {

        try {

            NGlobalApplication.getContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {

            // Android throws IllegalArgumentException when the receiver is not registered, e.g.
            // release without register or release called twice. This is logged as a warning, and
            // the listener is still cleared.
            NLogger.w(TAG, "release", "Receiver is not registered", e);
        }

        onChangeNetworkStatusListener = null;
    }

}
