/*
 * Holds one caption entry as Gson reads it from the preview JSON; each field takes the value of
 * the key named in its annotation and stays null when that key is missing.
 */
package com.nhn.android.navertv.base.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subtitle track of a preview video. VideoResult picks the one whose locale is "ko_KR", or the
 * first; the player loads source as WebVTT in the given language.
 */
public class Caption {

    @SerializedName("locale")
    @Expose
    private String locale;

    @SerializedName("language")
    @Expose
    private String language;

    @SerializedName("source")
    @Expose
    private String source;

    @SerializedName("label")
    @Expose
    private String label;

    public String getLocale() {
        return locale;
    }

    public String getLanguage() {
        return language;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }
}
