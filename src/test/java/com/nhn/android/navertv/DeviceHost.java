package com.nhn.android.navertv;

import android.content.Context;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host parts a device has and Robolectric leaves unset (free storage, decoders, storage volumes), set in this one
 * place before the Application is created, for the start (StartApp) and the tests' runner alike. Robolectric loads it
 * from META-INF/services; the app's code never sets them.
 */
public class DeviceHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Each test starts the app's process anew: the media router library's process-wide router too (Robolectric
        // resets the system's media router under it).
        MediaRouter.resetGlobalRouter();
    }

    /**
     * Google Play services, installed and up to date, as the app asks GoogleApiAvailability (its Cast framework is the
     * stand-in in stubs/cast-framework). robolectric.properties names this shadow.
     */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }
}
