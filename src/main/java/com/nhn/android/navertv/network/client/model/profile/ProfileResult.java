/*
 * Gson model of a profile response that uses snake_case keys. toProfile copies the name and image
 * URL into a Profile, where blank values later read as empty strings.
 */
package com.nhn.android.navertv.network.client.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResult {

    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("nick_name")
    private String nickName;
    @Expose
    @SerializedName("rtn_msg")
    private String rtnMsg;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRtnMsg() {
        return rtnMsg;
    }

    /**
     * rtnMsg is not carried over, so callers that need the return message must read it here before
     * converting.
     */
    public Profile toProfile() {
        return new Profile(nickName, imageUrl);
    }

}
