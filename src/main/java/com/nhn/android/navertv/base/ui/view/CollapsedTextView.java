package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewCollapsedTextBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Text block that shows collapsedLineCount lines and expands to all lines on click. After each
 * layout pass that follows a text or window change, it checks whether the text is cut off. It
 * shows the expand button and accepts clicks only when the text is cut off.
 */
public class CollapsedTextView extends ConstraintLayout {
	private ViewCollapsedTextBinding binding;
	private int collapsedLineCount = 1;
	@Nullable
	private OnListener onListener;
	private boolean shouldLayoutText;

	public CollapsedTextView(Context context) {
		super(context);
		inflateLayout(null);
	}

	@NonNull
	private CharSequence getEllipsizedText() {
		if (binding == null || StringUtils.isBlank(binding.text.getText())) {
			return "";
		}

		TextView textView = binding.text;
		// getLayout() is null until the TextView has been measured. So this only gives a real
		// answer from onLayout onward.
		Layout layout = textView.getLayout();
		if (layout == null) {
			return "";
		}

		try {
			int maxLines = binding.text.getMaxLines();
			if (maxLines <= 1) {
				// With no ellipsis, getEllipsisStart(0) is 0, so the whole text comes back. It
				// matches getText() and maps to "". Example: "abcdefgh" with the ellipsis at 5
				// gives "fgh".
				CharSequence chars = textView.getText().subSequence(layout.getEllipsisStart(0), textView.getText().length());
				return StringUtils.equalsIgnoreCase(chars.toString(), getText()) ? "" : chars;
			} else {
				// Example: 100 chars with 30 ellipsized on the last visible line gives
				// substring(70). With no ellipsis the count is 0, the offset equals the length,
				// and the result is "".
				int offset = binding.text.length() - layout.getEllipsisCount(maxLines - 1);
				return offset > 0 ? textView.getText().toString().substring(offset) : "";
			}
		} catch (Exception e) {
			// ignore
			return "";
		}
	}

	private void inflateLayout(@Nullable AttributeSet attrs) {
		boolean collapsed = true;
		if (attrs != null) {
			TypedArray typedArray = getContext()
					.obtainStyledAttributes(attrs, R.styleable.CollapsedTextView);
			collapsed = typedArray.getBoolean(R.styleable.CollapsedTextView_collapsed, true);
			collapsedLineCount = typedArray.getInt(R.styleable.CollapsedTextView_collapsed_line_count, 1);
			typedArray.recycle();
		}

		// In the layout editor binding stays null and no click handling is set up.
		if (isInEditMode()) {
			LayoutInflater.from(getContext()).inflate(R.layout.view_collapsed_text, this, true);
		} else {
			binding = DataBindingUtil
					.inflate(LayoutInflater.from(getContext()), R.layout.view_collapsed_text, this, true);
			binding.setCollapsed(collapsed);

			if (getId() == View.NO_ID) {
				setId(View.generateViewId());
			}

			init();
		}
	}

	private void init() {
		binding.text.setMaxLines(collapsedLineCount);

		// setOnClickListener makes the view clickable. onLayout turns clickable off when nothing
		// is hidden, and this guard also stops performClick() in that state.
		setOnClickListener(OnSingleClickListener.wrap(v -> {
			if (!isClickable()) {
				return;
			}

			boolean collapsed = binding.getCollapsed();
			collapsed = !collapsed;

			// 텍스트 접기/펼치기
			if (collapsed) {
				binding.text.setMaxLines(collapsedLineCount);
			} else {
				binding.text.setMaxLines(Integer.MAX_VALUE);
			}
			binding.setCollapsed(collapsed);

			if (onListener != null) {
				onListener.onClick(collapsed);
			}
		}));
	}

	private void initDefaultStyle() {
		// INVISIBLE keeps the button's space until onLayout decides between VISIBLE and GONE.
		// maxLines is reset so the ellipsis is measured at the collapsed count.
		binding.collapsedButton.setVisibility(View.INVISIBLE);
		binding.text.setMaxLines(collapsedLineCount);
		binding.setCollapsed(true);
		setClickable(true);
		binding.loadingPlaceHolder.setVisibility(View.GONE);
	}

	private boolean isEllipsized() {
		CharSequence ellipsizedText = getEllipsizedText();
		return StringUtils.isNotEmpty(ellipsizedText);
	}

	public String getText() {
		return (binding == null || StringUtils.isBlank(binding.text.getText())) ? "" : binding.text.getText().toString();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Attach, configuration change, detach and new text all force the next onLayout to
		// re-check the ellipsis. Attach and detach skip it while expanded, where nothing is cut off.
		if (binding == null || binding.text.getMaxLines() != Integer.MAX_VALUE) {
			shouldLayoutText = true;
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		shouldLayoutText = true;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (binding == null || binding.text.getMaxLines() != Integer.MAX_VALUE) {
			shouldLayoutText = true;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (isInEditMode()) {
			return;
		}

		// The check needs a measured text layout, so it waits for a pass where the TextView is
		// laid out.
		if (!ViewCompat.isLaidOut(binding.text)) {
			return;
		}

		// One-shot: the flag is cleared so later layouts keep the state chosen here.
		if (shouldLayoutText) {
			shouldLayoutText = false;

			if (isEllipsized()) {
				binding.collapsedButton.setVisibility(View.VISIBLE);
				binding.setCollapsed(true);
				setClickable(true);
			} else {
				binding.collapsedButton.setVisibility(View.GONE);
				binding.setCollapsed(false);
				setClickable(false);
			}

			binding.loadingPlaceHolder.setVisibility(View.GONE);
		}
	}

	public void setCollapsedLineCount(int lineCount) {
		// Takes effect at the next setText with different text or the next collapse click, not
		// immediately.
		this.collapsedLineCount = lineCount;
	}

	public void setIcon(int drawableRes) {
		binding.icon.setBackgroundResource(drawableRes);
		binding.icon.setVisibility(VISIBLE);
	}

	public void setOnListener(@Nullable OnListener onListener) {
		this.onListener = onListener;
	}

	public void setText(@NonNull CharSequence contentText) {
		String unescapedText = StringUtils.unescapeXml(contentText.toString());

		// Differences in case alone do not reset the style or trigger a re-check. The text is
		// still replaced.
		if (StringUtils.notEqualsIgnoreCase((String) binding.text.getText(), unescapedText)) {
			initDefaultStyle();

			shouldLayoutText = true;
		}

		binding.text.setText(unescapedText);
	}

	public CollapsedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(attrs);
	}

	public CollapsedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflateLayout(attrs);
	}

	public interface OnListener {
		void onClick(boolean collapsed);
	}
}
