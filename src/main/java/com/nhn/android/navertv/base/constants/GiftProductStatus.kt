/*
 * Holds the background, text colour and text size resources for a gift's date badge in each gift
 * state. IN_PROGRESS sets all three to 0, which is not a valid resource id, so that state supplies
 * no badge resources to apply.
 */
package com.nhn.android.navertv.base.constants

import com.nhn.android.navertv.base.R
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

enum class GiftProductStatus(
    @DrawableRes val giftDateBadgeBgRes: Int,
    @ColorRes val giftDateBadgeTextColorRes: Int,
    @DimenRes val giftDateBadgeTextSizeRes: Int
) {
    EXPIRED(
        giftDateBadgeBgRes = R.drawable.shape_daily_free_gift_expired_circle,
        giftDateBadgeTextColorRes = R.color.color_text_16,
        giftDateBadgeTextSizeRes = R.dimen.gift_date_badge_expired_text_size,
    ),
    UPCOMING(
        giftDateBadgeBgRes = R.drawable.shape_daily_free_gift_upcoming_circle,
        giftDateBadgeTextColorRes = R.color.color_brand_text_color,
        giftDateBadgeTextSizeRes = R.dimen.gift_date_badge_upcoming_text_size,
    ),
    IN_PROGRESS(
        giftDateBadgeBgRes = 0,
        giftDateBadgeTextColorRes = 0,
        giftDateBadgeTextSizeRes = 0,
    );
}
