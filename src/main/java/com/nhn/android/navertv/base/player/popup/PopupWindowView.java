/*
 * Shows a floating overlay window through WindowManager that can be moved and resized by touch,
 * and hosts child views inside it. The constructor works out display size, the width-to-height
 * ratio and minimum size, then builds layout params and adds the window at once. The first finger
 * drags the window inside the display bounds. A second finger pinch-resizes it between the minimum
 * size and the display size, and listeners receive the new size as fractions of the display. Every
 * change to windowLayoutParams reaches the screen only through updateWindowViewLayout, and
 * rebuilding the params resets size and position to the initial corner placement.
 */
package com.nhn.android.navertv.base.player.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewPopupWindowBinding;
import com.nhn.android.navertv.base.listener.BaseEventDispatcher;
import com.nhn.android.navertv.base.player.constants.FullScreenMode;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.core.math.MathUtils;

@SuppressLint("ViewConstructor")
public class PopupWindowView extends ConstraintLayout {

    public static final String TAG = PopupWindowView.class.getSimpleName();

    public static final float DEFAULT_ASPECT_RATIO = 1.777f;

    /**
     * Multiplies the averaged span change during a pinch; if both spans grow by 10 px in one move,
     * the width grows by 12 px.
     */
    private static final float RESIZE_SCALE_FACTOR = 1.2f;
    /**
     * Tolerance for setAspectRatio: going from 1.777 to 1.78 differs by 0.003, which is not above
     * 0.01, so the window is left unchanged.
     */
    private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    /**
     * Applied when the params are created and by keepScreenOn; FLAG_NOT_FOCUSABLE is in this set,
     * which is why keepScreenOff puts it back after clearing the set.
     */
    private static final int POPUP_WINDOW_ACTIVATION_FLAGS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;

    private final ViewPopupWindowBinding binding;

    private int displayWidth;
    private int displayHeight;
    /**
     * windowRatio is width divided by height and turns any width into a height; aspectRatio is the
     * last accepted requested ratio.
     */
    private float windowRatio;
    private float aspectRatio;

    /**
     * Lower bounds for pinch resizing, set by initDisplayProperties from the full-screen mode's
     * minimum width ratio.
     */
    private int minWindowWidth;
    private int minWindowHeight;

    private final FullScreenMode fullScreenMode;
    private final WindowManager windowManager;
    private WindowManager.LayoutParams windowLayoutParams;

    private final Listener.EventDispatcher eventDispatcher;

    private enum Gesture {
        IDLE, DRAG, SCALE
    }

    /**
     * Distance between pointers 0 and 1, overwritten on each scaling move so every move applies
     * only the change since the previous move.
     */
    private float initialSpanX;
    private float initialSpanY;

    private float initialRawX;
    private float initialRawY;

    private int initialWindowX;
    private int initialWindowY;

    /**
     * Remembered so that createWindowLayoutParams, which builds fresh flags, applies FLAG_SECURE
     * again after a rebuild.
     */
    private boolean isSecure = false;

    private Gesture gesture = Gesture.IDLE;

    public PopupWindowView(Context context, float aspectRatio, @NonNull FullScreenMode fullScreenMode) {
        super(context);
        // In the layout editor only the layout is inflated; the final fields still need a value
        // before the early return.
        if (isInEditMode()) {
            inflate(getContext(), R.layout.view_popup_window, this);

            binding = null;
            windowManager = null;
            windowLayoutParams = null;
            eventDispatcher = null;
            this.fullScreenMode = FullScreenMode.EXPAND;

            return;
        }

        this.fullScreenMode = fullScreenMode;

        eventDispatcher = new Listener.EventDispatcher();

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_popup_window,
                this, true);

        // initDisplayProperties has to run before createWindowLayoutParams, because that method
        // reads displayWidth, displayHeight and windowRatio.
        this.aspectRatio = aspectRatio <= 0 ? DEFAULT_ASPECT_RATIO : aspectRatio;
        initDisplayProperties(this.aspectRatio);

