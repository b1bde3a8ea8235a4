/*
 * Static helpers that read a view's spoken text and put icon descriptions in front of it.
 * getViewDescription is the shared reader, also used by AccessibilityBindingAdapter.
 * concatenateHeadDrawableDescription maps a drawable id through HeadDrawableType and writes "icon
 * text, view text" as the view's content description.
 */
package com.nhn.android.navertv.accessibility;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.utils.StringUtils;

public class ContentDescriptionUtils {

    private static void concatenateDescription(@NonNull View view, @Nullable CharSequence text) {
        // A blank or null prefix leaves the content description untouched. This is why
        // HeadDrawableType.UNSPECIFIED, whose description is null, causes no change.
        if (StringUtils.isBlank(text)) {
            return;
        }

        CharSequence viewText = getViewDescription(view);

        // On a TextView the text is read fresh each time, so the result is always "prefix, text".
        // On other views the description is read back, so each call adds another prefix in front.
        view.setContentDescription(StringUtils.concatenate(text, ", ", viewText));
    }

    public static void concatenateHeadDrawableDescription(@NonNull View view, @DrawableRes int drawableId) {
        // Ids with no match, including 0, give UNSPECIFIED, which makes the call change nothing.
        HeadDrawableType headDrawableType = HeadDrawableType.findTypeFromDrawableResId(drawableId);

        concatenateHeadDrawableDescription(view, headDrawableType.getDescription());
    }

    public static void concatenateHeadDrawableDescription(@NonNull View view, @Nullable CharSequence headDrawableDescription) {
        concatenateDescription(view, headDrawableDescription);
    }

    public static CharSequence getViewDescription(@NonNull View view) {
        CharSequence description = null;

        // TextViews are read by their text, so a content description already set on a TextView is
        // ignored here.
        if (isTextView(view)) {
            description = ((TextView)view).getText();
        } else {
            description = view.getContentDescription();
        }

        // Null or empty becomes "", so callers can concatenate without null checks.
        return StringUtils.isEmpty(description) ? "" : description;
    }

    private static boolean isTextView(@Nullable View view) {
        return view instanceof TextView;
    }

    private ContentDescriptionUtils() {
    }
}
