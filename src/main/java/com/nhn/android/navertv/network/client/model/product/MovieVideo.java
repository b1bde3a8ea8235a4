/*
 * Describes one video entry: a thumbnail URL, a link URL, a title and a playback time. Gson parses
 * it from JSON, and it is carried inside MovieInfo's video list through MovieVideo$$Parcelable.
 * The setters let callers fill or change each value.
 */
package com.nhn.android.navertv.network.client.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MovieVideo {

    @Expose
    @SerializedName("imageUrl")
    String imageUrl; // 썸네일 이미지 URL
    @Expose
    @SerializedName("linkUrl")
    String linkUrl; // 동영상 연결 URL
    @Expose
    @SerializedName("videoTitle") // 동영상 제목
    String videoTitle;
    /**
     * playbackTime is a float and stays -1 when the JSON omits it, while the three strings stay
     * null.
     */
    @Expose
    @SerializedName("playbackTime")
    float playbackTime  = -1; // 동영상 재생 시간

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public float getPlaybackTime() {
        return this.playbackTime;
    }

    public String getVideoTitle() {
        return this.videoTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPlaybackTime(float playbackTime) {
        this.playbackTime = playbackTime;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }
}
