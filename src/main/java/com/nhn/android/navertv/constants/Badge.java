/*
 * Maps a home product's push icon string to a badge constant.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.utils.StringUtils;

public enum Badge {
    NVOD,
    EVENT,
    FREE,
    DISCOUNT,
    SALE,
    FREE_EPISODE,
    HOT,
    NEW,
    DEFAULT;

    /**
     * Matches on constant name while ignoring case, so "hot" gives HOT. A null product, a blank
     * icon or an unknown name all fall back to DEFAULT, and the string "default" also matches
     * DEFAULT.
     */
    public static Badge of(@Nullable HomeProduct homeProduct) {
        if (homeProduct == null) {
            return DEFAULT;
        }

        final String pushIcon = homeProduct.getPushIcon();
        if (StringUtils.isBlank(pushIcon)) {
            return DEFAULT;
        }

        for (Badge filter : Badge.values()) {
            if (StringUtils.equalsIgnoreCase(filter.name(), pushIcon)) {
                return filter;
            }
        }
        return DEFAULT;
    }
}
