/*
 * Takes RECEIVE intents from GcmReceiver, wraps all of their extras into one bundle under
 * "gcm_bundle" on a fresh RECEIVE intent, and starts the configured intent service with it. A null
 * intent or any other action is dropped, and the service stops itself after each start.
 */
package com.navercorp.npush.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.navercorp.npush.GcmBaseIntentService;
import com.navercorp.npush.GcmSettings;

/**
 * The service a push message (RECEIVE) is delivered to: it passes the message to the app's intent service with the
 * message's data as the "gcm_bundle" extra, where GcmBaseIntentService reads its content.
 */
public class GcmService extends Service {

    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Intent message = new Intent(ACTION_RECEIVE);
            // Only the extras travel on; the incoming data and flags are not copied.
            message.putExtra("gcm_bundle", intent.getExtras());
            GcmBaseIntentService.runIntentInService(this, message, GcmSettings.getIntentServiceClassName(this));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
