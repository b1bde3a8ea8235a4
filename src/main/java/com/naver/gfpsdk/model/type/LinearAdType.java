/*
 * Three fixed positions; the constants carry no time offset of their own.
 */
package com.naver.gfpsdk.model.type;

/**
 * Where a linear video ad plays against the content.
 */
public enum LinearAdType {
    PRE_ROLL,
    MID_ROLL,
    POST_ROLL
}
