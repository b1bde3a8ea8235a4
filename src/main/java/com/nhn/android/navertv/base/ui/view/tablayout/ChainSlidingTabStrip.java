/*
 * A ConstraintLayout that lays its child tab views out as a horizontal chain and draws a selection
 * indicator bar along its bottom edge. Inflating, adding or removing a child, or changing the
 * chain style rebuilds the chain from a ConstraintSet cloned from the current constraints. The
 * bar's edges live in indicatorLeft and indicatorRight and change only through
 * setIndicatorPosition, which requests a redraw. Those edges come from selectedPosition plus
 * selectionOffset, or from a ValueAnimator running between the old and target edges. onLayout
 * recomputes them after each layout, and restarts a running animation with the time it has left.
 */
package com.nhn.android.navertv.base.ui.view.tablayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

class ChainSlidingTabStrip extends ConstraintLayout {
    /**
     * Fraction of the way from the selected tab toward the next one; only values above zero move
     * the indicator off the selected tab.
     */
    float selectionOffset;
    /**
     * -1 means nothing is selected; getChildAt(-1) returns null, so the indicator is hidden.
     */
    int selectedPosition = -1;

    private final ChainTabLayout chainTabLayout;
    private final Paint selectedIndicatorPaint;

    /**
     * Last direction seen by onRtlPropertiesChanged; starting at -1 makes the first call count as
     * a change.
     */
    private int layoutDirection = -1;
    private int tabChainStyle;
    private int selectedIndicatorHeight;

    /**
     * -1 marks "no indicator"; drawIndicator paints only when left is at least 0 and right lies
     * past left.
     */
    private int indicatorLeft = -1;
    private int indicatorRight = -1;

    private ValueAnimator indicatorAnimator;

    ChainSlidingTabStrip(ChainTabLayout chainTabLayout, Context context) {
        super(context);

        this.chainTabLayout = chainTabLayout;

        // ViewGroups skip their own drawing by default; clearing the flag lets the draw override,
        // and so drawIndicator, run.
        setWillNotDraw(false);

        selectedIndicatorPaint = new Paint();
    }

    /**
     * Links the first tab to the parent's start and the last to the parent's end, with the tabs
     * chained in between. A null weights array applies no weights, and tabChainStyle is passed on
     * as the chain style.
     */
    private void applyChain(@NonNull ConstraintSet set, @NonNull int[] tabIds, @Nullable float[] weights) {
        set.createHorizontalChainRtl(ConstraintSet.PARENT_ID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, tabIds, weights, tabChainStyle);
    }

    private void applyHorizontalChain() {
        View firstTab = getChildAt(0);
        View lastTab = getChildAt(getChildCount() - 1);
        int[] tabIds = getViewIds();

        // With fewer than two children nothing is rebuilt, so a single tab keeps whatever
        // constraints it already had.
        if (firstTab == null || lastTab == null || tabIds.length < 2) return;

        ConstraintSet set = new ConstraintSet();
        // Cloning keeps the children's existing constraints, so only the widths and chain links
        // set below are replaced.
        set.clone(this);

        int tabMaxWidth = findTabMaxWidth();

        // A shared width applies only when tabWidthSame is set and some tab has been measured;
        // otherwise WRAP_CONTENT is passed for every tab. Example: measured widths 80, 120 and 95 give 120
        // for all three.
        tabMaxWidth = chainTabLayout.tabWidthSame && tabMaxWidth > 0 ? tabMaxWidth : ConstraintSet.WRAP_CONTENT;

        switch (tabChainStyle) {
            case ChainTabLayout.CHAIN_SPREAD:
            case ChainTabLayout.CHAIN_SPREAD_INSIDE:
            case ChainTabLayout.CHAIN_PACKED:
                applyWidth(set, tabIds, tabMaxWidth);
                applyChain(set, tabIds, null);
                break;
            case ChainTabLayout.CHAIN_WEIGHTED:
                // Equal weights with zero width spread the tabs over the whole strip
                applyWidth(set, tabIds, ConstraintSet.MATCH_CONSTRAINT);
                applyChain(set, tabIds, getViewWeights());
                break;
            // For an unknown style, removing each tab's END link after chaining leaves only the
            // start links. The tabs then sit one after another from the start edge, with nothing
            // spreading them.
            default:
                applyWidth(set, tabIds, tabMaxWidth);
                applyChain(set, tabIds, null);
                clearChain(set, tabIds);
                break;
        }

        // Writes the rebuilt constraints back into the children's layout params.
        set.applyTo(this);
    }

