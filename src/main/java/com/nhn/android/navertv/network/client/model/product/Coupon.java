/*
 * Holds four coupon counts that Gson parses from JSON under the @SerializedName keys, and that
 * Coupon$$Parcelable carries between components.
 */
package com.nhn.android.navertv.network.client.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Coupon {

    /**
     * Each count stays 0 when its key is absent from the JSON. There are no setters, so the parcel
     * wrapper in this package assigns these package-private fields directly.
     */
    @Expose
    @SerializedName("lendingCouponCount")
    int lendingCouponCount = 0;
    @Expose
    @SerializedName("lendingSeasonCouponCount")
    int lendingSeasonCouponCount = 0;
    @Expose
    @SerializedName("saleCouponCount")
    int saleCouponCount = 0;
    @Expose
    @SerializedName("saleSeasonCouponCount")
    int saleSeasonCouponCount = 0;

    public int getLendingCouponCount() {
        return this.lendingCouponCount;
    }

    public int getLendingSeasonCouponCount() {
        return this.lendingSeasonCouponCount;
    }

    public int getSaleCouponCount() {
        return this.saleCouponCount;
    }

    public int getSaleSeasonCouponCount() {
        return this.saleSeasonCouponCount;
    }
}
