/*
 * Holds a product's purchase state as Gson reads it from JSON and as PurchaseInfo$$Parcelable
 * parcels it; purchased starts false and liqidSeq starts -1 until data sets them.
 */
package com.nhn.android.navertv.network.client.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PurchaseInfo {

    @SerializedName("purchased")
    @Expose
    boolean purchased = false;

    @SerializedName("liqidSeq")
    @Expose
    int liqidSeq = -1;

    public int getLiqidSeq() {
        return liqidSeq;
    }

    public boolean isPurchased() {
        return purchased;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails this check and returns false; otherwise both fields must match.
        if (!(o instanceof PurchaseInfo)) {
            return false;
        }

        PurchaseInfo obj = (PurchaseInfo) o;
        if (obj.isPurchased() != purchased) {
            return false;
        }

        if (obj.getLiqidSeq() != liqidSeq) {
            return false;
        }

        return true;
    }
}