        windowLayoutParams = createWindowLayoutParams();
        windowManager.addView(this, windowLayoutParams);
    }

    public void addListener(Listener listener) {
        eventDispatcher.addListener(listener);
    }

    public void addViewInPopupWindow(View view, ViewGroup.LayoutParams layoutParams) {
        binding.popupContainer.addView(view, layoutParams);
    }

    /**
     * Reports the scale the window would have at its minimum size, without resizing the window
     * itself.
     */
    public void adjustChildViewToFitMinimumWindow() {
        adjustChildViewToFitWindow(minWindowWidth, minWindowHeight, displayWidth, displayHeight);
    }

    public WindowManager.LayoutParams createWindowLayoutParams() {
        // TYPE_APPLICATION_OVERLAY is used from API 26 on; older versions get TYPE_PHONE.
        final int layoutFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

        // With displayWidth 1080, an init ratio of 0.5 and windowRatio 1.777, width is 540 and
        // height is (int) 303.88 = 303.
        final int width = (int) (displayWidth * fullScreenMode.getPopupPlayerWindowInitWidthRatio());
        final int height = (int) (width / windowRatio);

        int flags = POPUP_WINDOW_ACTIVATION_FLAGS;
        if (isSecure) {
            flags |= WindowManager.LayoutParams.FLAG_SECURE;
        }

        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                width,
                height,
                layoutFlag,
                flags,
                PixelFormat.TRANSLUCENT);

        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.dimAmount = 0;

        // With gravity TOP|START, x and y are offsets from that corner, so the window ends one
        // margin short of the display's width and height.
        layoutParams.x = displayWidth - width
                - ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.popup_player_window_end_margin);
        layoutParams.y = displayHeight - height
                - ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.popup_player_window_bottom_margin);

        return layoutParams;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The masked action strips the pointer index, so the second finger is seen as
        // ACTION_POINTER_DOWN.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                initialWindowX = windowLayoutParams.x;
                initialWindowY = windowLayoutParams.y;

                // Raw screen coordinates are used because the window moves under the finger, and
                // view-local coordinates would move with it.
                initialRawX = ev.getRawX();
                initialRawY = ev.getRawY();

                gesture = Gesture.DRAG;

                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // Only pointers 0 and 1 count; a third finger only resets the starting spans.
                initialSpanX = Math.abs(ev.getX(0) - ev.getX(1));
                initialSpanY = Math.abs(ev.getY(0) - ev.getY(1));

                gesture = Gesture.SCALE;

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (gesture == Gesture.DRAG) {
                    // The position is clamped to keep the whole window on screen: with display
                    // 1080, width 540 and start x 400, a 300 px drag gives 700, which is clamped
                    // to 540.
                    windowLayoutParams.x = (int) Math.max(0,
                            Math.min(displayWidth - windowLayoutParams.width,
                                    initialWindowX + (ev.getRawX() - initialRawX)));
                    windowLayoutParams.y = (int) Math.max(0,
                            Math.min(displayHeight - windowLayoutParams.height,
                                    initialWindowY + (ev.getRawY() - initialRawY)));

                    updateWindowViewLayout();
                } else if (gesture == Gesture.SCALE) {
                    final float finalSpanX = Math.abs(ev.getX(0) - ev.getX(1));
                    final float finalSpanY = Math.abs(ev.getY(0) - ev.getY(1));

                    final float deltaX = finalSpanX - initialSpanX;
                    final float deltaY = finalSpanY - initialSpanY;

                    initialSpanX = finalSpanX;
                    initialSpanY = finalSpanY;

                    final float scaleBy = (deltaX + deltaY) / 2 * RESIZE_SCALE_FACTOR;

                    final int prevWidth = windowLayoutParams.width;
                    // Once the window is as wide as the display it may only shrink; further growth
                    // is ignored.
                    if (prevWidth >= displayWidth && scaleBy >= 0) {
                        break;
                    }

                    // Starting from width 540, scaleBy 12 gives 552, and the height becomes
                    // (int)(552 / 1.777) = 310; each result is clamped between the minimum and the
                    // display size.
                    windowLayoutParams.width = (int) MathUtils.clamp(prevWidth + scaleBy, minWindowWidth,
                            displayWidth);
                    windowLayoutParams.height = (int) MathUtils.clamp(windowLayoutParams.width / windowRatio,
                            minWindowHeight, displayHeight);

                    // Listeners hear the new scale before the window manager applies the new size.
                    adjustChildViewToFitWindow(windowLayoutParams, displayWidth, displayHeight);

                    updateWindowViewLayout();
                }

                break;
            }

            default: {
                // Up, cancel, pointer-up and every other action end the gesture, so lifting one
                // finger of a pinch stops all movement until the next ACTION_DOWN.
                gesture = Gesture.IDLE;
            }

        }

        // The event is still passed to the children, so views inside the popup get touches even
        // during a drag or pinch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Adds the activation flags to the window so the screen stays on.
     * */
    public void keepScreenOn() {
        windowLayoutParams.flags |= POPUP_WINDOW_ACTIVATION_FLAGS;
        updateWindowViewLayout();
    }

    /**
     * Clears the activation flags, keeping the window not focusable.
     * */
    public void keepScreenOff() {
        windowLayoutParams.flags &= ~POPUP_WINDOW_ACTIVATION_FLAGS;
        // The line above clears FLAG_NOT_FOCUSABLE along with the rest of the set, so it is added
        // back here.
        windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        updateWindowViewLayout();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Reads the raw display size without the rotation swap that getDisplaySizeByRotation
        // applies.
        final Point newDisplaySize = DisplayUtils.getSize(getContext());

        displayWidth = newDisplaySize.x;
        displayHeight = newDisplaySize.y;

        // Only acts when the window is wider than the new display, for example width 1500 on a
        // display now 1080 wide; the params are then rebuilt, which overrides the two assignments
        // below and restores the initial size and corner position.
        if (windowLayoutParams.width > displayWidth) {
            windowLayoutParams.width = displayWidth;
            windowLayoutParams.height = (int) (windowLayoutParams.width / windowRatio);

            initDisplayProperties(aspectRatio > 0 ? aspectRatio : DEFAULT_ASPECT_RATIO);

            windowLayoutParams = createWindowLayoutParams();

            adjustChildViewToFitWindow(windowLayoutParams, displayWidth, displayHeight);

            updateWindowViewLayout();
        }
    }

    public void release() {
        windowManager.removeView(this);
    }

    /**
     * Ratios that are not positive or are within tolerance are ignored; an accepted ratio rebuilds
     * the params, so the window returns to its initial size and position.
     */
    public void setAspectRatio(float aspectRatio) {
        if (!shouldChangeWindowView(aspectRatio)) {
            return;
        }

        this.aspectRatio = aspectRatio;
        initDisplayProperties(this.aspectRatio);

        windowLayoutParams = createWindowLayoutParams();

        adjustChildViewToFitWindow(windowLayoutParams, displayWidth, displayHeight);

        updateWindowViewLayout();
    }

    /**
     * Updates the live flags at once and stores the choice for later rebuilds.
     */
    public void setSecure(boolean isSecure) {
        if (isSecure) {
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        } else {
            windowLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_SECURE;
        }

        this.isSecure = isSecure;
        updateWindowViewLayout();
    }

    /**
     * Works out the display size, windowRatio and minimum size; callers must run it before
     * createWindowLayoutParams.
     */
    public void initDisplayProperties(float aspectRatio) {
        final Point size = getDisplaySizeByRotation();

        displayWidth = size.x;
        displayHeight = size.y;

        windowRatio = getWindowRatio(aspectRatio, size);

        // With display 1080 and a minimum width ratio of 0.3, the minimum width is 324 and, at
        // windowRatio 1.777, the minimum height is 182.
        minWindowWidth = (int) (displayWidth * fullScreenMode.getPopupPlayerWindowMinWidthRatio());
        minWindowHeight = (int) (minWindowWidth / windowRatio);
    }

    private Point getDisplaySizeByRotation() {
        final Point size = DisplayUtils.getSize(getContext());

        final int rotation = DisplayUtils.getRotation(getContext());
        // At rotation 90 or 270, a size of 2220x1080 is swapped to 1080x2220; a size already
        // taller than wide is left as it is.
        final boolean isVerticalRotation = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        if (isVerticalRotation && size.x > size.y) {
            int temp = size.x;
            size.x = size.y;
            size.y = temp;
        }

        return size;
    }

    private float getPopupWindowScaleValue(int popupWindowSize, int displaySize) {
        // The fraction is capped at 1; for example 540 / 1080 gives 0.5.
        return Math.min(1.0f, (float) popupWindowSize / displaySize);
    }

    private float getWindowRatio(float aspectRatio, Point size) {
        // A ratio that is not positive falls back to the display's own width over height.
        return aspectRatio <= 0 ? (float) size.x / size.y : aspectRatio;
    }

    /**
     * Only a positive ratio that differs from the current one by more than the allowed
     * deformation fraction changes the window.
     * */
    private boolean shouldChangeWindowView(float aspectRatio) {
        return aspectRatio > 0 && (Math.abs(this.aspectRatio - aspectRatio)) > MAX_ASPECT_RATIO_DEFORMATION_FRACTION;
    }

    private void adjustChildViewToFitWindow(@NonNull WindowManager.LayoutParams layoutParams,
                                            int displayWidth, int displayHeight) {
        adjustChildViewToFitWindow(layoutParams.width, layoutParams.height, displayWidth, displayHeight);
    }

    private void adjustChildViewToFitWindow(int layoutParamsWidth, int layoutParamsHeight,
                                            int displayWidth, int displayHeight) {
        final float childViewScaleX = getPopupWindowScaleValue(layoutParamsWidth, displayWidth);
        final float childViewScaleY = getPopupWindowScaleValue(layoutParamsHeight, displayHeight);

        // The mode's minimum width ratio is sent along with the two scale fractions.
        eventDispatcher.dispatchPopupWindowSizeChanged(childViewScaleX, childViewScaleY,
                fullScreenMode.getPopupPlayerWindowMinWidthRatio());
    }

    /**
     * Changes to windowLayoutParams have no effect on screen until this call hands them to the
     * window manager.
     */
    private void updateWindowViewLayout() {
        windowManager.updateViewLayout(this, windowLayoutParams);
    }

    public interface Listener {

        void onPopupWindowSizeChanged(float scaleX, float scaleY, float popupWindowMinWidthRatio);

        final class EventDispatcher extends BaseEventDispatcher<Listener> {

            public void dispatchPopupWindowSizeChanged(float scaleX, float scaleY, float popupWindowMinWidthRatio) {
                // Passes the three values to each listener through the base dispatcher's
                // dispatchAll.
                dispatchAll(listener -> listener.onPopupWindowSizeChanged(scaleX, scaleY, popupWindowMinWidthRatio));
            }

        }

    }

}
