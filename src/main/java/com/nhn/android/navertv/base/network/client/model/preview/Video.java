/*
 * Describes one playable rendition parsed by Gson: its id, source URL, duration, encoding option,
 * bitrate and default flag. The derived getters check for a missing nested object first and return
 * 0 or Quality.NONE when it is absent. getQuality tries the encoding name first and falls back to
 * width and height. VideoResult uses these values to sort renditions and choose the cast URL.
 */
package com.nhn.android.navertv.base.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.ui.model.my.constants.Quality;

import androidx.annotation.NonNull;

public class Video {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("source")
    @Expose
    private String videoUrl;

    @SerializedName("duration")
    @Expose
    private float duration;

    @SerializedName("encodingOption")
    @Expose
    private EncodingOption encodingOption;

    @SerializedName("bitrate")
    @Expose
    private Bitrate bitrate;

    @SerializedName("isDefault")
    @Expose
    private boolean isDefault;

    /**
     * Multiplies by 1000 and truncates, so an audio value of 0.128 gives 128; a missing bitrate
     * object yields 0.
     */
    public int getAudioBitrateKbps() {
        return bitrate == null ? 0 : (int) (bitrate.getAudio() * 1000f);
    }

    public Bitrate getBitrate() {
        return bitrate;
    }

    public float getDuration() {
        return duration;
    }

    public EncodingOption getEncodingOption() {
        return encodingOption;
    }

    /**
     * Returns 0 without encodingOption, so such a video sorts last when VideoResult orders
     * renditions by descending height.
     */
    public int getHeight() {
        return encodingOption == null ? 0 : encodingOption.getHeight();
    }

    public String getId() {
        return id;
    }

    /**
     * @return Quality Name이 있으면 우선 이를 반환, 없으면 encodingOption으로 판별, encodingOption없거나 매핑되는
     * Quality가 없을 경우 none반환
     */
    public Quality getQuality() {
        if (encodingOption == null) {
            return Quality.NONE;
        }

        // A quality recognised by name takes priority; width and height are consulted only when
        // the name maps to NONE, and they can still yield NONE.
        Quality qualityOfNameMap = Quality.ofResolutionName(encodingOption.getName());
        return qualityOfNameMap != Quality.NONE ? qualityOfNameMap
                : Quality.of(encodingOption.getWidth(), encodingOption.getHeight());
    }

    public int getVideoBitrateKbps() {
        return bitrate == null ? 0 : (int) (bitrate.getVideo() * 1000f);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    public @NonNull String toString() {
        return "Video{" +
                "id='" + id + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", duration=" + duration +
                ", encodingOption=" + encodingOption +
                ", bitrate=" + bitrate +
                ", isDefault=" + isDefault +
                '}';
    }
}
