/*
 * Holds one encoding entry as Gson reads it. A missing name stays null, and a missing width or
 * height stays 0, so a size of 0 means the key was absent or zero.
 */
package com.nhn.android.navertv.base.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

/**
 * Resolution of a preview video: its resolution name (for example "720p") and its pixel size.
 * Video maps these to a Quality.
 */
public class EncodingOption {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("width")
    @Expose
    private int width;

    @SerializedName("height")
    @Expose
    private int height;

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public @NonNull String toString() {
        // Lists all three fields for logs; a null name prints as name='null'.
        return "EncodingOption{" +
                "name='" + name + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
