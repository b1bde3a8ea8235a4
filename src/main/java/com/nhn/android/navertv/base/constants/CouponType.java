/*
 * Builds the localized coupon summary text for a product from an owned-coupon summary, the current
 * purchase type and the media type. Each constant carries the string resource for its coupon
 * label. getCouponText picks the sale or rental counts and labels depending on whether the
 * purchase type is PURCHASE. It then fills one of two templates and, for broadcasting content,
 * appends an extra notice line.
 */
package com.nhn.android.navertv.base.constants;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.network.client.model.product.v2.usercontext.OwnedCouponSummary;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

public enum CouponType {
    /**
     * SALE and LENDING share the same label resource, as do SALE_SEASON and LENDING_SEASON, so the
     * purchase-type ternaries below currently resolve to identical text.
     */
    SALE(R.string.normal),
    SALE_SEASON(R.string.season),
    LENDING(R.string.normal),
    LENDING_SEASON(R.string.season);

    @StringRes
    private final int resId;

    CouponType(@StringRes int resId) {
        this.resId = resId;
    }

    @NonNull
    public static String getCouponText(@NonNull Context context, @Nullable OwnedCouponSummary ownedCouponSummary, PurchaseType currentPurchaseType, MediaType mediaType) {
        // A null summary yields an empty string, the same result as owning no coupons.
        if (ownedCouponSummary == null) {
            return "";
        }
        String couponDescription = "";
        int nCouponCount = ownedCouponSummary.getSaleCount();
        // Any purchase type other than PURCHASE, including null, reads the rental counts; the
        // season count below follows the same rule.
        if (currentPurchaseType != PurchaseType.PURCHASE) {
            nCouponCount = ownedCouponSummary.getRentCount();
        }
        int nPeriodCouponCount = ownedCouponSummary.getSaleSeasonCount();
        if (currentPurchaseType != PurchaseType.PURCHASE) {
            nPeriodCouponCount = ownedCouponSummary.getRentSeasonCount();
        }
        boolean hasCoupon = nCouponCount > 0;
        boolean hasPeriodCoupon = nPeriodCouponCount > 0;
        // If only season coupons exist, the single-coupon template gets the season label. If only
        // regular coupons exist, it gets the regular label. If both exist, the two-part template
        // is used. With none, the text stays empty. Example: PURCHASE with sale 2 and season 0
        // formats the single template with the SALE label and 2.
        if (!hasCoupon) {
            if (hasPeriodCoupon) {
                couponDescription = context.getString(R.string.usage_coupon_description_only_coupon, context.getString(currentPurchaseType == PurchaseType.PURCHASE ? SALE_SEASON.resId : LENDING_SEASON.resId), nPeriodCouponCount);
            }
        } else if (!hasPeriodCoupon) {
            couponDescription = context.getString(R.string.usage_coupon_description_only_coupon, context.getString(currentPurchaseType == PurchaseType.PURCHASE ? SALE.resId : LENDING.resId), nCouponCount);
        } else {
            couponDescription = context.getString(R.string.usage_coupon_description_all_coupon, context.getString(currentPurchaseType == PurchaseType.PURCHASE ? SALE.resId : LENDING.resId), nCouponCount
                    , context.getString(currentPurchaseType == PurchaseType.PURCHASE ? SALE_SEASON.resId : LENDING_SEASON.resId), nPeriodCouponCount);
        }
        // The notice is appended only when some text was built, so a broadcast with no coupons
        // still returns an empty string.
        if (StringUtils.isNotBlank(couponDescription)
                && mediaType == MediaType.BROADCASTING) {
            couponDescription = couponDescription + "\n" + ResourceUtils.getString(R.string.regular_coupons_not_use_for_season_purchase);
        }

        return couponDescription;
    }
}
