package com.nhn.android.navertv;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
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
        decoders();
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
     * A decoder for the media the content server sends, H.264 video (a silent stream): the decoded picture goes to the
     * surface; the buffer carries the access unit on.
     */
    private static void decoders() {
        String name = "c2.host.avc.decoder", type = MediaFormat.MIMETYPE_VIDEO_AVC;
        CodecProfileLevel baseline = new CodecProfileLevel();
        baseline.profile = CodecProfileLevel.AVCProfileBaseline;
        baseline.level = CodecProfileLevel.AVCLevel41;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(type, 1920, 1080))
                        .setIsEncoder(false)
                        .setProfileLevels(new CodecProfileLevel[] {baseline})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        // created by its name (as ExoPlayer does) or by its type
        ShadowMediaCodec.CodecConfig config = new ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, (in, out) -> out.put(in));
        ShadowMediaCodec.addDecoder(name, config);
        ShadowMediaCodec.addDecoder(type, config);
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
