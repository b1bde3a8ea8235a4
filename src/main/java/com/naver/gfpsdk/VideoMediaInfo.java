/*
 * Immutable holder: all five values are set once in the constructor with no checks, so null
 * strings and zero sizes pass straight through to the getters.
 */
package com.naver.gfpsdk;

/**
 * The media file a video ad plays: content type, size, bitrate and media file URL.
 */
public class VideoMediaInfo {
    private final String contentType;
    private final int width;
    private final int height;
    /**
     * No unit is fixed here; the bitrate is stored as given.
     */
    private final int bitrate;
    private final String mediaFileUrl;

    public VideoMediaInfo(String contentType, int width, int height, int bitrate, String mediaFileUrl) {
        this.contentType = contentType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.mediaFileUrl = mediaFileUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }
}
