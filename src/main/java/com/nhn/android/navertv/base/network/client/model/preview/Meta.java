/*
 * Wraps the cover object under the meta JSON key; getCover returns null when that key is absent.
 */
package com.nhn.android.navertv.base.network.client.model.preview;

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
