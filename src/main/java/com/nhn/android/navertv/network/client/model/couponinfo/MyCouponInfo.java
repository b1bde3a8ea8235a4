/*
 * Holds one coupon record parsed from JSON by Gson, including a nested CouponPack, and offers only
 * getters with no logic of its own. Several money values arrive as strings (discountedPrice,
 * maxDiscountAmount, productPrice), so callers must parse them before doing arithmetic. The times
 * stay as raw longs and are not converted here. couponNo is an int here, while MyCoupon holds it
 * as a long.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCouponInfo {
    @Expose
    @SerializedName("coupackNo")
    private int coupackNo;
    /**
     * A JSON number outside the int range makes Gson's parse fail rather than wrap around.
     */
    @Expose
    @SerializedName("couponNo")
    private int couponNo;
    /**
     * Gson builds the nested object, and the field is null when the key is absent.
     */
    @Expose
    @SerializedName("couponPack")
    private CouponPack couponPack;
    @Expose
    @SerializedName("couponTitle")
    private String couponTitle;
    /**
     * 쿠폰 할인 타입
     */
    @Expose
    @SerializedName("discountType")
    private String discountType;
    /**
     * 할인 금액
     */
    @Expose
    @SerializedName("discountAmount")
    private int discountAmount;
    /**
     * 할인된 가격
     */
    @Expose
    @SerializedName("discountedPrice")
    private String discountedPrice;
    /**
     * 쿠폰 사용 가능한 카테고리 목록
     */
    @Expose
    @SerializedName("displayCategoryList")
    private List<String> displayCategoryList;
    /**
     * 최대 할인금액
     */
    @Expose
    @SerializedName("maxDiscountAmount")
    private String maxDiscountAmount;
    /**
     * 사용 가능한 최소 금액
     */
    @Expose
    @SerializedName("minLimitAmount")
    private int minLimitAmount;
    /**
     * 상품 번호
     */
    @Expose
    @SerializedName("productNo")
    private String productNo;
    /**
     * 상품 판매 가격
     */
    @Expose
    @SerializedName("productPrice")
    private String productPrice;
    /**
     * 결제 타입
     */
    @Expose
    @SerializedName("purchaseType")
    private String purchaseType;
    /**
     * 남은 유효기간 텍스트
     */
    @Expose
    @SerializedName("remainDateTime")
    private String remainDateTime;
    /**
     * 스킨 쿠폰 카테고리 타입 목록
     */
    @Expose
    @SerializedName("skinCouponCategoryTypeList")
    private List<String> skinCouponCategoryTypeList;
    /**
     * 유효한 쿠폰 종료 시간
     */
    @Expose
    @SerializedName("useEndTime")
    private long useEndTime;
    /**
     * 유효한 쿠폰 시작 시간
     */
    @Expose
    @SerializedName("useStartTime")
    private long useStartTime;
    /**
     * This and useValidStartDate are raw longs kept apart from useStartTime and useEndTime. They
     * are 0 when missing from the JSON.
     */
    @Expose
    @SerializedName("useValidEndDate")
    private long useValidEndDate;
    @Expose
    @SerializedName("useValidStartDate")
    private long useValidStartDate;

    /**
     * A Yn flag kept as a raw string with no conversion.
     */
    @Expose
    @SerializedName("useWholeYn")
    private String useWholeYn;
    /**
     * CP 부담률
     */
    @Expose
    @SerializedName("cpBurdenRatio")
    private int cpBurdenRatio;
    /**
     * The field is false when the key is absent.
     */
    @Expose
    @SerializedName("permanent")
    private boolean permanent;

    public int getCoupackNo() {
        return coupackNo;
    }

    public int getCouponNo() {
        return couponNo;
    }

    /**
     * Returns the nested object itself, so changes made through it affect this record.
     */
    public CouponPack getCouponPack() {
        return couponPack;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public int getCpBurdenRatio() {
        return cpBurdenRatio;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    /**
     * Returns the parsed list itself rather than a copy, and it is null when the key is missing.
     */
    public List<String> getDisplayCategoryList() {
        return displayCategoryList;
    }

    /**
     * Returned as the raw string from the JSON, so callers must parse it before comparing amounts.
     */
    public String getMaxDiscountAmount() {
        return maxDiscountAmount;
    }

    public int getMinLimitAmount() {
        return minLimitAmount;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getRemainDateTime() {
        return remainDateTime;
    }

    /**
     * Like getDisplayCategoryList, returns the parsed list itself, possibly null.
     */
    public List<String> getSkinCouponCategoryTypeList() {
        return skinCouponCategoryTypeList;
    }

    /**
     * Epoch value as parsed, with no conversion to a date type.
     */
    public long getUseEndTime() {
        return useEndTime;
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public long getUseValidEndDate() {
        return useValidEndDate;
    }

    public long getUseValidStartDate() {
        return useValidStartDate;
    }

    /**
     * Returns the raw flag string, which may be null when absent.
     */
    public String getUseWholeYn() {
        return useWholeYn;
    }

    public boolean isPermanent() {
        return permanent;
    }
}
