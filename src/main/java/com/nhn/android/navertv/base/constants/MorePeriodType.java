/*
 * Maps ranking period codes to display labels and ranking API parameters. of() resolves a code
 * case-insensitively and falls back to NONE; toText turns a constant into its localized label.
 */
package com.nhn.android.navertv.base.constants;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.StringUtils;

public enum MorePeriodType {

    /**
     * NONE holds -1 instead of a string resource, which is why toText returns early for it instead
     * of calling getString.
     */
    NONE("", -1, ""),
    REALTIME("", R.string.realtime, "REALTIME"),
    DAILY("MO_D", R.string.daily, "DAILY"),
    WEEKLY("MO_W", R.string.weekly, "WEEKLY");

    private final String code;
    private final int strResId;
    /**
     * periodType value of the ranking API (RankingApi.getRankingList).
     */
    private final String rankingParam;

    MorePeriodType(String code, int strResId, String rankingParam) {
        this.code = code;
        this.strResId = strResId;
        this.rankingParam = rankingParam;
    }

    public static MorePeriodType of(@NonNull String code) {
        // Constants are scanned in declaration order and the first match wins. Because NONE and
        // REALTIME share the same empty code, a code matching it always resolves to NONE, never
        // REALTIME.
        for (MorePeriodType morePeriodType : values()) {
            if (StringUtils.equalsIgnoreCase(morePeriodType.code, code)) {
                return morePeriodType;
            }
        }
        return NONE;
    }

    public static String toText(@Nullable Context context, @NonNull MorePeriodType morePeriodType) {
        // A null context also yields an empty string instead of throwing.
        if (context == null || morePeriodType == NONE) {
            return "";
        }
        return context.getString(morePeriodType.getStrResId());
    }

    /**
     * 서버 요청 데이터 용도
     */
    public String getCode() {
        return code;
    }

    public String getRankingParam() {
        return rankingParam;
    }

    /**
     * 텍스트 출력용
     */
    @StringRes
    public int getStrResId() {
        return strResId;
    }
}
