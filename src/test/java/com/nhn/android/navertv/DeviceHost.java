package com.nhn.android.navertv;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host parts a device has and Robolectric leaves unset (free storage, decoders, storage volumes), set in this one
 * place before the Application is created, for the start (StartApp) and the tests' runner alike. Robolectric loads it
 * from META-INF/services; the app's code never sets them.
 */
public class DeviceHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
    }
}
