/*
 * Holds the text of a home popup as parsed from JSON by Gson and passed between components through
 * its Parcelable wrapper; the fields are package-private so that wrapper can set them directly.
 */
package com.nhn.android.navertv.network.client.model.popup;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcel;

@Parcel
public class Text {
    @SerializedName("description")
    @Expose
    String description;

    @SerializedName("link")
    @Expose
    String link;

    @SerializedName("subTitle")
    @Expose
    String subTitle;

    @SerializedName("homePopupTemplateType")
    @Expose
    String templateType;

    @SerializedName("title")
    @Expose
    String title;

    /**
     * Blank description, subTitle and title become an empty string, while link and templateType
     * are returned raw and may be null.
     */
    public String getDescription() {
        return StringUtils.isBlank(description) ? "" : description;
    }

    public String getLink() {
        return link;
    }

    public String getSubTitle() {
        return StringUtils.isBlank(subTitle) ? "" : subTitle;
    }

    public String getTemplateType() {
        return templateType;
    }

    public String getTitle() {
        return StringUtils.isBlank(title) ? "" : title;
    }

    @Override
    @NonNull
    public String toString() {
        // Null fields appear in this string as the text null.
        return templateType + "/" + title + "/" + subTitle + "/" + description + "/" + link;
    }

    public HomePopupUiModel.TextUiModel toUiModel() {
        return new HomePopupUiModel.TextUiModel(this);
    }
}
