/*
 * Reports connectivity changes through the platform network callback. detect registers one
 * callback for networks that have the internet capability. onAvailable reports true and onLost
 * reports false to notifyConnectionChanged. release unregisters that same callback instance.
 */
package com.naver.android.nlog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class NetworkCallbackDetector extends BaseNetworkDetector {

    private static final String TAG = "u";
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // getNetworkInfo only feeds the log line. The reported state depends solely on which
            // callback fired.
            Log.i(TAG, "onAvailable network : " + network + ", info : " + connectivityManager.getNetworkInfo(network));
            notifyConnectionChanged(true);
        }

        @Override
        public void onLost(Network network) {
            Log.i(TAG, "onLost network : " + network + ", info : " + connectivityManager.getNetworkInfo(network));
            // The callback fires per network, so losing one matching network reports false even if
            // another one is still up.
            notifyConnectionChanged(false);
        }
    };

    public NetworkCallbackDetector(Context context) {
        super(context);
    }

    @Override
    public void detect() {
        connectivityManager.registerNetworkCallback(
                new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .build(),
                networkCallback);
    }

    @Override
    public void release() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
