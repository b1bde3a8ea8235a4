/*
 * Data-binding adapters for accessibility. One merges a source view's spoken text into a target
 * view and hides the source. The other installs a delegate that prefixes a view's announcement
 * with an element-type label.
 */
package com.nhn.android.navertv.base.accessibility;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccessibilityBindingAdapter {
	@BindingAdapter(value = {"integrateDescriptionOf"})
	public static void integrateDescriptionOf(@NonNull View targetView, @NonNull View sourceView) {
		// Both descriptions are read before the importance flags change, using text for TextViews
		// and content description otherwise.
		CharSequence targetDescription = ContentDescriptionUtils.getViewDescription(targetView);
		CharSequence sourceDescription = ContentDescriptionUtils.getViewDescription(sourceView);

		// The source is hidden from accessibility services, so its text is heard only once, as
		// part of the target.
		sourceView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
		targetView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
		targetView.setContentDescription(StringUtils.concatenate(targetDescription, " ", sourceDescription));
	}

	@BindingAdapter("elementType")
	public static void setElementType(@NonNull View view, @Nullable AccessibilityElementType type) {
		// A null type leaves any existing delegate untouched.
		if (type == null) {
			return;
		}

		ViewCompat.setAccessibilityDelegate(view, AccessibilityPrefixDelegate.newInstance(type.getDescription()));
	}
}
