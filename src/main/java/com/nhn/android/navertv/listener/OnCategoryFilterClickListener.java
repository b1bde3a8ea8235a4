/*
 * Callback reporting which category sort order the user picked.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.constants.CategoryFilter;

public interface OnCategoryFilterClickListener {
    void onOrderTypeClick(CategoryFilter.OrderType orderType);
}
