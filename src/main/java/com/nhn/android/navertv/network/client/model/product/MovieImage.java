/*
 * Describes one image by URL, number, width and height. Gson fills it from JSON, and
 * MovieImage$$Parcelable carries it through parcels; setters allow callers to change each value.
 */
package com.nhn.android.navertv.network.client.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MovieImage {

    /**
     * Each int defaults to -1 and stays -1 when the JSON omits its key, so -1 marks an unknown
     * size or number. imageUrl stays null in that case.
     */
    @Expose
    @SerializedName("height")
    int height = -1; // 이미지 높이
    @Expose
    @SerializedName("imageNo")
    int imageNo = -1; // 이미지 번호
    @Expose
    @SerializedName("imageUrl")
    String imageUrl; // 이미지 URL
    @Expose
    @SerializedName("width")
    int width = -1; // 이미지 너비

    public int getHeight() {
        return this.height;
    }

    public int getImageNo() {
        return this.imageNo;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageNo(int imageNo) {
        this.imageNo = imageNo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
