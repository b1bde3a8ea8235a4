/*
 * A thin static front over NetworkUtil: each call first hands it the application context, then
 * asks for either the network type name or whether any network is connected. The callback only
 * ever hears of a missing connection, never of success.
 */
package com.navercorp.nid.utils;

import android.content.Context;

/**
 * The device's network as the sign-in requests report it, and a connectivity check before a
 * request.
 */
public final class NetworkState {

    private NetworkState() {
    }

    /** "cell", "wifi" or "other". */
    public static String getNetworkState(Context context) {
        NetworkUtil.setContext(context.getApplicationContext());
        return NetworkUtil.getNetworkTypeName();
    }

    /**
     * True when some network is connected. Otherwise false, and the callback (when given and
     * notify is set) is told that no network is connected.
     */
    public static boolean checkConnectivity(Context context, boolean notify, ConnectivityCallback callback) {
        NetworkUtil.setContext(context.getApplicationContext());
        boolean connected = NetworkUtil.isAnyNetworkConnected();
        // With notify false or no callback, a missing connection shows only in the return value.
        if (!connected && notify && callback != null) {
            callback.onConnectivityChecked(false);
        }
        return connected;
    }

    public interface ConnectivityCallback {
        void onConnectivityChecked(boolean connected);
    }
}
