/*
 * Holds a cover image's source URL and type string as Gson reads them; VideoResult.getCoverUrl
 * turns a blank source into an empty string.
 */
package com.nhn.android.navertv.base.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cover {

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("type")
    @Expose
    private String type;

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }
}
