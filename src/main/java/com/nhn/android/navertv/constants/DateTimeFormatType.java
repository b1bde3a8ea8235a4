/*
 * Names the date and time format patterns, each carrying a pattern string that getPattern returns.
 */
package com.nhn.android.navertv.constants;

/**
 * 날짜/시간 포맷 정보
 */
public enum DateTimeFormatType {

    YYYY_DOT_MM_DOT_DD_DOT("yyyy.MM.dd."),
    MM_DOT_DD("MM.dd");

    private String pattern;

    DateTimeFormatType(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
