package com.nhn.android.navertv.base.ui.view;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.nhn.android.navertv.base.utils.DisplayUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * PopupWindow 관련 Utils
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class PopupWindowUtils {

    private static final String TAG = "PopupWindowUtils";

    private PopupWindowUtils() {

    }

    /**
     * PopupWindow 생성
     *
     * @param contentView 표시할 contentView
     * @return popupWindow
     */
    public static PopupWindow create(@NonNull View contentView) {
        // With a transparent background and outside touch enabled, touches outside the popup
        // dismiss it.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        return popupWindow;
    }

    // Returns null if the anchor is not attached to a window, and then nothing is shown. Also
    // returns null if there is no content view, after already showing the popup as a plain
    // drop-down. Callers must stop on null.
    @Nullable
    private static View getPopupWindowContentsView(@NonNull PopupWindow popupWindow, @NonNull View attachedView) {
        if (!attachedView.isAttachedToWindow()) {
            return null;
        }

        final View contentsView = popupWindow.getContentView();
        if (contentsView == null) {
            popupWindow.showAsDropDown(attachedView);
            return null;
        }

        return contentsView;
    }

    /**
     * PopupWindow 가 display 의 위 / 아래를 가리지 않도록 - 아래부분에 가릴 경우 위 쪽으로 offset 이동하여 표시
     *
     * @param popupWindow 표시할 popupWindow
     * @param attachedView popupWindow 의 anchor view
     */
    public static void showAsDropDownFit(@NonNull PopupWindow popupWindow, @NonNull View attachedView) {
        final View contentsView = getPopupWindowContentsView(popupWindow, attachedView);
        if (contentsView == null) {
            return;
        }

        Point displaySize = DisplayUtils.getRealSize(contentsView.getContext());

        int[] location = new int[2];
        attachedView.getLocationInWindow(location);

        // Measured with UNSPECIFIED so the height is the content's natural size before it is
        // placed.
        contentsView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Bottom edge of the anchor in window coordinates.
        int totalHeight = location[1] + attachedView.getHeight();

        // If popup height plus anchor height does not fit below the anchor, the popup is moved up
        // by its own height, above the anchor. Example: display 2000, anchor top 1500, height 100
        // gives 400 below. 350 + 100 >= 400, so y = 1500 - 350 = 1150.
        if (contentsView.getMeasuredHeight() + attachedView.getHeight() >= displaySize.y - totalHeight) {
            PopupWindowCompat.setOverlapAnchor(popupWindow, true);
            popupWindow.showAtLocation(attachedView, Gravity.NO_GRAVITY, location[0], (location[1] - contentsView.getMeasuredHeight()));
        } else {
            popupWindow.showAsDropDown(attachedView);
        }
    }

    /**
     * PopupWindow 가 display 의 위 / 아래를 가리지 않도록 - 아래부분에 가릴 경우 위 쪽으로 offset 이동하여 표시
     *
     * @param popupWindow 표시할 popupWindow
     * @param anchorView popupWindow 의 anchor view
     * @param xOffset x offset
     * @param yOffset y offset
     */
    public static void showAsDropDownFitWithOffset(@NonNull PopupWindow popupWindow, @NonNull View anchorView,
                                                   int xOffset, int yOffset) {

        final View contentsView = getPopupWindowContentsView(popupWindow, anchorView);
        if (contentsView == null) {
            return;
        }

        Point displaySize = DisplayUtils.getRealSize(contentsView.getContext());

        int[] location = new int[2];
        anchorView.getLocationInWindow(location);

        contentsView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // x subtracts xOffset while y adds it: anchor at (300, 800) with offsets (20, 40) shows at
        // (280, 840).
        int x = location[0] - xOffset;
        int y = location[1] + yOffset;

        // The fit check uses the offset y, but the moved-up position uses the anchor's x and top:
        // location[1] - (display height - y).
        if (contentsView.getMeasuredHeight() + anchorView.getHeight() >= displaySize.y - y) {
            PopupWindowCompat.setOverlapAnchor(popupWindow, true);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], (location[1] - (displaySize.y - y)));
        } else {
            PopupWindowCompat.setOverlapAnchor(popupWindow, true);
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
        }
    }
}
