package com.nhn.android.navertv.constants;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.StringUtils;

/**
 * 방송 다시보기 회차 정렬 노출 옵션
 * - 최근 방송일 순 ( 내림차순 정렬 ) : defualt 회차가 찾아보기 제일 상단에 위치
 * - 첫 방송일 순 ( 오름차순 정렬 ) : 1 회차가 찾아보기 제일 상단에 위치
 */
public enum EpisodeOrderBy {

    RECENTLY("RECENTLY", "DESC"),  //ori : 최신 회차 (desc)
    FIRST("FIRST", "ASC"); // ori : 첫회차 (asc)

    private final String title;
    private final String sortParameter;

    EpisodeOrderBy(String title, String sortParameter) {
        this.title = title;
        this.sortParameter = sortParameter;
    }

    // 일치하는 값이 없으면 최신회차 순을 반환한다.
    public static EpisodeOrderBy of(@Nullable String name) {
        // Matches the title ignoring case, not the sort parameter. An unmatched value such as
        // "DESC" falls back to RECENTLY.
        for (EpisodeOrderBy sortType : values()) {
            if (StringUtils.equalsIgnoreCase(sortType.title, name)) {
                return sortType;
            }
        }
        return RECENTLY;
    }

    /**
     * "DESC" or "ASC", as sent in the request.
     */
    public String getSortParameter() {
        return sortParameter;
    }
}
