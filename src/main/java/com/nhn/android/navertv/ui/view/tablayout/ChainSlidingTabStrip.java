/*
 * Lays out tab views as a horizontal ConstraintLayout chain and draws a selection indicator bar
 * under them. Each child add or removal, inflation finish or chain-style change rebuilds the
 * constraints through applyHorizontalChain, using the ids that onViewAdded makes sure every child
 * has. The indicator is held as two pixel edges, indicatorLeft and indicatorRight:
 * setIndicatorPositionFromTabPosition derives them from a tab index plus offset,
 * animateIndicatorToPosition slides them with a ValueAnimator, and onLayout recomputes or restarts
 * that slide when tab bounds move. setIndicatorPosition is the only writer of the edges, and draw
 * paints the bar from them on top of the children.
 */
package com.nhn.android.navertv.ui.view.tablayout;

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

class ChainSlidingTabStrip extends ConstraintLayout {
    private final ChainTabLayout chainTabLayout;

    private final Paint selectedIndicatorPaint;
    /**
     * Index of the tab the indicator rests on; -1 until a position is set or an animation ends.
     */
    int selectedPosition = -1;
    /**
     * Fraction of the way from selectedPosition toward the next tab, used to blend the two tabs'
     * edges while dragging.
     */
    float selectionOffset;

    private int selectedIndicatorHeight;
    private int tabChainStyle;

    private ValueAnimator indicatorAnimator;

    /**
     * Starts at -1 so the first direction reported on older platforms always counts as a change.
     */
    private int layoutDirection = -1;
    /**
     * -1 on either edge marks the indicator as hidden; drawIndicator skips drawing in that case.
     */
    private int indicatorLeft = -1;
    private int indicatorRight = -1;

    ChainSlidingTabStrip(ChainTabLayout chainTabLayout, Context context) {
        super(context);
        this.chainTabLayout = chainTabLayout;
        this.setWillNotDraw(false);
        selectedIndicatorPaint = new Paint();
    }

    private void applyChain(@NonNull ConstraintSet constraintSet, @NonNull int[] viewIds, @Nullable float[] weight) {
        // 부모의 start(6) 부터 end(7) 까지 체인 생성
        constraintSet.K(0, 6, 0, 7, viewIds, weight, tabChainStyle);
    }

    /**
     * Runs only with two or more children, so a single tab gets no chain constraints from here.
     */
    private void applyHorizontalChain() {
        final View firstTabView = this.getChildAt(0);
        final View lastTabView = this.getChildAt(this.getChildCount() - 1);
        int[] viewIds = getViewIds();
        if (firstTabView != null && lastTabView != null && viewIds.length >= 2) {
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.p(this); // 기존 제약 정보를 복제

            // Kept at -2 unless tabWidthSame is on and some tab has been measured, in which case
            // every tab gets the widest tab's measured width.
            int widthMode = -2;
            int tabWidth = findTabMaxWidth();
            if (this.chainTabLayout.tabWidthSame && tabWidth > 0) {
                widthMode = tabWidth; // 너비가 가장 큰 탭을 기준으로 수평 체인 생성
            }

            // Styles 0 to 2 share one path; style 3 sets width 0 on every tab and passes a weight
            // of 1 for each; any other value builds the chain and then drops each tab's end(7)
            // constraint through clearChain.
            switch (tabChainStyle) {
                case 0:
                case 1:
                case 2:
                    applyWidth(constraintSet, viewIds, widthMode);
                    applyChain(constraintSet, viewIds, null);
                    break;

                case 3:
                    applyWidth(constraintSet, viewIds, 0);
                    applyChain(constraintSet, viewIds, getViewWeights());
                    break;

                default:
                    applyWidth(constraintSet, viewIds, widthMode);
                    applyChain(constraintSet, viewIds, null);
                    clearChain(constraintSet, viewIds);
                    break;

            }

            constraintSet.d(this); // 복제된 제약 정보를 기존 ConstraintLayout 에 적용
        }
    }

    private void applyWidth(@NonNull ConstraintSet constraintSet, @NonNull int[] viewIds, int width) {
        for (int viewId : viewIds) {
            constraintSet.E(viewId, width);
        }
    }

    private void clearChain(@NonNull ConstraintSet constraintSet, @NonNull int[] viewIds) {
        for (int viewId : viewIds) {
            // end(7) 쪽 제약 제거
            constraintSet.n(viewId, 7);
        }
    }

