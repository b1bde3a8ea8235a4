/*
 * Wraps the cover object from the preview JSON; the cover is null when the JSON has none.
 */
package com.nhn.android.navertv.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meta {
    @SerializedName("cover")
    @Expose
    private Cover cover;

    public Cover getCover() {
        return cover;
    }
}
