package com.nhn.android.navertv.base.constants

/** 나이 제한 */
enum class AgeType {

    /** 한국에서 적용되는 나이 제한 */
    KOREAN,

    /** 글로벌에서 적용되는 나이 제한 */
    GLOBAL,

    /** 한국에서 적용되는 청소년 사용 가능 제한 */
    JUVENILES;
}