    private void applyWidth(@NonNull ConstraintSet set, @NonNull int[] tabIds, int width) {
        for (int tabId : tabIds) {
            set.constrainWidth(tabId, width);
        }
    }

    private void clearChain(@NonNull ConstraintSet set, @NonNull int[] tabIds) {
        for (int tabId : tabIds) {
            set.clear(tabId, ConstraintSet.END);
        }
    }

    /**
     * The bar spans the strip's bottom selectedIndicatorHeight pixels. Example: a view height of
     * 200 and an indicator height of 6 give a rect from y 194 to 200.
     */
    private void drawIndicator(Canvas canvas) {
        if (indicatorLeft >= 0 && indicatorRight > indicatorLeft) {
            canvas.drawRect(indicatorLeft, getHeight() - selectedIndicatorHeight, indicatorRight, getHeight(), selectedIndicatorPaint);
        }
    }

    /**
     * Returns null unless the owning layout has indicateTextOnly set and the tab is a
     * ChainTabView. Otherwise it returns the first TextView child whose tag is the content-text
     * tag constant.
     */
    @Nullable
    private TextView findContentTextView(View tabView) {
        if (!chainTabLayout.indicateTextOnly 
                || !(tabView instanceof ChainTabView)) {
            return null;
        }

        ChainTabView tabViewGroup = (ChainTabView) tabView;

        for (int i = 0; i < tabViewGroup.getChildCount(); i++) {
            View childView = tabViewGroup.getChildAt(i);
            if (childView instanceof TextView
                    && childView.getTag() == ChainTabLayout.TAG_FOR_CONTENT_TEXT_VIEW) {
                return (TextView) childView;
            }
        }

        return null;
    }

