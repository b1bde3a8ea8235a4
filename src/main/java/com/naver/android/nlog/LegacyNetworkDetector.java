/*
 * Turns the system connectivity broadcast into connect and disconnect reports. detect registers a
 * receiver for that broadcast. Each broadcast reads the active network and passes a connected flag
 * to notifyConnectionChanged. release unregisters the receiver, so it must follow a matching
 * detect, because unregistering a receiver that was never registered throws.
 */
package com.naver.android.nlog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class LegacyNetworkDetector extends BaseNetworkDetector {

    private static final String TAG = "t";
    private final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    /**
     * The anonymous subclass binds the static receiver to this detector by forwarding every
     * computed flag to notifyConnectionChanged.
     */
    private final BroadcastReceiver receiver = new ConnectivityReceiver() {
        @Override
        public void onConnectivityChanged(boolean connected) {
            notifyConnectionChanged(connected);
        }
    };

    public LegacyNetworkDetector(Context context) {
        super(context);
    }

    @Override
    public void detect() {
        context.registerReceiver(receiver, filter);
    }

    @Override
    public void release() {
        context.unregisterReceiver(receiver);
    }

    @SuppressWarnings("deprecation")
    private static abstract class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With the constant on the left, a null action gives false and returns early instead
            // of throwing.
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equalsIgnoreCase(intent.getAction())) {
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo active = connectivityManager.getActiveNetworkInfo();
            // Having no active network, or having one that is still connecting, both count as
            // disconnected.
            boolean connected = active != null && active.isConnected();

            // The listener is notified before the log line, so logging never delays the state
            // change.
            onConnectivityChanged(connected);

            Log.i(TAG, "connected : " + connected + ", info : " + active);
        }

        public abstract void onConnectivityChanged(boolean connected);
    }
}
