/*
 * Three quick-view states, with no data or behavior attached.
 */
package com.nhn.android.navertv.constants;

public enum QuickViewType {
    CHOICE,
    QUICK_VIEW,
    NOT_QUICK_VIEW
}
