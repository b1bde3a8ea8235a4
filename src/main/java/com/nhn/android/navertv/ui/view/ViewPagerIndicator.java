/*
 * Draws one filled square per ViewPager page in a row centered across the width, and paints the
 * current page in the selected color over the default squares. setViewPager registers this view as
 * the pager's page-change listener. The page callbacks update currentPage, which onDraw reads.
 * Colors, square size and spacing come from XML attributes with resource defaults; in the layout
 * editor the constructor returns before creating any paint. currentPage survives state saving
 * through SavedState.
 */
package com.nhn.android.navertv.ui.view;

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

import com.nhn.android.navertv.R;

/**
 * Custom Indicator of {@link ViewPager}
 */
public class ViewPagerIndicator extends View implements ViewPager.OnPageChangeListener {

	/**
	 * Carries currentPage across state saves. The parcel constructor reads it after the superclass
	 * state, matching the order in which writeToParcel writes it.
	 */
	static class SavedState extends BaseSavedState {
		public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
			@Override
			public SavedState createFromParcel(Parcel parcel) {
				return new SavedState(parcel);
			}

			@Override
			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
		int currentPage;

		private SavedState(Parcel parcel) {
			super(parcel);

			currentPage = parcel.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(currentPage);
		}

		SavedState(Parcelable state) {
			super(state);
		}
	}

	/**
	 * Index of the highlighted square. onDraw pulls it back to the last page when it is past the
	 * adapter's count.
	 */
	private int currentPage;
	private Paint defaultPaint;

	private float eachIndicatorSize;
	private float indicatorSpacing;
	private Paint selectedPaint;
	/**
	 * Last scroll state reported by the pager; onPageSelected acts only while this is idle.
	 */
	private int scrollState;
	private ViewPager viewPager;

	public ViewPagerIndicator(Context context) {
		this(context, null);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		if (isInEditMode()) {
			return;
		}

		defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		Resources res = getResources();

		int defaultSelectedColor = res.getColor(R.color.color_view_pager_indicator_selected);
		int defaultDefaultColor = res.getColor(R.color.color_view_pager_indicator_default);

		float defaultEachIndicatorSize = res.getDimension(R.dimen.each_indicator_size);
		float defaultIndicatorSpacing = res.getDimension(R.dimen.indicator_spacing);

		// Styleable indices: 0 default color, 1 indicator size, 2 indicator spacing, 3 selected color
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator, defStyle, 0);

		defaultPaint.setStyle(Paint.Style.FILL);
		defaultPaint.setColor(attributes.getColor(0, defaultDefaultColor));

		selectedPaint.setStyle(Paint.Style.FILL);
		selectedPaint.setColor(attributes.getColor(3, defaultSelectedColor));

		eachIndicatorSize = attributes.getDimension(1, defaultEachIndicatorSize);
		indicatorSpacing = attributes.getDimension(2, defaultIndicatorSpacing);
		attributes.recycle();
	}

	private int measureHeight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int specHeight = MeasureSpec.getSize(measureSpec);

		if (mode == MeasureSpec.EXACTLY) {
			return specHeight;
		}

		// Pixels needed to draw the indicators
		int result = (int) (eachIndicatorSize * 2 + getPaddingTop() + getPaddingBottom() + 1);

		if (mode == MeasureSpec.AT_MOST) {
			result = Math.min(result, specHeight);
		}

		return result;
	}

	private int measureWidth(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int specWidth = MeasureSpec.getSize(measureSpec);

		if (mode == MeasureSpec.EXACTLY) {
			// We were told how big to be.
			return specWidth;
		}

		// Without a pager or adapter, the spec size is returned in any mode. With count pages the
		// width is count squares plus count-1 gaps, without padding. For example, 5 pages of 8px
		// with 4px gaps give 56.
		int result = specWidth;
		if (viewPager != null && viewPager.getAdapter() != null) {
			int count = viewPager.getAdapter().getCount();
			result = (int) (eachIndicatorSize * count + (count - 1) * indicatorSpacing);

			if (mode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specWidth);
			}
		}

		return result;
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
	 * Resets the highlight to the first square without moving the pager, then redraws.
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

		int count = viewPager.getAdapter().getCount();
		if (count == 0) {
			return;
		}

		// If currentPage is past the last page, this moves both the pager and the indicator to the
		// last page and skips this pass. setCurrentItem invalidates, so the next pass draws with
		// the pulled-back index.
		if (currentPage >= count) {
			setCurrentItem(count - 1);
			return;
		}

		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int paddingTop = getPaddingTop();

		// The stride from one square's left edge to the next.
		final float each = eachIndicatorSize + indicatorSpacing;

		// Centers the row within the padded width. For example, width 100, no padding and 3
		// squares of 8 with spacing 4 give each=12, a row of 32 and startX=34.
		float startX = (getWidth() - paddingLeft - paddingRight) / 2.0f - (count * each - indicatorSpacing) / 2.0f;

		// default item
		for (int i = 0; i < count; i++) {
			float offsetX = (startX + i * each);
			canvas.drawRect(offsetX, paddingTop, offsetX + eachIndicatorSize, paddingTop + eachIndicatorSize, defaultPaint);
		}

		// selected item
		float offsetX = (startX + currentPage * each);
		canvas.drawRect(offsetX, paddingTop, offsetX + eachIndicatorSize, paddingTop + eachIndicatorSize, selectedPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		scrollState = state;
		// Takes the pager's item on every state change, so when a swipe settles to idle the
		// indicator catches up on selections that onPageSelected skipped.
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	@Override
	public void onPageSelected(int position) {
		// Selections made during a drag or settle are left to onPageScrollStateChanged; changes
		// made while idle apply at once.
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			currentPage = position;
			invalidate();
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast expects the state produced by onSaveInstanceState.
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

	public void setCurrentItem(int item) {
		// Needs setViewPager to have been called first. The pager may also report this change back
		// through onPageSelected.
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	public void setDefaultColor(int defaultColor) {
		defaultPaint.setColor(defaultColor);
		invalidate();
	}

	public void setDefaultWidth(float width) {
		defaultPaint.setStrokeWidth(width);
		invalidate();
	}

	public void setSelectedColor(int selectedColor) {
		selectedPaint.setColor(selectedColor);
		invalidate();
	}

	public void setViewPager(ViewPager view) {
		viewPager = view;
		// Each call adds this view as a listener, and nothing in this class removes it.
		view.addOnPageChangeListener(this);
		invalidate();
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		// Runs after registration, so setCurrentItem has a pager to move.
		setCurrentItem(initialPosition);
	}
}
