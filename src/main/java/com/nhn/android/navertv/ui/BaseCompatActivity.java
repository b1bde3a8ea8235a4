/*
 * Root activity that wraps the base context through DarkThemeWrapper before it is attached. It
 * also guards orientation requests on API 26 by logging the IllegalStateException instead of
 * throwing; other API levels call through unchanged.
 */
package com.nhn.android.navertv.ui;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.DarkThemeWrapper;

public abstract class BaseCompatActivity extends AppCompatActivity {
    private static final String TAG = BaseCompatActivity.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping has to happen here, before super attaches the context, because the activity
        // resolves its resources and configuration through the attached context.
        super.attachBaseContext(DarkThemeWrapper.wrap(base));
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
