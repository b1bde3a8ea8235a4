/*
 * Carries the video and audio bitrate of one encoded video as floats parsed by Gson; Video
 * multiplies each by 1000 and truncates to an int, so 1.5 becomes 1500.
 */
package com.nhn.android.navertv.network.client.model.preview;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bitrate {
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
    @NonNull
    public String toString() {
        return "Bitrate{" +
                "video=" + video +
                ", audio=" + audio +
                '}';
    }
}
