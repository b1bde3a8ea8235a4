/*
 * Describes a coupon pack as parsed by Gson: its number, name, validity status, skin title and the
 * products it can be used on. It exposes only getters, and equality and hashing cover all five
 * fields.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class CouponPack {

    @SerializedName("coupackNo")
    @Expose
    private int coupackNo;
    @SerializedName("coupackName")
    @Expose
    private String coupackName;
    @SerializedName("validStatusType")
    @Expose
    private String validStatusType;
    @SerializedName("couponSkinTitle")
    @Expose
    private String couponSkinTitle;
    @SerializedName("useObjectList")
    @Expose
    private List<UsableProduct> useObjectList;

    public String getCoupackName() {
        return coupackName;
    }

    public int getCoupackNo() {
        return coupackNo;
    }

    public String getCouponSkinTitle() {
        return couponSkinTitle;
    }

    public List<UsableProduct> getUseObjectList() {
        return useObjectList;
    }

    public String getValidStatusType() {
        return validStatusType;
    }

    /**
     * Two packs match only if every field matches. The product lists are compared through
     * Objects.equals, which for Java lists depends on element order and on each UsableProduct's
     * own equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CouponPack that = (CouponPack) o;
        return coupackNo == that.coupackNo && Objects.equals(coupackName,
                that.coupackName) && Objects.equals(validStatusType,
                that.validStatusType) && Objects.equals(couponSkinTitle,
                that.couponSkinTitle) && Objects.equals(useObjectList,
                that.useObjectList);
    }

    /**
     * Hashes the same five fields that equals compares, so equal packs land in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(coupackNo,
                coupackName,
                validStatusType,
                couponSkinTitle,
                useObjectList);
    }
}
