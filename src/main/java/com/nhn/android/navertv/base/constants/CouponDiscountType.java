/*
 * Maps each coupon discount kind to a label string resource and a tag drawable resource, and
 * resolves a kind from its name with a case-insensitive lookup that falls back to NONE.
 */
package com.nhn.android.navertv.base.constants;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.StringUtils;

/**
 * 쿠폰 할인 타입
 *
 */
public enum CouponDiscountType {
    /**
     * -1 is not a drawable id. Check for it before loading NONE's drawable.
     */
    NONE(R.string.empty_string, -1),
    /**
     * FREE, VOUCHER and VOUCHER_PROMOTION share one tag drawable, so only their labels tell them
     * apart.
     */
    FREE(R.string.coupon_discount_type_free_unit,
            R.drawable.coupon_free_tag),
    RATE(R.string.coupon_discount_type_rate_unit,
            R.drawable.coupon_rate_tag),
    /**
     * PRICE takes the shared cash-unit string rather than a coupon-specific one.
     */
    PRICE(R.string.price_cash_unit,
            R.drawable.coupon_price_tag),
    VOUCHER(R.string.coupon_discount_type_voucher,
            R.drawable.coupon_free_tag),
    VOUCHER_PROMOTION(R.string.coupon_discount_type_voucher_promotion,
            R.drawable.coupon_free_tag);

    /**
     * String resource
     */
    @StringRes
    private final int stringRes;

    /**
     * Drawable resource
     */
    @DrawableRes
    private final int drawableRes;

    CouponDiscountType(@StringRes int stringRes, @DrawableRes int drawableRes) {
        this.stringRes = stringRes;
        this.drawableRes = drawableRes;
    }

    /**
     * Case-insensitive name match. Null or unknown input returns NONE, never null.
     */
    @NonNull
    public static CouponDiscountType of(@Nullable String name) {
        // Scans values() in declaration order. Constant names are unique, so at most one can
        // match, and "rate" or "Rate" both give RATE.
        for (CouponDiscountType couponDiscountType : CouponDiscountType.values()) {
            if (StringUtils.equalsIgnoreCase(couponDiscountType.name(), name)) {
                return couponDiscountType;
            }
        }

        return NONE;
    }

    /**
     * For NONE this returns -1, not a drawable id.
     */
    @DrawableRes
    public int getDrawableRes() {
        return drawableRes;
    }

    @StringRes
    public int getStringRes() {
        return stringRes;
    }
}
