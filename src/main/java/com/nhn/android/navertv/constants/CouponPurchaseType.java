/*
 * Purchase types a coupon allows, each tied to a label string resource.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

/**
 * 구매 가능 타입
 *
 */
public enum CouponPurchaseType {
    WHOLE(R.string.coupon_purchase_type_whole),
    RENT(R.string.coupon_purchase_type_rent),
    BUY(R.string.coupon_purchase_type_buy);

    @StringRes
    private final int stringRes;

    CouponPurchaseType(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    /**
     * Looks up the label through ResourceUtils on every call rather than caching it.
     */
    public String getName() {
        return ResourceUtils.getString(stringRes);
    }
}
