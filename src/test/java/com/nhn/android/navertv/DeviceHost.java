package com.nhn.android.navertv;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import stubs.pushhost.PushHost;

/**
 * The host parts a device has and Robolectric leaves unset (free storage, decoders, storage volumes), set in this one
 * place before the Application is created, for the start (StartApp) and the tests' runner alike. Robolectric loads it
 * from META-INF/services; the app's code never sets them.
 */
public class DeviceHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        freeStorage();
    }

    /**
     * The device's storage: its shared storage mounted (Robolectric reports it removed), 32 GiB with half of it free
     * (Robolectric's StatFs reports 0 bytes for every path).
     */
    private static void freeStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int blocks = (int) (32L * 1024 * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats("/", blocks, blocks / 2, blocks / 2);
    }

    /**
     * The device's other apps, installed beside the app once Robolectric has set it up (the runners call this): the
     * push service (stubs/push-host's PushHost under Google's package), which answers the app's registration.
     */
    public static void installApps() {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo pushService = new PackageInfo();
        pushService.packageName = PushHost.PACKAGE;
        packages.installPackage(pushService);
        ComponentName pushHost = new ComponentName(PushHost.PACKAGE, PushHost.class.getName());
        packages.addServiceIfNotPresent(pushHost);
        IntentFilter requests = new IntentFilter(PushHost.ACTION_REGISTER);
        requests.addAction(PushHost.ACTION_UNREGISTER);
        packages.addIntentFilterForService(pushHost, requests);
    }
}
