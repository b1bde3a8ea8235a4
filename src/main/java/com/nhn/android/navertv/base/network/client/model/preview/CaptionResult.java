/*
 * Holds a caption language string and the caption list that Gson reads from the captions JSON
 * object; unlike the other preview models it has setters, so both fields can be replaced after
 * parsing.
 */
package com.nhn.android.navertv.base.network.client.model.preview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaptionResult {

    @SerializedName("captionLang")
    @Expose
    private String captionLang;

    /**
     * Maps the JSON key list and stays null when absent, which VideoResult.getCaptions treats as
     * an empty list.
     */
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
