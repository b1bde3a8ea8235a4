/*
 * Turns playback details into readable log strings. An ExoPlayer track-type constant becomes its
 * name, and a mime type becomes the list of device decoders that accept it.
 */
package com.nhn.android.navertv.base.utils;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.google.android.exoplayer2.C;

/**
 * Names of ExoPlayer track types and the decoders the device has, for playback logs.
 */
public final class CodecUtils {

    private CodecUtils() {
    }

    /**
     * "video", "audio", "text", ... for ExoPlayer's C.TRACK_TYPE_* values; any other value gives
     * "unknown(value)".
     */
    public static String getTrackType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_DEFAULT:
                return "default";
            case C.TRACK_TYPE_AUDIO:
                return "audio";
            case C.TRACK_TYPE_VIDEO:
                return "video";
            case C.TRACK_TYPE_TEXT:
                return "text";
            case C.TRACK_TYPE_METADATA:
                return "metadata";
            default:
                return "unknown(" + trackType + ")";
        }
    }

    /**
     * Every decoder of the device for the mime type, as "name(hardware|software)" joined with ", ";
     * "" when there is none.
     */
    public static String getMediaCodecInfo(String mimeType) {
        StringBuilder builder = new StringBuilder();
        // ALL_CODECS lists every codec, including ones REGULAR_CODECS leaves out; encoders are
        // skipped.
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                // Matching ignores case. The break stops after the first match, so each decoder is
                // listed once even if it declares the type twice.
                if (type.equalsIgnoreCase(mimeType)) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }
                    builder.append(info.getName())
                            .append(info.getName().startsWith("OMX.google.") || info.getName().startsWith("c2.android.") ? "(software)" : "(hardware)");
                    break;
                }
            }
        }
        return builder.toString();
    }
}
