/*
 * Base activity layer that links a network status detector to the start/stop lifecycle. On API 26
 * only, it logs the IllegalStateException from orientation requests instead of letting it
 * propagate. The detector is created once in onCreate, registered with onNetworkConnectionChanged
 * in onStart and released in onStop, so connection callbacks arrive only while the activity is
 * started.
 */
package com.nhn.android.navertv.ui;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.network.NOkHttpClient;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.NetworkStatusDetector;

public abstract class BaseCommonActivity extends BaseCompatActivity {
    private static final String TAG = BaseCommonActivity.class.getSimpleName();

    /**
     * Created in onCreate, so onStart and onStop rely on onCreate having run first.
     */
    private NetworkStatusDetector networkStatusDetector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        networkStatusDetector = new NetworkStatusDetector();
    }

    /**
     * On a reconnect, the default connection pool of the shared HTTP client is cleared; a
     * disconnect does nothing here. Overrides that skip super lose this clearing.
     */
    protected void onNetworkConnectionChanged(int connectionType, boolean isConnected) {
        if (isConnected) {
            NOkHttpClient.INSTANCE.clearDefaultConnectionPool();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with release() in onStop, so each start/stop cycle registers exactly once.
        networkStatusDetector.register(this::onNetworkConnectionChanged);
    }

    @Override
    protected void onStop() {
        super.onStop();

        networkStatusDetector.release();
    }

    /**
     * Android 8.0 크래시 수정
     *
     * Build.VERSION_CODES.O (API_LEVEL 26) 에서 screen orientation 요청 시 발생하는 IllegalStateException 을
     * try/catch 로 회피
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            try {
                super.setRequestedOrientation(requestedOrientation);
            } catch (IllegalStateException e) {
                NLogger.w(TAG
                    , "setRequestedOrientation"
                    , "cannot perform request orientation. " + e
                    , e);
            }
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

}
