/*
 * Holds one downloadable coupon pack parsed from JSON by Gson, mapping the server's key names onto
 * fields with different names. The fields are package-private, and the Parceler annotation lets
 * DownloadCoupon$$Parcelable copy them. The class is marked deprecated.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
@Deprecated
public class DownloadCoupon {
    @Expose
    @SerializedName("no")
    int coupackNo;
    /**
     * Gson fills this field from either "statusType" or "status", whichever key appears.
     */
    @Expose
    @SerializedName(value = "statusType", alternate = {"status"})
    String coupackStatusType;
    @Expose
    @SerializedName("discountType")
    String couponDiscountType;
    @Expose
    @SerializedName("discountValue")
    int couponDiscountValue;
    @Expose
    @SerializedName("giveType")
    String couponGiveType;
    @Expose
    @SerializedName("downloadableCount")
    int downloadableCouponsCount;
    @Expose
    @SerializedName("giveCount")
    int giveCountPerUser;
    /**
     * Parsing this into a Joda DateTime needs a Gson adapter for that type.
     */
    @Expose
    @SerializedName("giveEndYmdt")
    DateTime giveEndYmdt;
    @Expose
    @SerializedName("isSeason")
    boolean isSeason;
    @Expose
    @SerializedName("skinSubTitle")
    String subtitle;
    @Expose
    @SerializedName("skinTitle")
    String title;
    @Expose
    @SerializedName("givePossibleCount")
    int totalGiveCount;
}
