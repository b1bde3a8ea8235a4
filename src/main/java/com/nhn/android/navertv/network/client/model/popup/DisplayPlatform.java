/*
 * Gson-mapped popup display block holding a platform type string plus Image and Text parts. The
 * fields are package-private because DisplayPlatform$$Parcelable reads and assigns them directly.
 */
package com.nhn.android.navertv.network.client.model.popup;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class DisplayPlatform {
    @Expose
    @SerializedName("platformType")
    String platformType;
    @Expose
    @SerializedName("image")
    Image image;
    @Expose
    @SerializedName("text")
    Text text;

    public Image getImage() {
        return image;
    }

    public String getPlatformType() {
        return platformType;
    }

    public Text getText() {
        return text;
    }

    @Override
    @NonNull
    public String toString() {
        // Joins the three parts with slashes using their own toString; a missing part prints as
        // null, for example "X/null/null".
        return platformType + "/" + text + "/" + image;
    }
}
