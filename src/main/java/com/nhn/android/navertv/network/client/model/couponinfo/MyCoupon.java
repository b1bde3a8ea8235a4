/*
 * Models one coupon the user owns, as parsed by Gson, and turns its raw numbers into display text.
 * getCouponDiscountType derives the discount type and promotes a 100 rate to FREE. getPriceToText,
 * getDisplayCouponDiscountUnit and isNeedReduceFontSize all branch on that derived type, not on
 * the raw string. getAvailableAmount builds a styled usage-limit line from the minimum and maximum
 * limits, placing a cash icon after each amount. The DiffItem methods let list code compare old
 * and new rows, and NONE is a shared empty instance that isNone recognises by reference.
 */
package com.nhn.android.navertv.network.client.model.couponinfo;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.CouponDiscountType;
import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.ui.view.CenterImageSpan;
import com.nhn.android.navertv.base.utils.CurrencyUtils;
import com.nhn.android.navertv.base.utils.DateTimeUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.ArrayUtils;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class MyCoupon implements DiffItem<MyCoupon> {
    /**
     * isNone compares by reference, so a parsed coupon with the same empty fields is still not
     * NONE.
     */
    public static final MyCoupon NONE = new MyCoupon();
    /**
     * The CenterImageSpan draws the cash icon over this placeholder character, so the letter
     * itself is covered.
     */
    private static final String CASH_REPLACE_CHARACTER = "c";

    /**
     * 쿠폰 팩 번호
     */
    @Expose
    @SerializedName("coupackNo")
    private int coupackNo;
    /**
     * 쿠폰 번호
     */
    @Expose
    @SerializedName("couponNo")
    private long couponNo;
    /**
     * 쿠폰 이름
     */
    @Expose
    @SerializedName("couponTitle")
    private String couponTitle;
    /**
     * 쿠폰 설명
     */
    @Expose
    @SerializedName("couponDescription")
    private String couponDescription;
    /**
     * 쿠폰 사용 가능한 카테고리 목록
     */
    @Expose
    @SerializedName("displayCategoryList")
    private List<String> displayCategoryList;
    /**
     * 유효한 쿠폰 시작 시간
     */
    @Expose
    @SerializedName("useStartTime")
    private long useStartTime;
    /**
     * 유효한 쿠폰 종료 시간
     */
    @Expose
    @SerializedName("useEndTime")
    private long useEndTime;
    /**
     * 남은 시간 텍스트
     */
    @Expose
    @SerializedName("remainDateTime")
    private String remainDateTime;
    /**
     * 영구 사용 가능 여부
     */
    @Expose
    @SerializedName("permanent")
    private boolean permanent;
    /**
     * 결제 타입
     */
    @Expose
    @SerializedName("purchaseType")
    private String purchaseType;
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
     * 최대 할인금액
     */
    @Expose
    @SerializedName("maxDiscountAmount")
    private int maxDiscountAmount;
    /**
     * 사용 가능한 최소 금액
     */
    @Expose
    @SerializedName("minLimitAmount")
    private int minLimitAmount;
    /**
     * 사용 가능한 최대 금액
     */
    @Expose
    @SerializedName("maxLimitAmount")
    private int maxLimitAmount;

    /**
     * Appends the formatted amount, a space, the icon placeholder and another space, then each
     * non-empty suffix in order. A null or empty suffix array adds nothing further. For example,
     * amount 1000 with suffixes ("≥" label, " ") yields the applyCurrency text for 1000, a space,
     * the icon, a space, the label and a space.
     */
    private void buildAvailableAmountSpannable(SpannableStringBuilder builder, int amount, @Nullable String... suffixTexts) {
        builder.append(CurrencyUtils.applyCurrency(amount))
                .append(" ")
                .append(CASH_REPLACE_CHARACTER, new CenterImageSpan(NGlobalApplication.getContext(), R.drawable.coupon_cash_icon), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                .append(" "); // 간격

        // The varargs array itself can be null when a caller passes an explicit null.
        if (ArrayUtils.isEmpty(suffixTexts)) {
            return;
        }

        for (String suffixText : suffixTexts) {
            if (!StringUtils.isEmpty(suffixText)) {
                builder.append(suffixText);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Checks the same fifteen fields that hashCode hashes, so the two stay consistent.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MyCoupon myCoupon = (MyCoupon) o;
        return coupackNo == myCoupon.coupackNo &&
                couponNo == myCoupon.couponNo &&
                useStartTime == myCoupon.useStartTime &&
                useEndTime == myCoupon.useEndTime &&
                permanent == myCoupon.permanent &&
                discountAmount == myCoupon.discountAmount &&
                maxDiscountAmount == myCoupon.maxDiscountAmount &&
                minLimitAmount == myCoupon.minLimitAmount &&
                maxLimitAmount == myCoupon.maxLimitAmount &&
                Objects.equals(couponTitle, myCoupon.couponTitle) &&
                Objects.equals(couponDescription, myCoupon.couponDescription) &&
                Objects.equals(displayCategoryList, myCoupon.displayCategoryList) &&
                Objects.equals(remainDateTime, myCoupon.remainDateTime) &&
                Objects.equals(purchaseType, myCoupon.purchaseType) &&
                Objects.equals(discountType, myCoupon.discountType);
    }

    /**
     * Only positive limits count. With min 1000 and max 5000 the text is the min amount, icon, "≥"
     * label and two spaces, then the max amount, icon, "≤" label and one space, then the
     * description template. With one limit set only that part appears, and with neither the result
     * is the template alone.
     */
    public SpannableStringBuilder getAvailableAmount() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Any exception while building the limit parts is swallowed, keeping whatever was already
        // appended, and the template is still added afterwards.
        try {
            if (minLimitAmount > 0 && maxLimitAmount > 0) {
                buildAvailableAmountSpannable(builder, minLimitAmount, ResourceUtils.getString(R.string.greater_than_or_equal), " ", " ");
                buildAvailableAmountSpannable(builder, maxLimitAmount, ResourceUtils.getString(R.string.less_than_or_euqal), " ");
            } else if (minLimitAmount > 0) {
                buildAvailableAmountSpannable(builder, minLimitAmount, ResourceUtils.getString(R.string.greater_than_or_equal), " ");
            } else if (maxLimitAmount > 0) {
                buildAvailableAmountSpannable(builder, maxLimitAmount, ResourceUtils.getString(R.string.less_than_or_euqal), " ");
            }

        } catch (Exception e) { // NOPMD
        }

        // Suffix All Template
        String suffixTemplate = ResourceUtils.getString(R.string.coupon_available_amount_description);
        builder.append(suffixTemplate);

        return builder;
    }

    public String getCouponDate() {
        // Both epoch-millis values become DateTimes and are formatted the same way before filling
        // the coupon_available_date string.
        return ResourceUtils.getString(R.string.coupon_available_date, DateTimeUtils.formattedDotShortWithHourMinutes((getUseStartTime())), DateTimeUtils.formattedDotShortWithHourMinutes(getUseEndTime()));
    }

    public String getCouponDescription() {
        // A blank or null description yields "" rather than null.
        return hasCouponDescription() ? StringUtils.applyCharacterWrap(couponDescription) : "";
    }

    /**
     * 할인 타입
     */
    public CouponDiscountType getCouponDiscountType() {
        // The raw string is mapped first, and then a rate of exactly 100 becomes FREE. For
        // example, RATE 100 gives FREE and RATE 50 stays RATE.
        CouponDiscountType couponDiscountType = CouponDiscountType.of(discountType);
        if (couponDiscountType == CouponDiscountType.RATE && discountAmount == 100) {
            return CouponDiscountType.FREE;
        } else {
            return couponDiscountType;
        }
    }

    public long getCouponNo() {
        return couponNo;
    }

    public String getCouponTitle() {
        // The double negative means a blank or null title yields "".
        return !StringUtils.isNotBlank(couponTitle) ? "" : StringUtils.applyCharacterWrap(couponTitle);
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    @Nullable
    public List<String> getDisplayCategoryList() {
        return displayCategoryList;
    }

    public String getDisplayCouponDiscountUnit() {
        CouponDiscountType couponDiscountType = getCouponDiscountType();
        // FREE and any other type fall to the default branch and yield "".
        switch (couponDiscountType) {
            case PRICE:
                return ResourceUtils.getString(CouponDiscountType.PRICE.getStringRes());
            case RATE:
                return ResourceUtils.getString(R.string.discount_rate_en_label);
            default:
                return "";
        }
    }

    public int getMaxLimitAmount() {
        return maxLimitAmount;
    }

    public int getMinLimitAmount() {
        return minLimitAmount;
    }

    public String getPriceToText() {

        CouponDiscountType couponDiscountType = getCouponDiscountType();
        // For example, PRICE 3000 returns the applyCurrency text for 3000, and RATE 20 fills
        // coupon_discount_type_rate with the formatted 20. RATE 100 was already turned into FREE,
        // so it gets FREE's label instead.
        switch (couponDiscountType) {
            case FREE:
                // = 100% 할인
                return ResourceUtils.getString(couponDiscountType.getStringRes());
            case PRICE:
                return CurrencyUtils.applyCurrency(discountAmount);
            case RATE:
                return ResourceUtils.getString(R.string.coupon_discount_type_rate, CurrencyUtils.applyCurrency(discountAmount));
            default:
                return "";
        }

    }

    public String getRemainDateTime() {
        // A blank or null value is turned into "", so callers never get null.
        return StringUtils.isBlank(remainDateTime) ? "" : remainDateTime;
    }

    public DateTime getUseEndTime() {
        // The field holds epoch milliseconds. If the JSON lacks it, the field is 0 and the result
        // is the epoch itself.
        return new DateTime(useEndTime);
    }

    public DateTime getUseStartTime() {
        return new DateTime(useStartTime);
    }

    public boolean hasAvailableAmount() {
        // This uses the same positive checks as getAvailableAmount, so it is true exactly when
        // that method adds a limit part before the template.
        return minLimitAmount > 0 || maxLimitAmount > 0;
    }

    public boolean hasCouponDescription() {
        return StringUtils.isNotBlank(couponDescription);
    }

    public boolean hasRemainDateTime() {
        return StringUtils.isNotBlank(remainDateTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(coupackNo, couponNo, couponTitle, couponDescription, displayCategoryList, useStartTime, useEndTime,
                remainDateTime, permanent, purchaseType, discountType, discountAmount, maxDiscountAmount, minLimitAmount, maxLimitAmount);
    }

    public boolean isNeedReduceFontSize() {
        // For example, PRICE 10000 returns true and PRICE 9999 returns false. RATE and FREE always
        // return false.
        return this.getCouponDiscountType() == CouponDiscountType.PRICE && this.discountAmount >= 10000;
    }

    public boolean isNone() {
        // Reference check, so only the shared NONE constant qualifies.
        return this == NONE;
    }

    @Override
    public String toString() {
        return "MyCoupon{" +
                "coupackNo=" + coupackNo +
                ", couponNo=" + couponNo +
                ", couponTitle='" + couponTitle + '\'' +
                ", couponDescription='" + couponDescription + '\'' +
                ", displayCategoryList=" + displayCategoryList +
                ", useStartTime=" + useStartTime +
                ", useEndTime=" + useEndTime +
                ", remainDateTime='" + remainDateTime + '\'' +
                ", permanent=" + permanent +
                ", purchaseType='" + purchaseType + '\'' +
                ", discountType='" + discountType + '\'' +
                ", discountAmount=" + discountAmount +
                ", maxDiscountAmount=" + maxDiscountAmount +
                ", minLimitAmount=" + minLimitAmount +
                ", maxLimitAmount=" + maxLimitAmount +
                '}';
    }

    @Override
    public boolean areContentsTheSame(@NonNull MyCoupon newItem) {
        // Makes the same field checks as equals without the class check, and reads newItem's
        // fields directly, so newItem must not be null.
        return coupackNo == newItem.coupackNo &&
                couponNo == newItem.couponNo &&
                useStartTime == newItem.useStartTime &&
                useEndTime == newItem.useEndTime &&
                permanent == newItem.permanent &&
                discountAmount == newItem.discountAmount &&
                maxDiscountAmount == newItem.maxDiscountAmount &&
                minLimitAmount == newItem.minLimitAmount &&
                maxLimitAmount == newItem.maxLimitAmount &&
                Objects.equals(couponTitle, newItem.couponTitle) &&
                Objects.equals(couponDescription, newItem.couponDescription) &&
                Objects.equals(displayCategoryList, newItem.displayCategoryList) &&
                Objects.equals(remainDateTime, newItem.remainDateTime) &&
                Objects.equals(purchaseType, newItem.purchaseType) &&
                Objects.equals(discountType, newItem.discountType);
    }

    @Override
    public boolean areItemsTheSame(@NonNull MyCoupon newItem) {
        // Uses the full equals, so two coupons with the same couponNo but any other differing
        // field are not treated as the same item.
        return this.equals(newItem);
    }
}
