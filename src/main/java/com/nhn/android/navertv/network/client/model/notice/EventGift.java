/*
 * Describes one event gift (its name, image or link URL and winner names) that Gson fills from
 * JSON. It is also annotated for Parceler so it can travel in a Parcel through
 * EventGift$$Parcelable.
 */
package com.nhn.android.navertv.network.client.model.notice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class EventGift {
    /**
     * The fields are package-private, which lets EventGift$$Parcelable in the same package read
     * and assign them directly.
     */
    @SerializedName("winnerList")
    List<String> winnerList;

    @SerializedName("giftName")
    String giftName;

    @SerializedName("giftUrl")
    String giftUrl;

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public List<String> getWinnerList() {
        return winnerList;
    }

}
