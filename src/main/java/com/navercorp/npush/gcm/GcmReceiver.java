/*
 * Routes the push service's broadcasts by action. REGISTRATION intents go unchanged to the intent
 * service class named in GcmSettings. RECEIVE intents are copied and redirected to GcmService. Any
 * other action is only logged.
 */
package com.navercorp.npush.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.navercorp.npush.GcmBaseIntentService;
import com.navercorp.npush.GcmLogger;
import com.navercorp.npush.GcmSettings;

/**
 * The receiver the manifest declares for the device's push service (guarded by its SEND permission): a registration
 * result goes to the app's intent service, a message to GcmService, which hands it on.
 */
public class GcmReceiver extends BroadcastReceiver {

    private static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        GcmLogger.verbose("[GcmReceiver] " + action);
        if (ACTION_REGISTRATION.equals(action)) {
            // Registration results skip GcmService and go straight to the configured class.
            GcmBaseIntentService.runIntentInService(context, intent, GcmSettings.getIntentServiceClassName(context));
        } else if (ACTION_RECEIVE.equals(action)) {
            // A copy of the incoming intent, with its action and extras, made explicit for
            // GcmService.
            context.startService(new Intent(intent).setClass(context, GcmService.class));
        }
    }
}
