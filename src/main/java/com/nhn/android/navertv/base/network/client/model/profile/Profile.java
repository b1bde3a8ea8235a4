/*
 * Pairs a nickname with an image URL, built by ProfileResult.toProfile. Both fields are final, so
 * a Profile cannot change after construction, and each getter replaces a blank value with an empty
 * string.
 */
package com.nhn.android.navertv.base.network.client.model.profile;

import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

/** TV 프로필 */
public class Profile {

    /** 닉네임 */
    private final String nickName;

    /** 이미지 URL */
    private final String imageUrl;

    public Profile(String nickName, String imageUrl) {
        this.nickName = nickName;
        this.imageUrl = imageUrl;
    }

    public @NonNull String getImageUrl() {
        return StringUtils.isBlank(imageUrl) ? "" : imageUrl;
    }

    public @NonNull String getNickName() {
        return StringUtils.isBlank(nickName) ? "" : nickName;
    }
}