    /**
     * Returns 0 when there are no children or none has been measured yet.
     */
    private int findTabMaxWidth() {
        int tabMaxWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            tabMaxWidth = Math.max(tabMaxWidth, getChildAt(i).getMeasuredWidth());
        }
        return tabMaxWidth;
    }

    /**
     * The text view's left is relative to its tab, so it is offset by the tab's left. Example: tab
     * left 100 and text left 12 give 112.
     */
    private int getIndicatorLeft(@NonNull View tabView) {
        TextView contentTextView = findContentTextView(tabView);
        int indicatorLeft = tabView.getLeft();
        return contentTextView != null ? indicatorLeft + contentTextView.getLeft() : indicatorLeft;
    }

    /**
     * Same offsetting as the left edge. Example: tab left 100 and text right 88 give 188.
     */
    private int getIndicatorRight(@NonNull View tabView) {
        TextView contentTextView = findContentTextView(tabView);
        return contentTextView == null ? tabView.getRight() : tabView.getLeft() + contentTextView.getRight();
    }

    @NonNull
    private int[] getViewIds() {
        int childCnt = getChildCount();
        int[] tabIds = new int[childCnt];
        for (int i = 0; i < childCnt; i++) {
            tabIds[i] = getChildAt(i).getId();
        }
        return tabIds;
    }

    @NonNull
    private float[] getViewWeights() {
        int childCnt = getChildCount();
        float[] weights = new float[childCnt];
        for (int i = 0; i < childCnt; i++) {
            // Every tab gets an equal weight of 1.
            weights[i] = 1;
        }
        return weights;
    }

    private boolean isIndicatorAnimationActive() {
        return indicatorAnimator != null && indicatorAnimator.isRunning();
    }

    /**
     * Interpolates between the selected tab and the next one. Example: selected edges 40–100, next
     * edges 100–180 and offset 0.25 give left 0.25·100+0.75·40=55 and right 0.25·180+0.75·100=120.
     * The int cast truncates.
     */
    private void updateIndicatorPosition() {
        int indicatorLeft, indicatorRight;

        final View selectedTitle = getChildAt(selectedPosition);

        // A tab with zero width has not been laid out yet, so its edges mean nothing and the
        // indicator is hidden.
        if (selectedTitle != null && selectedTitle.getWidth() > 0) {
            indicatorLeft = getIndicatorLeft(selectedTitle);
            indicatorRight = getIndicatorRight(selectedTitle);

            // The last tab has no next tab, so any offset is ignored there.
            if (selectionOffset > 0f && selectedPosition < getChildCount() - 1) {
                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);

                int nextTitleLeft = getIndicatorLeft(nextTitle);
                int nextTitleRight = getIndicatorRight(nextTitle);

                indicatorLeft = (int) (selectionOffset * nextTitleLeft + (1.0f - selectionOffset) * indicatorLeft);
                indicatorRight = (int) (selectionOffset * nextTitleRight + (1.0f - selectionOffset) * indicatorRight);
            }
        } else {
            indicatorLeft = indicatorRight = -1;
        }

        setIndicatorPosition(indicatorLeft, indicatorRight);
    }

    /**
     * Cancels a running animation, then slides the edges from where they are now to the target
     * tab's edges. selectedPosition and selectionOffset are set only when the animation ends.
     */
    void animateIndicatorToPosition(final int position, int duration) {
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            indicatorAnimator.cancel();
        }

        final View targetView = getChildAt(position);
        if (targetView == null) {
            // No tab at this position; update the indicator without animating
            updateIndicatorPosition();
            return;
        }

        final int targetLeft = getIndicatorLeft(targetView);
        final int targetRight = getIndicatorRight(targetView);

        // Starting from the current fields lets a new animation continue from a partly moved
        // indicator.
        final int startLeft = indicatorLeft;
        final int startRight = indicatorRight;

        // When the edges already match, no animator starts and selectedPosition is left unchanged.
        if (startLeft != targetLeft || startRight != targetRight) {
            ValueAnimator titleAnimator = indicatorAnimator = new ValueAnimator();
            titleAnimator.setInterpolator(ChainTabLayout.DEFAULT_INTERPOLATOR);
            titleAnimator.setDuration(duration);
            titleAnimator.setFloatValues(0, 1);
            titleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // Linear step between edges. Example: start 40, target 200 and fraction 0.5
                    // give 120.
                    final float fraction = animator.getAnimatedFraction();
                    setIndicatorPosition((int) getLerpValue(startLeft, targetLeft, fraction),
                            (int) getLerpValue(startRight, targetRight, fraction));
                }

                private float getLerpValue(float start, float end, float fraction) {
                    return start + (fraction * (end - start));
                }
            });
            titleAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    selectedPosition = position;
                    selectionOffset = 0f;
                }
            });
            titleAnimator.start();
        }
    }

    /**
     * True as soon as any child has zero or negative width. With no children it returns false.
     */
    boolean childrenNeedLayout() {
        for (int i = 0, z = getChildCount(); i < z; i++) {
            final View child = getChildAt(i);
            if (child.getWidth() <= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after super.draw, so the bar lies over the tabs.
        drawIndicator(canvas);
    }

    float getIndicatorPosition() {
        // Example: position 2 with offset 0.5 gives 2.5.
        return selectedPosition + selectionOffset;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Chains the children declared in XML once inflation has finished.
        applyHorizontalChain();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Child positions may have moved, so a running animation is restarted toward
        // selectedPosition for its remaining share of time. Example: 300 ms at fraction 0.4
        // restarts with 180 ms.
        if (isIndicatorAnimationActive()) {
            indicatorAnimator.cancel();

            final long duration = indicatorAnimator.getDuration();
            animateIndicatorToPosition(selectedPosition, Math.round((1f - indicatorAnimator.getAnimatedFraction()) * duration));
        } else {
            updateIndicatorPosition();
        }
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);

        // Below API 23, a change of layout direction triggers a new layout, and the field records
        // the new direction so repeats are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && this.layoutDirection != layoutDirection) {
            requestLayout();
            this.layoutDirection = layoutDirection;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // ConstraintSet refers to views by id, so every child needs one before it is chained.
        if (child.getId() == View.NO_ID) {
            child.setId(View.generateViewId());
        }

        applyHorizontalChain();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        applyHorizontalChain();
    }

    void setIndicatorPosition(int left, int right) {
        // A redraw is scheduled for the next frame only when an edge actually changes.
        if (left != indicatorLeft || right != indicatorRight) {
            indicatorLeft = left;
            indicatorRight = right;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Cancels any animation first so its updates cannot overwrite the position set here. Example:
     * position 1 with offset 0.3 places the bar 30% of the way toward tab 2.
     */
    void setIndicatorPositionFromTabPosition(int position, float positionOffset) {
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            indicatorAnimator.cancel();
        }

        selectedPosition = position;
        selectionOffset = positionOffset;
        updateIndicatorPosition();
    }

    void setSelectedIndicatorColor(int color) {
        // Redraws only when the color differs.
        if (selectedIndicatorPaint.getColor() != color) {
            selectedIndicatorPaint.setColor(color);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    void setSelectedIndicatorHeight(int height) {
        // Redraws only when the height differs.
        if (selectedIndicatorHeight != height) {
            selectedIndicatorHeight = height;
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void setTabChainStyle(@ChainTabLayout.TabChainStyle int style) {
        this.tabChainStyle = style;
        // The chain is rebuilt right away with the new style.
        applyHorizontalChain();
    }
}