    private void drawIndicator(Canvas canvas) {
        // Paints only when both edges are valid and the span is positive, so the -1 sentinel from
        // updateIndicatorPosition hides the bar; the bar fills the bottom selectedIndicatorHeight
        // pixels.
        if (this.indicatorLeft >= 0 && this.indicatorRight > this.indicatorLeft) {
            canvas.drawRect((float) this.indicatorLeft, (float) (this.getHeight() - this.selectedIndicatorHeight), (float) this.indicatorRight, (float) this.getHeight(), this.selectedIndicatorPaint);
        }
    }

    @Nullable
    private TextView findContentTextView(View view) {
        // A content TextView is only looked up when indicateTextOnly is on, so otherwise the
        // indicator spans the whole tab.
        if (!chainTabLayout.indicateTextOnly) {
            return null;
        }

        if (!(view instanceof ChainTabView)) {
            return null;
        }

        final ChainTabView chainTabView = (ChainTabView) view;
        final int count = chainTabView.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = chainTabView.getChildAt(i);
            // The tag is compared by reference, so the child must carry the exact
            // TAG_FOR_CONTENT_TEXT_VIEW object; the first match wins.
            if (child instanceof TextView && child.getTag() == ChainTabLayout.TAG_FOR_CONTENT_TEXT_VIEW) {
                return (TextView) child;
            }
        }

