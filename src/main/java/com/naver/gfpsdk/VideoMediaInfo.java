package com.naver.gfpsdk;

/**
 * The media file a video ad plays: MIME type, size, bitrate and URL.
 */
public class VideoMediaInfo {
    private final String mimeType;
    private final int width;
    private final int height;
    private final int bitrate;
    private final String url;

    public VideoMediaInfo(String mimeType, int width, int height, int bitrate, String url) {
        this.mimeType = mimeType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.url = url;
    }

    public String getMimeType() {
        return mimeType;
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

    public String getUrl() {
        return url;
    }
}
