/*
 * Describes one encoded rendition of a preview video as parsed by Gson: its URL, duration,
 * encoding option, bitrate and default flag. The derived getters turn a missing encoding option or
 * bitrate into 0 or Quality.NONE instead of failing, so VideoResult can sort and filter renditions
 * without its own null checks.
 */
package com.nhn.android.navertv.network.client.model.preview;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.ui.model.my.constants.Quality;

public class Video {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("source")
    @Expose
    private String videoUrl;

    /**
     * video duration in second
     */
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

    public int getAudioBitrateKbps() {
        // Multiplies by 1000 and casts, truncating toward zero; a null bitrate gives 0.
        return bitrate == null ? 0 : (int) (bitrate.getAudio() * 1000);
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

    public int getHeight() {
        // A missing encoding option counts as height 0, which places such a video after every
        // taller one when VideoResult sorts by height.
        return encodingOption == null ? 0 : encodingOption.getHeight();
    }

    public String getId() {
        return id;
    }

    public Quality getQuality(){
        if (encodingOption == null) {
            return Quality.NONE;
        } else {
            // The encoding name is tried first; only when it maps to no quality is the width and
            // height pair used, so a name match wins even if the size disagrees.
            final Quality quality = Quality.ofResolutionName(encodingOption.getName());
            if(quality == Quality.NONE){
                return Quality.of(encodingOption.getWidth(), encodingOption.getHeight());
            }
            return quality;
        }
    }

    public int getVideoBitrateKbps() {
        return bitrate == null ? 0 : (int) (bitrate.getVideo() * 1000);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    @Override
    @NonNull
    public String toString() {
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
