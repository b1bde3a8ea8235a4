/*
 * Static helpers that read a view's spoken description and prepend a prefix to it. The prefix is
 * either given directly or looked up from a head-icon drawable through HeadDrawableType.
 */
package com.nhn.android.navertv.base.accessibility;

import android.view.View;
import android.widget.TextView;

import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContentDescriptionUtils {

	/**
	 * The private constructor keeps the class from being instantiated.
	 */
	private ContentDescriptionUtils() {
		// utility class
	}

	private static boolean isTextView(@Nullable View view) {
		return view instanceof TextView;
	}

	/**
	 * For a TextView the visible text is the description; for other views it is the content
	 * description. An empty value comes back as "".
	 */
	public static CharSequence getViewDescription(@NonNull View view) {
		CharSequence description;
		if (isTextView(view)) {
			description = ((TextView) view).getText();
		} else {
			description = view.getContentDescription();
		}

		return StringUtils.isEmpty(description) ? "" : description;
	}

	private static void concatenateDescription(@NonNull View targetView, @Nullable CharSequence prefixDescription) {
		// A blank prefix leaves the view's description as it is.
		if (StringUtils.isBlank(prefixDescription)) {
			return;
		}

		CharSequence originDescription = getViewDescription(targetView);
		// For a TextView the result is the prefix plus its text, so "19" before "Title" gives "19,
		// Title", stored as the content description.
		targetView.setContentDescription(StringUtils.concatenate(prefixDescription, ", ", originDescription));
	}

	public static void concatenateHeadDrawableDescription(@NonNull View targetView, @DrawableRes int resId) {
		// An unknown drawable maps to UNSPECIFIED, whose null description makes the call a no-op.
		CharSequence headDrawableDescription = HeadDrawableType.findTypeFromDrawableResId(resId).getDescription();

		concatenateDescription(targetView, headDrawableDescription);
	}

	/**
	 * Goes straight to concatenateDescription with the caller's prefix, with no drawable lookup.
	 */
	public static void concatenateHeadDrawableDescription(@NonNull View targetView, @Nullable CharSequence prefix) {
		concatenateDescription(targetView, prefix);
	}
}
