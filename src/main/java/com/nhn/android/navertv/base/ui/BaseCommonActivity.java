/*
 * Base activity that ties shared listeners to the lifecycle. The fragment attach listener lives
 * from onCreate to onDestroy. The network detector and an empty MediaRouter callback live from
 * onStart to onStop. When the network comes back, the shared HTTP connection pool is cleared.
 * Orientation requests on one platform level are guarded against IllegalStateException.
 */
package com.nhn.android.navertv.base.ui;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.nhn.android.navertv.base.network.NOkHttpClient;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.NetworkStatusDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseCommonActivity extends BaseCompatActivity {
    private static final String TAG = BaseCommonActivity.class.getSimpleName();

    /**
     * Kept in a field so that onDestroy removes the same listener instance it added.
     */
    private final FragmentOnAttachListener fragmentOnAttachListener = this::onAttachFragment;

    /**
     * Held as a field so that removeCallback in onStop can match the instance added in onStart.
     */
    private final MediaRouter.Callback noOpCallback = new MediaRouter.Callback() {/* no-op*/ };

    private NetworkStatusDetector networkStatusDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addFragmentOnAttachListener(fragmentOnAttachListener);
        // The detector is created here, so onStart and onStop may only run after onCreate.
        networkStatusDetector = new NetworkStatusDetector();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().removeFragmentOnAttachListener(fragmentOnAttachListener);

        super.onDestroy();
    }

    protected void onNetworkConnectionChanged(int originalActivityNetworkType, boolean newConnected) {
        if (newConnected) {
            // Only a reconnect clears the pool, so later requests open fresh connections instead
            // of reusing pooled ones.
            NOkHttpClient.INSTANCE.clearDefaultConnectionPool();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and released in onStop, so the callback fires only while the activity is
        // started.
        networkStatusDetector.register(this::onNetworkConnectionChanged);
        MediaRouter.getInstance(this).addCallback(MediaRouteSelector.EMPTY, noOpCallback, 4);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MediaRouter.getInstance(this).removeCallback(noOpCallback);
        networkStatusDetector.release();
    }

    /**
     * Subclass hook, called through the attach listener for every fragment attached to this
     * activity's FragmentManager.
     */
    protected void onAttachFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only on Android 8.0 (API 26) is the call wrapped, and an IllegalStateException there is
        // logged as a warning instead of thrown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                super.setRequestedOrientation(requestedOrientation);
            } catch (IllegalStateException e) {
                NLogger.w(TAG, "setRequestedOrientation",
                        "cannot perform request orientation. " + e, e);
            }
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }
}
