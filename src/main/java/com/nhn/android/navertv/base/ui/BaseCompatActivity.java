/*
 * Root of the activity hierarchy. It wraps every base context with DarkThemeWrapper before
 * attaching it, and on one platform level it catches IllegalStateException from orientation
 * requests.
 */
package com.nhn.android.navertv.base.ui;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.DarkThemeWrapper;

/// <summary>
/// AppCompat Activity  그룹의 Base Activity
/// </summary>
public abstract class BaseCompatActivity extends AppCompatActivity {
    private static final String TAG = BaseCompatActivity.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context is what the activity uses from then on, so the theme handling
        // applies before any resource lookup.
        super.attachBaseContext(DarkThemeWrapper.wrap(newBase));
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 only, an IllegalStateException from the orientation request is logged instead
        // of crashing the activity.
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
