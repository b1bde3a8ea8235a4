/*
 * Holds the list of renditions parsed from JSON; the list may be null or empty, and VideoResult
 * checks for both.
 */
package com.nhn.android.navertv.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Videos {
    @SerializedName("list")
    @Expose
    private List<Video> videoList;

    public List<Video> getVideoList() {
        return videoList;
    }
}
