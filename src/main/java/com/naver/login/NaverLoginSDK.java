/*
 * Static entry point that applies client settings to NLoginConfigurator and registers one
 * NidBroadcastReceiver with LocalBroadcastManager for the start and finish of login and logout.
 * The receiver lives in a static field so terminate can unregister the same instance, which means
 * initialize has to run before terminate. The shorter initialize overloads fill in defaults and
 * hand off to the five-argument form. The six-argument form does the same steps but lets the
 * caller set the last configuration flag.
 */
package com.naver.login;

import android.content.Context;
import android.content.IntentFilter;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.naver.login.receiver.NidBroadcastReceiver;
import com.nhn.android.login.NLoginConfigurator;

@Keep
public class NaverLoginSDK {
    private static final String TAG = NaverLoginSDK.class.getSimpleName();

    private static NidBroadcastReceiver mNidBroadcastReceiver;

    private static final String DEFAULT_CKEY = "001";

    public static void initialize(@NonNull Context context, @NonNull String clientId) {
        // With no secret given, DEFAULT_CKEY is passed in its place.
        initialize(context, clientId, DEFAULT_CKEY);
    }

    public static void initialize(@NonNull Context context, @NonNull String clientId, @NonNull String clientSecret) {
        // Defaults: old-type approval popup on, Naver app OAuth off.
        initialize(context, clientId, clientSecret, true, false);
    }

    public static void initialize(@NonNull Context context, @NonNull String clientId, @NonNull String clientSecret, @NonNull boolean isOldTypeApprovalPopup, @NonNull boolean isNaverAppOauthEnable) {
        // The five-argument form always passes false as the last configuration flag; otherwise it
        // matches the six-argument overload step for step.
        NLoginConfigurator.setConfiguration(context, clientId, clientSecret, isOldTypeApprovalPopup, isNaverAppOauthEnable, false);
        NLoginConfigurator.lockOrientation(0);
        NLoginConfigurator.releaseOrientation();
        // A new receiver is made on each call and stored before registration, because
        // registerLoginBroadcastReceiver reads it from the field.
        mNidBroadcastReceiver = new NidBroadcastReceiver();

        registerLoginBroadcastReceiver(context);

        // Identity-provider settings are applied only after the receiver is registered.
        NLoginConfigurator.setIDPShowing(true);
        NLoginConfigurator.setDefaultIDP();
    }

    public static void initialize(@NonNull Context context, @NonNull String clientId, @NonNull String clientSecret, @NonNull boolean isOldTypeApprovalPopup, @NonNull boolean isNaverAppOauthEnable, @NonNull boolean isLogRefactoring) {
        NLoginConfigurator.setConfiguration(context, clientId, clientSecret, isOldTypeApprovalPopup, isNaverAppOauthEnable, isLogRefactoring);
        NLoginConfigurator.lockOrientation(0);
        NLoginConfigurator.releaseOrientation();
        mNidBroadcastReceiver = new NidBroadcastReceiver();

        registerLoginBroadcastReceiver(context);

        NLoginConfigurator.setIDPShowing(true);
        NLoginConfigurator.setDefaultIDP();
    }

    private static void registerLoginBroadcastReceiver(Context context) {
        NidBroadcastReceiver receiver = mNidBroadcastReceiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nhn.android.nid.login.started");
        filter.addAction("com.nhn.android.nid.login.finished");
        filter.addAction("com.nhn.android.nid.logout.started");
        filter.addAction("com.nhn.android.nid.logout.finished");
        // Local broadcasts reach only receivers inside this app process, so these four actions are
        // not heard from other apps.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    /**
     * Unregisters the receiver saved by the most recent initialize call, so it is only meaningful
     * after initialize has run.
     */
    public static void terminate(Context context) {
        unregisterLoginBroadcastReceiver(context);
    }

    private static void unregisterLoginBroadcastReceiver(Context context) {
        NidBroadcastReceiver receiver = mNidBroadcastReceiver;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

}
