/*
 * Immutable nickname and image URL pair whose getters turn blank values into empty strings, so
 * callers get non-null text.
 */
package com.nhn.android.navertv.network.client.model.profile;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.utils.StringUtils;

public class Profile {
    private final String nickName;
    private final String imageUrl;

    public Profile(final String nickName, final String imageUrl) {
        this.nickName = nickName;
        this.imageUrl = imageUrl;
    }

    @NonNull
    public String getImageUrl() {
        // A null, empty or whitespace-only URL becomes "", which keeps the NonNull contract.
        return StringUtils.isBlank(imageUrl) ? "" : imageUrl;
    }

    @NonNull
    public String getNickName() {
        return StringUtils.isBlank(nickName) ? "" : nickName;
    }

}
