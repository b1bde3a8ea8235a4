/*
 * Defines the two series episode orders, each with a menu label resource and the string sent as
 * the order parameter.
 */
package com.nhn.android.navertv.constants;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.utils.StringUtils;

/**
 * 시리즈 정렬 필드 값
 */
public enum  SeriesFilter {
    /**
     * DES is sent as "DESC", so the constant name and the parameter value differ.
     */
    DES(R.string.order_by_recently, "DESC"),        // 최신순정렬
    ASC(R.string.order_by_series, "ASC");     // 에피소드 순 정렬

    @StringRes
    private final int menuStringResId;
    private final String mcmsParam;

    SeriesFilter(@StringRes int menuStringResId, String mcmsParam){
        this.menuStringResId = menuStringResId;
        this.mcmsParam = mcmsParam;
    }

    /**
     * Matches the parameter string against "DESC" and "ASC". Any other value falls back to ASC,
     * the episode order, and never to DES.
     */
    @NonNull
    public static SeriesFilter of(String orderBy) {
        for (SeriesFilter filter : values()) {
            if(StringUtils.equals(filter.getMcmsParam(), orderBy)) {
                return filter;
            }
        }
        return ASC;
    }

    public String getMcmsParam() {
        return mcmsParam;
    }

    public int getMenuStringResId() {
        return menuStringResId;
    }

}
