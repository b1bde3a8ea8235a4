/*
 * Wraps the Video renditions under the list JSON key; the list stays null when the key is absent,
 * so VideoResult checks it before use.
 */
package com.nhn.android.navertv.base.network.client.model.preview;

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
