/*
 * Base activity that reports resume and pause to a static method of an optional class loaded by
 * name, passing the activity as the Context.
 */
package com.navercorp.nid.legacy.activity;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

public class AppActiveCheckActivity extends AppCompatActivity {

    // Calls AppActiveChecker by reflection when the host app provides it.
    private void invokeAppActiveChecker(String action) {
        try {
            Class<?> appActiveChecker = Class.forName("com.nhn.android.system.AppActiveChecker");
            Method method = appActiveChecker.getMethod(action, Context.class);
            if (method == null) {
                return;
            }
            // The class object is passed as the receiver, which is ignored for a static method; a
            // missing class or method, or any error it throws, is swallowed so the lifecycle calls
            // never fail.
            method.invoke(appActiveChecker, AppActiveCheckActivity.this);
        } catch (Exception e) {
        }
    }

    protected final Runnable mPauseCheckRunnable = new Runnable() {

        @Override
        public void run() {
            invokeAppActiveChecker("pause");
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        View view = getWindow().getDecorView();
        // Posting to the decor view runs the pause report after the current UI message is handled,
        // not inside onPause itself.
        view.post(mPauseCheckRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeAppActiveChecker("resume");
    }
}
