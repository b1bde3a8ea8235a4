/*
 * Plain enum of three age categories, KOREAN, GLOBAL and JUVENILES, with no fields or methods.
 */
package com.nhn.android.navertv.constants;

public enum AgeType {
    KOREAN,
    GLOBAL,

    /**
     * 미성년자 타입
     */
    JUVENILES;

}