        return null;
    }

    /**
     * Uses measured widths, so the result is 0 before the children are measured, which keeps
     * applyHorizontalChain on its -2 width.
     */
    private int findTabMaxWidth() {
        int maxWidth = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View child = getChildAt(i);
            final int width = child.getMeasuredWidth();
            maxWidth = Math.max(maxWidth, width);
        }

        return maxWidth;
    }

    private int getIndicatorLeft(@NonNull View view) {
        final TextView contentView = findContentTextView(view);
        int left = view.getLeft();
        if (contentView != null) {
            left += contentView.getLeft();
        }

        return left;
    }

    /**
     * The text view's right edge is relative to the tab, so the tab's left is added; a tab at left
     * 200 with text spanning 16 to 84 gives indicator edges 216 and 284.
     */
    private int getIndicatorRight(@NonNull View view) {
        final TextView contentView = findContentTextView(view);
        int right;
        if (contentView == null) {
            right = view.getRight();
        } else {
            right = view.getLeft() + contentView.getRight();
        }

        return right;
    }

    @NonNull
    private int[] getViewIds() {
        final int[] viewIds = new int[this.getChildCount()];
        for (int i = 0; i < viewIds.length; i++) {
            final View child = getChildAt(i);
            viewIds[i] = child.getId();
        }

        return viewIds;
    }

    /**
     * Every tab gets weight 1, so under style 3 the tabs share the width equally.
     */
    @NonNull
    private float[] getViewWeights() {
        final float[] viewWeights = new float[this.getChildCount()];
        for (int i = 0; i < viewWeights.length; i++) {
            viewWeights[i] = 1f;
        }

        return viewWeights;
    }

    private boolean isIndicatorAnimationActive() {
        return indicatorAnimator != null && indicatorAnimator.isRunning();
    }

    /**
     * Hides the indicator when the selected tab is missing or not yet laid out with a width.
     */
    private void updateIndicatorPosition() {
        int left;
        int right;
        final View selectedTitleView = getChildAt(selectedPosition);
        if (selectedTitleView != null && selectedTitleView.getWidth() > 0) {
            left = getIndicatorLeft(selectedTitleView);
            right = getIndicatorRight(selectedTitleView);

            // Blends linearly toward the next tab; with current edges 0 and 100, next edges 100
            // and 220 and offset 0.25, left = 0.25*100 + 0.75*0 = 25 and right = 0.25*220 +
            // 0.75*100 = 130.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                final View nextTitleView = getChildAt(selectedPosition + 1);
                final int nextTitleViewLeft = getIndicatorLeft(nextTitleView);
                final int nextTitleViewRight = getIndicatorRight(nextTitleView);

                left = (int) (selectionOffset * nextTitleViewLeft + (1.0F - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitleViewRight + (1.0F - selectionOffset) * right);
            }
        } else {
            left = -1;
            right = -1;
        }

        setIndicatorPosition(left, right);
    }

    /**
     * The slide starts from whatever edges are showing now and ends at the target tab's edges;
     * selectedPosition is only updated once the animator ends.
     */
    void animateIndicatorToPosition(final int position, int duration) {
        // A running slide is cancelled first; ValueAnimator.cancel also fires onAnimationEnd, so
        // the old target's position is committed before the new slide starts.
        if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
            indicatorAnimator.cancel();
        }

        final View targetView = getChildAt(position);
        if (targetView == null) {
            // 해당 위치의 탭 뷰가 없으면 현재 상태로 즉시 갱신
            updateIndicatorPosition();
            return;
        }

        final int targetLeft = getIndicatorLeft(targetView);
        final int targetRight = getIndicatorRight(targetView);
        final int startLeft = indicatorLeft;
        final int startRight = indicatorRight;
        // Already at the target, no animator is made and selectedPosition is left unchanged.
        if (startLeft == targetLeft && startRight == targetRight) {
            return;
        }

        final ValueAnimator animator = indicatorAnimator = new ValueAnimator();
        animator.setInterpolator(ChainTabLayout.DEFAULT_INTERPOLATOR);
        animator.setDuration(duration);
        animator.setFloatValues(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float fraction = animation.getAnimatedFraction();
                setIndicatorPosition((int) getLerpValue(startLeft, targetLeft, fraction), (int) getLerpValue(startRight, targetRight, fraction));
            }

            private float getLerpValue(float startValue, float endValue, float fraction) {
                return startValue + fraction * (endValue - startValue);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                // Also runs on cancel, because ValueAnimator reports end after cancel, so
                // selectedPosition reflects the last requested target.
                selectedPosition = position;
                selectionOffset = 0f;
            }
        });
        animator.start();
    }

    /**
     * True as soon as any tab still has zero width; an empty strip returns false.
     */
    boolean childrenNeedLayout() {
        for (int i = 0, count = this.getChildCount(); i < count; i++) {
            final View child = this.getChildAt(i);
            if (child.getWidth() <= 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        // The indicator is drawn after super.draw so it sits over the tab views.
        super.draw(canvas);
        drawIndicator(canvas);
    }

    float getIndicatorPosition() {
        // Whole part is the tab index and fraction the drag offset, e.g. tab 2 at offset 0.5 gives
        // 2.5.
        return (float) this.selectedPosition + this.selectionOffset;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyHorizontalChain();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Tab bounds may have moved, so a running slide is cancelled and restarted toward
        // selectedPosition, which the cancel has just set to the old target, from the current
        // edges with the remaining time; a 300 ms slide at fraction 0.4 restarts with
        // round(0.6*300) = 180 ms.
        if (isIndicatorAnimationActive()) {
            indicatorAnimator.cancel();

            final long duration = indicatorAnimator.getDuration();
            animateIndicatorToPosition(selectedPosition, Math.round((1f - indicatorAnimator.getAnimatedFraction()) * (float) duration));
        } else {
            updateIndicatorPosition();
        }
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Only below API 23 and only when the direction actually differs does it request a new
        // layout to refresh the indicator edges.
        if (Build.VERSION.SDK_INT < 23 && this.layoutDirection != layoutDirection) {
            requestLayout();
            this.layoutDirection = layoutDirection;
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // ConstraintSet constraints are keyed by view id, so a tab without one gets a generated id
        // before the chain is rebuilt.
        if (child.getId() == NO_ID) {
            child.setId(View.generateViewId());
        }
        applyHorizontalChain();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        applyHorizontalChain();
    }

    /**
     * The arguments are pixel edges, not tab indices: the first becomes indicatorLeft and the
     * second indicatorRight; nothing happens when both are unchanged.
     */
    void setIndicatorPosition(int position, int nextPosition) {
        if (position != this.indicatorLeft || nextPosition != this.indicatorRight) {
            this.indicatorLeft = position;
            this.indicatorRight = nextPosition;
            d.g.m.g0.g1(this);
        }

    }

    void setIndicatorPositionFromTabPosition(int position, float positionOffset) {
        // Cancelling first matters: the animator's end listener writes selectedPosition, and the
        // assignments below must come after it to stick.
        if (this.indicatorAnimator != null && this.indicatorAnimator.isRunning()) {
            this.indicatorAnimator.cancel();
        }

        this.selectedPosition = position;
        this.selectionOffset = positionOffset;
        this.updateIndicatorPosition();
    }

    void setSelectedIndicatorColor(int color) {
        // Skips the call on d.g.m.g0.g1 when the color is unchanged.
        if (this.selectedIndicatorPaint.getColor() != color) {
            this.selectedIndicatorPaint.setColor(color);
            d.g.m.g0.g1(this);
        }

    }

    void setSelectedIndicatorHeight(int height) {
        if (this.selectedIndicatorHeight != height) {
            this.selectedIndicatorHeight = height;
            d.g.m.g0.g1(this);
        }

    }

    /**
     * ConstraintLayout 에 적용할 수평 체인 스타일
     *
     * @param tabChainStyle 체인 스타일
     */
    public void setTabChainStyle(@ChainTabLayout.TabChainStyle int tabChainStyle) {
        // Rebuilds the constraints at once so the new style applies to the current tabs.
        this.tabChainStyle = tabChainStyle;
        applyHorizontalChain();
    }

}
