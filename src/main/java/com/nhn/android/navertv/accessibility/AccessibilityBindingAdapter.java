/*
 * Data-binding adapters for accessibility attributes set in layouts. integrateDescriptionOf merges
 * a source view's spoken text into a target view and marks the source not important for
 * accessibility. elementType installs a delegate that puts an element-type label in front of the
 * view's spoken text.
 */
package com.nhn.android.navertv.accessibility;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.utils.StringUtils;

public class AccessibilityBindingAdapter {

    @BindingAdapter(value = "integrateDescriptionOf")
    public static void integrateDescriptionOf(@NonNull View targetView, @NonNull View srcView) {
        // Both texts are read before anything changes. TextViews contribute their text, other
        // views their content description, and a missing text becomes "". The two are then joined
        // with a single space.
        CharSequence targetViewDescription = ContentDescriptionUtils.getViewDescription(targetView);
        CharSequence srcViewDescription = ContentDescriptionUtils.getViewDescription(srcView);

        srcView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        targetView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        targetView.setContentDescription(StringUtils.concatenate(targetViewDescription, " ", srcViewDescription));
    }

    @BindingAdapter(value = "elementType")
    public static void setElementType(@NonNull View view, @Nullable AccessibilityElementType accessibilityElementType) {
        // A null type leaves any delegate already on the view in place.
        if (accessibilityElementType == null) {
            return;
        }

        // Replaces any existing delegate. The label string is resolved now, at binding time.
        ViewCompat.setAccessibilityDelegate(view, AccessibilityPrefixDelegate.newInstance(accessibilityElementType.getDescription()));
    }
}
