/*
 * Carries the video and audio bitrate numbers that Gson reads from JSON; Video multiplies each by
 * 1000 to report whole kbps, and toString prints both values.
 */
package com.nhn.android.navertv.base.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

public class Bitrate {

    /**
     * Stays 0 when the JSON has no video key, and Video then reports 0 kbps.
     */
    @SerializedName("video")
    @Expose
    private float video;

    @SerializedName("audio")
    @Expose
    private float audio;

    public float getAudio() {
        return audio;
    }

    public float getVideo() {
        return video;
    }

    @Override
    public @NonNull String toString() {
        return "Bitrate{" +
                "video=" + video +
                ", audio=" + audio +
                '}';
    }

}
