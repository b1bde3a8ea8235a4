/*
 * Holds the nick_name, image_url and rtn_msg fields that Gson reads from a profile response, and
 * converts the first two into a Profile.
 */
package com.nhn.android.navertv.base.network.client.model.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** TV 프로필 응답 모델. */
public class ProfileResult {

    @SerializedName("nick_name")
    @Expose
    private String nickName;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    @SerializedName("rtn_msg")
    @Expose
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
     * Builds a new Profile on each call; rtnMsg is left out, and the blank-to-empty handling
     * happens in Profile's getters, not here.
     */
    public Profile toProfile() {
        return new Profile(nickName, imageUrl);
    }
}
