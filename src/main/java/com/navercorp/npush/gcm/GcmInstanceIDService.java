/*
 * A started service that registers again with the stored sender id and stops itself at once;
 * binding returns null.
 */
package com.navercorp.npush.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.navercorp.npush.GcmMessaging;

/**
 * The service the device's push service tells that the app's token must be renewed (the InstanceID action): it
 * registers again with the sender id the app registered with, and the new token comes back as a registration.
 */
public class GcmInstanceIDService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String senderId = GcmInstanceHelper.getGcmSenderId(this);
        // With no stored id, because the app never registered, nothing is sent and the service
        // only stops.
        if (senderId != null) {
            GcmMessaging.register(this, senderId);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
