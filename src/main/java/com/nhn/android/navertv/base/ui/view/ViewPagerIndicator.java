/*
 * Draws one filled square per page of an attached ViewPager in a horizontal row centred in the
 * view, and paints the current page's square in a second colour on top. setViewPager registers the
 * indicator as the pager's page change listener. The indicator keeps its own currentPage, which
 * the page callbacks, setCurrentItem and the saved instance state update. Each change calls
 * invalidate, so onDraw repaints from that field. setViewPager must run before setCurrentItem,
 * which dereferences the pager.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nhn.android.navertv.base.R;

public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private Paint defaultPaint;
    private Paint selectedPaint;

    private int currentPage;
    private int scrollState;
    private float eachIndicatorSize;
    private float indicatorSpacing;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor the constructor stops here, so both paints stay null and both sizes
        // stay zero.
        if (isInEditMode()) {
            return;
        }

        defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Resources resource = getResources();
        int selectedDefaultColor = resource.getColor(R.color.color_view_pager_indicator_selected);
        int defaultDefaultColor = resource.getColor(R.color.color_view_pager_indicator_default);
        float defaultIndicatorSize = resource.getDimension(R.dimen.each_indicator_size);
        float defaultIndicatorSpacing = resource.getDimension(R.dimen.indicator_spacing);

        // Each XML attribute overrides the matching colour or dimension read from resources just
        // above; the array is recycled once all four values are copied out.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator,
                defStyle, 0);
        defaultPaint.setStyle(Paint.Style.FILL);
        defaultPaint.setColor(styledAttributes.getColor(R.styleable.ViewPagerIndicator_defaultColor, defaultDefaultColor));
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(styledAttributes.getColor(R.styleable.ViewPagerIndicator_selectedColor, selectedDefaultColor));
        eachIndicatorSize = styledAttributes.getDimension(R.styleable.ViewPagerIndicator_eachIndicatorSize, defaultIndicatorSize);
        indicatorSpacing = styledAttributes.getDimension(R.styleable.ViewPagerIndicator_indicatorSpacing, defaultIndicatorSpacing);
        styledAttributes.recycle();
    }

    /**
     * Desired height is twice the square size plus vertical padding plus one pixel, capped by the
     * spec under AT_MOST, while EXACTLY keeps the given size. Example: 6px squares with no padding
     * ask for 13px.
     */
    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode != MeasureSpec.EXACTLY) {
            int totalHeightSpec = (int) (eachIndicatorSize * 2 + getPaddingTop() + getPaddingBottom() + 1);
            size = mode == MeasureSpec.AT_MOST ? Math.min(totalHeightSpec, size) : totalHeightSpec;
        }
        return size;
    }

    /**
     * Desired width is count squares plus count − 1 gaps, capped under AT_MOST; without a pager or
     * adapter the spec size is returned unchanged. Example: 3 pages, 6px squares and 4px spacing
     * give 3*6 + 2*4 = 26px.
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode != MeasureSpec.EXACTLY && viewPager != null && viewPager.getAdapter() != null) {
            int count = viewPager.getAdapter().getCount();

            int totalWidthSpec = (int) (eachIndicatorSize * count + (count - 1) * indicatorSpacing);
            size = mode == MeasureSpec.AT_MOST ? Math.min(totalWidthSpec, size) : totalWidthSpec;
        }
        return size;
    }

    public int getDefaultColor() {
        return defaultPaint.getColor();
    }

    public float getDefaultWidth() {
        return defaultPaint.getStrokeWidth();
    }

    public int getSelectedColor() {
        return selectedPaint.getColor();
    }

    /**
     * Resets the indicator to the first page and repaints without moving the pager.
     */
    public void notifyDataSetChanged() {
        currentPage = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        final int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }

        // A selection past the last page, for example after the adapter shrank, is clamped by
        // moving the pager to the last page; that call invalidates, so this pass draws nothing and
        // the next pass draws the clamped state.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();

        final float each = eachIndicatorSize;
        final float spacing = indicatorSpacing;
        final float eachScale = each + spacing;

        // The row is centred by starting half its length left of the middle. Example: width 100
        // and 3 squares of 6 with spacing 4 give a row of 3*10 − 4 = 26, so left edges fall at 50
        // − 13 = 37, then 47 and 57.
        final float width = getWidth() - paddingLeft - paddingRight;
        final float widthWithoutLastPaddingRight = count * eachScale - spacing;
        final float widthWithoutPadding = width / 2.f - widthWithoutLastPaddingRight / 2.f;
        final float top = paddingTop;

        float dTop = top;
        float dBottom = dTop + each;

        float sLeft = widthWithoutPadding + currentPage * eachScale;
        float sRight = sLeft + each;
        float sTop = top;
        float sBottom = sTop + each;

        // Every square is drawn in the default colour first; the selected square is then drawn at
        // the same position so it covers the default one.
        for (int i = 0; i < count; i++) {
            float dLeft = widthWithoutPadding + i * eachScale;
            canvas.drawRect(dLeft, dTop, dLeft + each, dBottom, defaultPaint);
        }

        canvas.drawRect(sLeft, sTop, sRight, sBottom, selectedPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    /**
     * Syncs currentPage with the pager on every state change, including the return to idle, which
     * applies a selection that onPageSelected skipped.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Selection is applied here only while idle. During a drag or settle it waits
        // for the next scroll-state change.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            invalidate();
        }
    }

    /**
     * The state must be the SavedState built by onSaveInstanceState or the cast throws; only
     * currentPage is restored, then layout is requested again.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPage = currentPage;
        return savedState;
    }

    /**
     * Moves the pager first, then records the page and repaints; the pager must already be set.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void setDefaultColor(int strokeColor) {
        defaultPaint.setColor(strokeColor);
        invalidate();
    }

    public void setDefaultWidth(float defaultWidth) {
        defaultPaint.setStrokeWidth(defaultWidth);
        invalidate();
    }

    public void setSelectedColor(int selectedColor) {
        selectedPaint.setColor(selectedColor);
        invalidate();
    }

    /**
     * Registers this view as a page change listener on the given pager, so later page and scroll
     * events update the indicator; the pager must not be null.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    /**
     * Attaches the pager, then selects initialPosition on both the pager and the indicator.
     */
    public void setViewPager(ViewPager viewPager, int initialPosition) {
        setViewPager(viewPager);
        setCurrentItem(initialPosition);
    }

    /**
     * Parcels the super state followed by currentPage; createFromParcel reads them back in that
     * order, so writeToParcel and the Parcel constructor must stay in step.
     */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        int currentPage;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentPage);
        }
    }
}
