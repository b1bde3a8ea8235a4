/*
 * Groups the caption language and caption list parsed from JSON. VideoResult reads the list,
 * treats a null result or a null list as empty, and picks a default caption from it.
 */
package com.nhn.android.navertv.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaptionResult {
    @SerializedName("captionLang")
    @Expose
    private String captionLang;

    @SerializedName("list")
    @Expose
    private List<Caption> captionList;

    public String getCaptionLang() {
        return captionLang;
    }

    public List<Caption> getCaptionList() {
        return captionList;
    }

    public void setCaptionLang(String captionLang) {
        this.captionLang = captionLang;
    }

    public void setCaptionList(List<Caption> captionList) {
        this.captionList = captionList;
    }
}
