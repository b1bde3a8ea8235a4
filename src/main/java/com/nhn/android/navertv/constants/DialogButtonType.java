package com.nhn.android.navertv.constants;

/**
 * Which buttons a dialog shows. NONE shows no button.
 */
public enum DialogButtonType {
    /** 버튼 없음*/
    NONE,
    /** 우측 확인 한개만 */
    POSITIVE,
    /** 좌측 취소 1개만 */
    NEGATIVE,
    /** 좌측 취소 + 우측확인 2개 */
    NEGATIVE_AND_POSITIVE,
    /** 좌로 부터 좌측취소 + 가운데 확인 버튼 + 좌측버튼이 세개있는 것*/
    ALL,
}
