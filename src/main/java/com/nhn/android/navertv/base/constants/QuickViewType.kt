/*
 * Enumerates three quick view states: choice, quick view and not quick view.
 */
package com.nhn.android.navertv.base.constants

enum class QuickViewType{
    CHOICE,
    QUICK_VIEW,
    NOT_QUICK_VIEW
}
