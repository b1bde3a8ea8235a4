/*
 * Describes a cover by its source and type strings; VideoResult returns the source as the cover
 * URL, or an empty string when it is blank.
 */
package com.nhn.android.navertv.network.client.model.preview;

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
