/*
 * Lists element-type labels that AccessibilityBindingAdapter.setElementType hands to
 * AccessibilityPrefixDelegate as a spoken prefix. Each constant holds a string resource id, and
 * getDescription resolves it through ResourceUtils on every call.
 */
package com.nhn.android.navertv.accessibility;

import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

public enum AccessibilityElementType {
    BUTTON(R.string.element_type_button),
    LINK(R.string.element_type_link),
    VIEW_MORE(R.string.element_type_view_more),
    FOLD(R.string.element_type_fold),
    UNFOLD(R.string.element_type_unfold),
    ID(R.string.element_type_id),
    SEARCH_TEXT(R.string.element_type_search_text),
    TAB(R.string.element_type_tab),
    RATING(R.string.element_type_rating),
    ALIGN(R.string.element_type_align),
    SYNOPSIS(R.string.element_type_synopsis),
    ORIGINAL_PRICE(R.string.element_type_original_price),
    DISCOUNT_PRICE(R.string.element_type_discount_price),

    ;

    // R.string
    @StringRes
    private final int descriptionId;

    AccessibilityElementType(@StringRes int descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String getDescription() {
        return ResourceUtils.getString(descriptionId);
    }
}
