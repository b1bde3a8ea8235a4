/*
 * Names button combinations for dialogs; the enum carries no data or lookup.
 */
package com.nhn.android.navertv.base.constants

enum class DialogButtonType {
    NONE,
    POSITIVE,
    NEGATIVE,
    NEGATIVE_AND_POSITIVE,
    ALL;
}
