package com.naver.gfpsdk;

import com.naver.gfpsdk.util.CollectionUtils;

import androidx.annotation.IntRange;

import java.io.Serializable;
import java.util.Set;

public class VideoAdRenderingSettings implements Serializable {

    /**
     * -1 is the value until setBitrateKbps is called. The setter is annotated for values from 0
     * upward.
     */
    private int bitrateKbps = -1;
    private int videoLoadTime = 3000;
    /**
     * By default only progressive MP4 is supported. setSupportedStreamingHLS adds or removes the
     * two HLS types.
     */
    private Set<String> mimeTypes = CollectionUtils.newHashSet(VideoMimeType.PROGRESS_MP4.getMimeType());

    /**
     * Get the value of bitrateKbps.
     *
     * @return The value of bitrateKbps.
     */
    public int getBitrateKbps() {
        return bitrateKbps;
    }

    /**
     * Get the value of supported mimeTypes.
     *
     * @return The value of supported mimeTypes.
     */
    public Set<String> getMimeTypes() {
        // Returns the live set, so a caller changing it changes these settings.
        return mimeTypes;
    }

    /**
     * Get the value of videoLoadTime.
     *
     * @return The value of videoLoadTime.
     */
    public int getVideoLoadTime() {
        return videoLoadTime;
    }

    /**
     * Sets the bitrate in kbps.
     *
     * @param bitrateKbps The value of bitrateKbps.
     */
    public void setBitrateKbps(@IntRange(from = 0) int bitrateKbps) {
        this.bitrateKbps = bitrateKbps;
    }

    /**
     * Supported mimetypes of the m3u8 file.
     *
     * @param supported If supported is true, "application/vnd.apple.mpegurl", "application/x-mpegURL" are added. Otherwise, "application/vnd.apple.mpegurl", "application/x-mpegURL" are removed.
     */
    public void setSupportedStreamingHLS(boolean supported) {
        // Because mimeTypes is a set, repeated calls are harmless. Adding a type twice or removing
        // a type that is absent leaves the set unchanged.
        if (supported) {
            this.mimeTypes.add(VideoMimeType.STREAMING_X_MPEGURL.getMimeType());
            this.mimeTypes.add(VideoMimeType.STREAMING_VND_APPLE_MPEGURL.getMimeType());
        } else {
            this.mimeTypes.remove(VideoMimeType.STREAMING_X_MPEGURL.getMimeType());
            this.mimeTypes.remove(VideoMimeType.STREAMING_VND_APPLE_MPEGURL.getMimeType());
        }
    }

    /**
     * Sets the video load time.
     *
     * @param videoLoadTime The value of videoLoadTime.
     */
    public void setVideoLoadTime(@IntRange(from = 0) int videoLoadTime) {
        this.videoLoadTime = videoLoadTime;
    }

    /**
     * Each constant maps to the MIME string kept in mimeTypes.
     */
    public enum VideoMimeType {

        STREAMING_X_MPEGURL("application/x-mpegURL"),
        STREAMING_VND_APPLE_MPEGURL("application/vnd.apple.mpegurl"),
        PROGRESS_MP4("video/mp4");

        private final String mimeType;

        VideoMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }
    }
}
