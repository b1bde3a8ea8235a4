/*
 * Gson and Parceler model for a popup image: template type, image URL and link. Its JSON key for
 * the template type is homePopupTemplateType, not the field name.
 */
package com.nhn.android.navertv.network.client.model.popup;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;

@Parcel
public class Image {
    @Expose
    @SerializedName("homePopupTemplateType")
    String templateType;
    @Expose
    @SerializedName("imageUrl")
    String imageUrl;
    @Expose
    @SerializedName("link")
    String link;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        // A link that StringUtils.isBlank rejects is returned as an empty string; any other link
        // is returned unchanged.
        return StringUtils.isBlank(link) ? "" : link;
    }

    public String getTemplateType() {
        return templateType;
    }

    @Override
    @NonNull
    public String toString() {
        return templateType + "/" + imageUrl + "/" + link;
    }

    /**
     * Wraps this same instance rather than a copy, which lets parceling write the Image once and
     * refer to it again by key.
     */
    public HomePopupUiModel.ImageUiModel toUiModel() {
        return new HomePopupUiModel.ImageUiModel(this);
    }
}
