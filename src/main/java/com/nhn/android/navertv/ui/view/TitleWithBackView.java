/*
 * Builds a header bar with a back button, a title and an optional subtitle. The subtitle's text,
 * color, size and start margin come from XML attributes, with resource values as fallbacks. All
 * three constructors lead into init, which reads the attributes before inflating. In the layout
 * editor it inflates plainly and only sets the texts; otherwise it keeps a generated binding, and
 * every public setter goes through that binding. Title and subtitle go through the WithVisibility
 * setters at startup, so each one that is blank starts as GONE.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewTitleWithBackBinding;
import com.nhn.android.navertv.utils.StringUtils;

public class TitleWithBackView extends ConstraintLayout {

	/**
	 * Stays null in the layout editor, because only the non-edit branch of init assigns it; every
	 * setter below dereferences it.
	 */
	@Nullable
	private ViewTitleWithBackBinding binding;

	public TitleWithBackView(@NonNull Context context) {
		this(context, null);
	}

	public TitleWithBackView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleWithBackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context, attrs);
	}

	private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
		// These are the values used when no AttributeSet is given. The resource-based color, size
		// and margin are also passed as the TypedArray fallbacks below.
		String subtitle = "";
		int subtitleTextColor = ContextCompat.getColor(context, R.color.color_sub_title);
		int subtitleTextSize = getResources().getDimensionPixelSize(R.dimen.header_subtitle_size);
		int subtitleMarginStart = getResources().getDimensionPixelSize(R.dimen.title_with_back_view_subtitle_margin_start);
		String title = "";

		if (attrs != null) {
			// Styleable indices: 0 subtitle, 1 subtitle color, 2 subtitle margin start, 3 subtitle size, 4 title
			TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleWithBackView);
			// TypedArray.getString returns null for an absent attribute, so title and subtitle can
			// leave this block as null rather than the empty default.
			title = attributes.getString(4);
			subtitle = attributes.getString(0);
			subtitleTextColor = attributes.getColor(1, ContextCompat.getColor(context, R.color.color_sub_title));
			subtitleTextSize = attributes.getDimensionPixelSize(3, getResources().getDimensionPixelSize(R.dimen.header_subtitle_size));
			subtitleMarginStart = attributes.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.title_with_back_view_subtitle_margin_start));
			// Recycling returns the TypedArray for reuse, so it must come after the last read from
			// it.
			attributes.recycle();
		}

		// The editor path uses no binding and skips click setup and subtitle styling; it only
		// shows the two texts.
		if (isInEditMode()) {
			LayoutInflater.from(context).inflate(R.layout.view_title_with_back, this, true);

			TextView titleTextView = findViewById(R.id.title);
			TextView subtitleTextView = findViewById(R.id.subtitle);

			titleTextView.setText(title);
			subtitleTextView.setText(subtitle);
		} else {
			binding = ViewTitleWithBackBinding.inflate(LayoutInflater.from(context), this, true);

			// A clickable view consumes the touches it receives, so taps on the bar are not passed
			// to views behind it.
			setClickable(true);
			setFocusable(true);

			initTitle(title);
			initSubtitle(subtitle, subtitleTextColor, subtitleTextSize, subtitleMarginStart);
		}
	}

	private void initSubtitle(String subtitle, int textColor, int textSize, int marginStart) {
		setSubtitleWithVisibility(subtitle);
		binding.subtitle.setTextColor(textColor);
		// The size is already in pixels from getDimensionPixelSize, so COMPLEX_UNIT_PX stops it
		// from being scaled again. For example, a 14dp dimen at density 3 arrives as 42 and is
		// drawn at 42px.
		binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		// The cast needs the parent's params to be MarginLayoutParams, as ConstraintLayout's are.
		// The params are set back so that the new margin is applied.
		MarginLayoutParams lp = (MarginLayoutParams) binding.subtitle.getLayoutParams();
		lp.setMarginStart(marginStart);

		binding.subtitle.setLayoutParams(lp);
	}

	private void initTitle(String title) {
		setTitleWithVisibility(title);
	}

	/**
	 * This acts on the boundary view that holds the back listener. View.setOnClickListener makes a
	 * view clickable again, so calling setOnBackButtonListener after false re-enables clicks.
	 */
	public void setBackButtonClickable(boolean clickable) {
		binding.backButtonClickBoundary.setClickable(clickable);
	}

	/**
	 * The tint applies to the back button's background drawable, not to any foreground image.
	 */
	public void setBackButtonTint(@ColorInt int color) {
		binding.backButton.setBackgroundTintList(ColorStateList.valueOf(color));
	}

	public void setBackButtonVisibility(int visibility) {
		binding.backButton.setVisibility(visibility);
	}

	public void setOnBackButtonListener(@NonNull OnClickListener listener) {
		binding.backButtonClickBoundary.setOnClickListener(listener);
	}

	/**
	 * Unlike setSubtitleWithVisibility, this leaves visibility alone, so a subtitle hidden because
	 * it was blank stays GONE after new text is set.
	 */
	public void setSubtitle(@Nullable String subtitle) {
		binding.subtitle.setText(subtitle);
	}

	public void setSubtitleVisibility(int visibility) {
		binding.subtitle.setVisibility(visibility);
	}

	public void setSubtitleWithVisibility(@Nullable String subtitle) {
		// Visibility follows the same string: a blank value gives GONE, so it takes no room in the
		// layout.
		binding.subtitle.setVisibility(StringUtils.isBlank(subtitle) ? View.GONE : View.VISIBLE);
		binding.subtitle.setText(subtitle);
	}

	public void setTitle(@Nullable String title) {
		binding.title.setText(title);
	}

	/**
	 * Title and subtitle fade together; the back button keeps its own alpha.
	 */
	public void setTitleAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha) {
		binding.title.setAlpha(alpha);
		binding.subtitle.setAlpha(alpha);
	}

	public void setTitleVisibility(int visibility) {
		binding.title.setVisibility(visibility);
	}

	public void setTitleWithVisibility(@Nullable String title) {
		binding.title.setVisibility(StringUtils.isBlank(title) ? View.GONE : View.VISIBLE);
		binding.title.setText(title);
	}
}
