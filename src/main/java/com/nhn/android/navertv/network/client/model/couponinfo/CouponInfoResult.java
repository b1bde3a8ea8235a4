/*
 * Holds one coupon's details as parsed by Gson from a response that also carries the ErrorResult
 * fields, and is marked for Parceler so it can be passed in a Parcel. The fields are
 * package-private, which lets the parcel wrapper in the same package set them directly. Equality
 * and hashing use only the coupon pack number, coupon number and product number. Two results that
 * differ in price, dates or text still compare equal.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.client.model.ErrorResult;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class CouponInfoResult extends ErrorResult {
    @SerializedName("coupackNo")
    @Expose
    int coupackNo;
    @SerializedName("couponNo")
    @Expose
    long couponNo;
    @SerializedName("productNo")
    @Expose
    String productNo;
    @SerializedName("productPrice")
    @Expose
    long productPrice;
    @SerializedName("couponTitle")
    @Expose
    String couponTitle;
    @SerializedName("couponDesc")
    @Expose
    String couponDesc;
    /**
     * Stays null when the response omits it; the parcel wrapper keeps null and empty apart.
     */
    @SerializedName("displayCategoryList")
    @Expose
    List<String> displayCategoryList;

    @SerializedName("permanent")
    @Expose
    boolean permanent;

    @SerializedName("purchaseType")
    @Expose
    String purchaseType;

    @SerializedName("discountType")
    @Expose
    String discountType;

    @SerializedName("discountAmount")
    @Expose
    int discountAmount;

    @SerializedName("discountedPrice")
    @Expose
    long discountedPrice;

    @SerializedName("maxDiscountAmount")
    @Expose
    int maxDiscountAmount;

    @SerializedName("minLimitAmount")
    @Expose
    int minLimitAmount;

    @SerializedName("useValidStartDate")
    @Expose
    DateTime useValidStartDate;
    @SerializedName("useValidEndDate")
    @Expose
    DateTime useValidEndDate;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means an instance of a subclass is never equal to a plain
        // CouponInfoResult.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CouponInfoResult that = (CouponInfoResult) o;
        return coupackNo == that.coupackNo && couponNo == that.couponNo && Objects.equals(productNo,
                that.productNo);
    }

    public int getCoupackNo() {
        return coupackNo;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public long getCouponNo() {
        return couponNo;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public long getDiscountedPrice() {
        return discountedPrice;
    }

    public List<String> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public int getMaxDiscountAmount() {
        return maxDiscountAmount;
    }

    public int getMinLimitAmount() {
        return minLimitAmount;
    }

    public String getProductNo() {
        return productNo;
    }

    public long getProductPrice() {
        return productPrice;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public DateTime getUseValidEndDate() {
        return useValidEndDate;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal results share a hash code.
        int result = Objects.hash(coupackNo,
                couponNo,
                productNo);
        return result;
    }

    /**
     * Treats any price of zero or below as free; a missing price defaults to 0 and so also counts
     * as free.
     */
    public boolean isFree() {
        return productPrice <= 0;
    }

    public boolean isPermanent() {
        return permanent;
    }

    @Override
    public String toString() {
        // Prints only this class's own fields; the inherited ErrorResult values are left out.
        return "CouponInfoResult{" + "coupackNo=" + coupackNo + ", couponNo=" + couponNo + ", productNo='" + productNo + '\'' + ", productPrice=" + productPrice + ", couponTitle='" + couponTitle + '\'' + ", couponDesc='" + couponDesc + '\'' + ", displayCategoryList=" + displayCategoryList + ", permanent=" + permanent + ", purchaseType='" + purchaseType + '\'' + ", discountType='" + discountType + '\'' + ", discountAmount=" + discountAmount + ", discountedPrice=" + discountedPrice + ", maxDiscountAmount=" + maxDiscountAmount + ", minLimitAmount=" + minLimitAmount + ", useValidStartDate=" + useValidStartDate + ", useValidEndDate=" + useValidEndDate + '}';
    }
}
