/*
 * Plain constants with no data, in the order NONE, INIT, OPENED, FOLDED, CLOSED, ERROR.
 */
package com.naver.gfpsdk.model.type;

/**
 * The state of a non-linear (overlay) ad view.
 */
public enum NonLinearViewStatusType {
    NONE,
    INIT,
    OPENED,
    FOLDED,
    CLOSED,
    ERROR
}
