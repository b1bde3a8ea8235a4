package com.nhn.android.navertv;

import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Environment;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowStatFs;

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
     * Decoders for the media the content server sends: H.264 video (the decoded picture goes to the surface; the
     * buffer carries the access unit on) and AAC-LC audio, each frame giving 1024 samples of silence per channel (what
     * the server's frames hold: no spectral data).
     */
    private static void decoders() {
        CodecProfileLevel avc = new CodecProfileLevel();
        avc.profile = CodecProfileLevel.AVCProfileBaseline;
        avc.level = CodecProfileLevel.AVCLevel41;
        addDecoder("c2.host.avc.decoder", MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080),
                new CodecProfileLevel[] {avc}, 1 << 20, 1 << 20, (in, out) -> out.put(in));
        CodecProfileLevel aac = new CodecProfileLevel();
        aac.profile = CodecProfileLevel.AACObjectLC;
        addDecoder("c2.host.aac.decoder", MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2),
                new CodecProfileLevel[] {aac}, 1 << 13, 1 << 14, new SilentAac());
    }

    private static final class SilentAac implements ShadowMediaCodec.CodecConfig.Codec {
        private int channels = 1;

        @Override
        public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        }

        @Override
        public void process(ByteBuffer in, ByteBuffer out) {
            in.position(in.limit());
            out.put(new byte[1024 * 2 * channels]);
        }
    }

    private static void addDecoder(String name, MediaFormat format, CodecProfileLevel[] levels, int inSize, int outSize,
            ShadowMediaCodec.CodecConfig.Codec codec) {
        MediaCodecInfo.CodecCapabilities capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format)
                .setIsEncoder(false)
                .setProfileLevels(levels)
                .setColorFormats(format.getString(MediaFormat.KEY_MIME).startsWith("video/")
                        ? new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible} : new int[0])
                .build();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(false).setCapabilities(capabilities).build());
        // created by its name (as ExoPlayer does) or by its type
        ShadowMediaCodec.CodecConfig config = new ShadowMediaCodec.CodecConfig(inSize, outSize, codec);
        ShadowMediaCodec.addDecoder(name, config);
        ShadowMediaCodec.addDecoder(format.getString(MediaFormat.KEY_MIME), config);
    }
}
