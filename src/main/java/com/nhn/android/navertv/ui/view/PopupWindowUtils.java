/*
 * Static helpers for popup windows. create builds a wrap-content, focusable popup that can be
 * dismissed by outside touches, and showAsDropDownFit shows that popup under an anchor view, or
 * above the anchor when it would not fit below.
 */
package com.nhn.android.navertv.ui.view;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

import com.nhn.android.navertv.utils.DisplayUtils;

public class PopupWindowUtils {
    private static final String TAG = "PopupWindowUtils";

    private PopupWindowUtils() {
    }

    public static PopupWindow create(@NonNull View contentView) {
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent, so only the content view is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        return popupWindow;
    }

    public static void showAsDropDownFit(@NonNull PopupWindow popupWindow, @NonNull View anchorView) {
        View contentView = popupWindow.getContentView();
        // With no content view there is nothing to measure, so it falls back to a plain drop-down.
        if (contentView == null) {
            popupWindow.showAsDropDown(anchorView);
            return;
        }

        Point screenSize = DisplayUtils.getRealSize(contentView.getContext());
        int[] location = new int[2];

        anchorView.getLocationInWindow(location);
        // Measure specs of 0 mean UNSPECIFIED, so the content reports its natural wrap-content
        // height for the fit test below.
        contentView.measure(0, 0);

        final int anchorBottom = location[1] + anchorView.getHeight();

        // Shows above the anchor when the content height plus one anchor height does not fit
        // below. Example: screen 2000, anchor top 1500, height 100: there are 400 pixels below. A
        // 350 content needs 450, so the popup is placed at y = 1500 - 350 = 1150.
        if (contentView.getMeasuredHeight() + anchorView.getHeight() >= screenSize.y - anchorBottom) {
            PopupWindowCompat.setOverlapAnchor(popupWindow, true);
            // The y value is the anchor top minus the content height, so the popup's bottom edge
            // lines up with the anchor's top.
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] - contentView.getMeasuredHeight());
        } else {
            popupWindow.showAsDropDown(anchorView);
        }
    }
}
