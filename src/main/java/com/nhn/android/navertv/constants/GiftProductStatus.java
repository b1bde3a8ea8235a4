/*
 * Gives each gift product state the resources for its date badge: background drawable, text color
 * and text size. Callers read the three getters together to style one badge. EXPIRED and UPCOMING
 * supply real resources, while IN_PROGRESS supplies none.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.nhn.android.navertv.R;

public enum GiftProductStatus {

    EXPIRED(R.drawable.shape_daily_free_gift_expired_circle,
            R.color.color_text_16,
            R.dimen.gift_date_badge_expired_text_size),
    UPCOMING(R.drawable.shape_daily_free_gift_upcoming_circle,
            R.color.color_brand_text_color,
            R.dimen.gift_date_badge_upcoming_text_size),
    /**
     * All three values are 0, which Android treats as no resource (ID_NULL), so IN_PROGRESS
     * getters return 0 rather than a usable resource ID.
     */
    IN_PROGRESS(0, 0, 0),
    ;

    @DrawableRes
    private final int giftDateBadgeBgRes;
    @ColorRes
    private final int giftDateBadgeTextColorRes;
    @DimenRes
    private final int giftDateBadgeTextSizeRes;

    GiftProductStatus(@DrawableRes int giftDateBadgeBgRes,
                      @ColorRes int giftDateBadgeTextColorRes,
                      @DimenRes int giftDateBadgeTextSizeRes) {
        this.giftDateBadgeBgRes = giftDateBadgeBgRes;
        this.giftDateBadgeTextColorRes = giftDateBadgeTextColorRes;
        this.giftDateBadgeTextSizeRes = giftDateBadgeTextSizeRes;
    }

    @DrawableRes
    public int getGiftDateBadgeBgRes() {
        return giftDateBadgeBgRes;
    }

    @ColorRes
    public int getGiftDateBadgeTextColorRes() {
        return giftDateBadgeTextColorRes;
    }

    @DimenRes
    public int getGiftDateBadgeTextSizeRes() {
        return giftDateBadgeTextSizeRes;
    }
}
