// Part of the Chromecast device stand-in (stubs/chromecast): the CastDevice (play-services-cast) that describes a
// device found on the network. CastDevice has no public constructor, as only device discovery (Play services' part,
// which this stand-in takes) makes one, so this sits in CastDevice's package.
package com.google.android.gms.cast;

import java.util.Collections;

public final class CastDeviceRecord {
    private static final int CAST_PORT = 8009;

    private CastDeviceRecord() {
    }

    public static CastDevice of(String deviceId, String hostAddress, String friendlyName, String modelName) {
        // Every device gets the same port, version "1.0" and video-and-audio output capabilities.
        return new CastDevice(deviceId, hostAddress, friendlyName, modelName, "1.0", CAST_PORT,
                Collections.emptyList(), CastDevice.CAPABILITY_VIDEO_OUT | CastDevice.CAPABILITY_AUDIO_OUT, 0,
                null, null, 0, null, null, null, false);
    }
}
