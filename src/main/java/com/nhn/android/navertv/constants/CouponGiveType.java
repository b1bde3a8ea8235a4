/*
 * How a coupon was issued: by an admin, automatically, or by download.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.StringUtils;

public enum CouponGiveType {
    /**
     * 어드민 발행
     */
    ADMIN,

    /**
     * 자동 부여
     */
    AUTO,

    /**
     * 다운로드 한 쿠폰
     */
    DOWNLOAD;

    /**
     * Matches constant names ignoring case, and returns null rather than a default when nothing
     * matches.
     */
    @Nullable
    public static CouponGiveType of(@Nullable String name) {
        for (CouponGiveType couponGiveType : CouponGiveType.values()) {
            if (StringUtils.equalsIgnoreCase(couponGiveType.name(), name)) {
                return couponGiveType;
            }
        }

        return null;
    }
}
