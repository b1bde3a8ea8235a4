/*
 * Lists element kinds, each tied to a string resource. AccessibilityBindingAdapter turns a kind
 * into a spoken prefix.
 */
package com.nhn.android.navertv.base.accessibility;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.StringRes;

public enum AccessibilityElementType {
	BUTTON(R.string.element_type_button)
	, LINK(R.string.element_type_link)
	, VIEW_MORE(R.string.element_type_view_more)
	, FOLD(R.string.element_type_fold)
	, UNFOLD(R.string.element_type_unfold)
	, ID(R.string.element_type_id)
	, SEARCH_TEXT(R.string.element_type_search_text)
	, TAB(R.string.element_type_tab)
	, RATING(R.string.element_type_rating)
	, ALIGN(R.string.element_type_align)
	, SYNOPSIS(R.string.element_type_synopsis)
	, ORIGINAL_PRICE(R.string.element_type_original_price)
	, DISCOUNT_PRICE(R.string.element_type_discount_price)
	;

	/**
	 * A string resource id, resolved only when getDescription is called.
	 */
	@StringRes
	private final int descriptionId;

	AccessibilityElementType(@StringRes int descriptionId) {
		this.descriptionId = descriptionId;
	}

	/**
	 * Looks the string up on every call instead of caching it.
	 */
	public String getDescription() {
		return ResourceUtils.getString(descriptionId);
	}
}
