/*
 * Renders one tab of a ChainTabLayout as a vertical, centered LinearLayout that shows either the
 * bound ChainTab's custom view or a lazily inflated icon above a text view. setTab() and the style
 * setters funnel into update(), which picks the content views and then calls
 * updateTextAppearance() and updateTextAndIcon() to copy the tab's icon, text, compound drawables
 * and content description onto them. Sizes, padding, colors and the tab mode are read from fields
 * of the owning ChainTabLayout. setSelected() passes the selection state to every child and swaps
 * the text appearance, onMeasure() caps the width and adjusts text size and line count, and
 * performClick() selects the tab.
 */
package com.nhn.android.navertv.base.ui.view.tablayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.view.PointerIconCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.tabs.TabLayout;
import com.nhn.android.navertv.base.R;

@SuppressLint("ViewConstructor")
class ChainTabView
	extends LinearLayout {
	/**
	 * Gap in dp, converted with chainTabLayout.dpToPx, put below a visible icon when the tab also
	 * has text.
	 */
	private static final int DEFAULT_GAP_TEXT_ICON = 8;
	@Nullable
	private ChainTab					chainTab;
	/**
	 * Line limit used when no icon is visible; taken from the text view's max lines when it is
	 * inflated or a custom text view is found.
	 */
	private int							defaultMaxLines				= 2;
	private final ChainTabLayout		chainTabLayout;
	@Nullable
	private ImageView					customIconView;
	@Nullable
	private TextView					customTextView;
	@Nullable
	private View						customView;
	@StyleRes
	private int							defaultTextAppearanceResId;
	@Nullable
	private ImageView					iconView;
	@StyleRes
	private int							selectedTextAppearanceResId;
	@Nullable
	private TextView					textView;

	public ChainTabView(ChainTabLayout chainTabLayout, Context context) {
		super(context);
		this.chainTabLayout = chainTabLayout;

		// A resource id of 0 means no background, so the view keeps none.
		if (chainTabLayout.tabBackgroundResId != 0) {
			ViewCompat.setBackground(this, AppCompatResources.getDrawable(context, chainTabLayout.tabBackgroundResId));
		}

		setGravity(Gravity.CENTER);
		setOrientation(LinearLayout.VERTICAL);
		setClickable(true);
		ViewCompat.setPaddingRelative(this, chainTabLayout.tabPaddingStart, chainTabLayout.tabPaddingTop,
			chainTabLayout.tabPaddingEnd, chainTabLayout.tabPaddingBottom);
		ViewCompat.setPointerIcon(this, PointerIconCompat.getSystemIcon(getContext(), PointerIconCompat.TYPE_HAND));
	}

	private float approximateLineWidth(Layout layout, int line, float textSize) {
		return layout.getLineWidth(line) * (textSize / layout.getPaint().getTextSize());
	}

	private void updateTextAndIcon(@Nullable final TextView textView, @Nullable final ImageView iconView) {
		// With no tab bound every value falls back to null or 0, so both views end up hidden and
		// cleared.
		final Drawable iconDrawable = chainTab != null ? chainTab.getIconDrawable() : null;
		final CharSequence text = chainTab != null ? chainTab.getText() : null;
		final Drawable[] compoundDrawables = chainTab != null ? chainTab.getCompoundDrawableArr() : null;
		final int compoundDrawablePadding = chainTab != null ? chainTab.getCompoundDrawablePadding() : 0;
		final ColorStateList compoundDrawableTint = chainTab != null ? chainTab.getCompoundDrawableTintList() : null;
		final CharSequence	contentDescription	= chainTab != null ? chainTab.getContentDescription() : null;

		if (iconView != null) {
			if (iconDrawable != null) {
				iconView.setImageDrawable(iconDrawable);
				iconView.setVisibility(VISIBLE);
				// The tab view is made visible whenever it has an icon or text, but this method
				// never hides it.
				this.setVisibility(VISIBLE);
			} else {
				iconView.setVisibility(GONE);
				iconView.setImageDrawable(null);
			}
			iconView.setContentDescription(contentDescription);
		}

		final boolean hasText = !TextUtils.isEmpty(text);
		final boolean hasCompoundDrawables = compoundDrawables != null;
		if (textView != null) {
			if (hasText) {
				textView.setText(text);
				textView.setVisibility(VISIBLE);

				if (hasCompoundDrawables) {
					textView.setCompoundDrawablePadding(compoundDrawablePadding);
					// The array is read as start, top, end, bottom, so it needs at least four
					// entries; they are applied only when text is present.
					textView.setCompoundDrawablesRelative(compoundDrawables[0], compoundDrawables[1],
						compoundDrawables[2], compoundDrawables[3]);
					TextViewCompat.setCompoundDrawableTintList(textView, compoundDrawableTint);
				}

				this.setVisibility(VISIBLE);
			} else {
				textView.setVisibility(GONE);
				textView.setText(null);
			}
			textView.setContentDescription(contentDescription);
		}

		if (iconView != null) {
			final MarginLayoutParams lp = (MarginLayoutParams)iconView.getLayoutParams();
			int							bottomMargin	= 0;
			if (hasText && iconView.getVisibility() == VISIBLE) {
				bottomMargin = chainTabLayout.dpToPx(DEFAULT_GAP_TEXT_ICON);
			}
			// requestLayout runs only when the margin actually changes, which spares a layout pass
			// on repeated updates.
			if (bottomMargin != lp.bottomMargin) {
				lp.bottomMargin = bottomMargin;
				iconView.requestLayout();
			}
		}

		// An icon-only tab shows its content description as a tooltip; passing null removes the
		// tooltip once text is present.
		TooltipCompat.setTooltipText(this, !hasText ? contentDescription : null);
	}

	private void updateTextAppearance() {
		// Runs only when a tab is bound and the built-in text view exists.
		if (chainTab == null || textView == null) {
			return;
		}
		@StyleRes final int style = textView.isSelected() ? selectedTextAppearanceResId : defaultTextAppearanceResId;

		TextViewCompat.setTextAppearance(textView, style);

		// These overrides come after setTextAppearance because applying the appearance resets size
		// and color; a size of 0 or less keeps the appearance's size.
		if (chainTabLayout.tabTextSize > 0) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, chainTabLayout.tabTextSize);
		}

		if (chainTabLayout.tabTextColors != null) {
			textView.setTextColor(chainTabLayout.tabTextColors);
		}
	}

	public ChainTab getTab() {
		return chainTab;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int maxWidth = chainTabLayout.getTabMaxWidth();
		// Example: an EXACTLY 500px spec with a max width of 300 becomes AT_MOST 300; an
		// UNSPECIFIED spec is capped the same way.
		if (maxWidth > 0 && (specWidthMode == MeasureSpec.UNSPECIFIED || specWidthSize > maxWidth)) {
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(chainTabLayout.tabMaxWidth, MeasureSpec.AT_MOST);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (textView == null) {
			return;
		}

		float textSize = chainTabLayout.tabTextSize;

		// A visible icon forces a single line at the normal size, while text that already wraps
		// switches to the multi-line size.
		int maxLines = defaultMaxLines;
		if (iconView != null && iconView.getVisibility() == LinearLayout.VISIBLE) {
			maxLines = 1;
		} else if (textView != null && textView.getLineCount() > 1) {

			textSize = chainTabLayout.tabTextMultiLineSize;
		}

		final float curTextSize = textView.getTextSize();
		final int curLineCount = textView.getLineCount();
		final int curMaxLines = TextViewCompat.getMaxLines(textView);

		// A negative current max-lines value is not compared, so only a size change can trigger an
		// update then.
		boolean updateTextView = textSize != curTextSize || (curMaxLines >= 0 && maxLines != curMaxLines);

		if (updateTextView) {

			// In fixed mode, enlarging single-line text is skipped while the text view has no
			// layout yet, or when the enlarged line would no longer fit the tab width.
			if (chainTabLayout.tabLayoutMode == TabLayout.MODE_FIXED && textSize > curTextSize && curLineCount == 1) {

				final Layout layout = textView.getLayout();
				if (layout == null || approximateLineWidth(layout, 0, textSize)
						> getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) {
					updateTextView = false;
				}
			}
		}

		if (updateTextView) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			textView.setMaxLines(maxLines);

			// Changing size or line count invalidates the first measurement, so the children are
			// measured again.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public boolean performClick() {
		// When an OnClickListener handled the click, super has already played the click sound, so
		// it is played here only otherwise.
		final boolean handled = super.performClick();
		if (chainTab != null) {
			if (!handled) {
				playSoundEffect(SoundEffectConstants.CLICK);
			}
			// A bound tab is always selected and the click reported as handled, whatever the
			// listener returned.
			chainTab.select();
			return true;
		} else {
			return handled;
		}
	}

	void reset() {
		// setTab(null) runs update(), which hides and clears the content views, so the view can be
		// reused.
		setTab(null);
		setSelected(false);
	}

	public void setDefaultTextAppearance(@StyleRes int resId) {
		defaultTextAppearanceResId = resId;
		update();
	}

	@Override
	public void setSelected(final boolean selected) {

		// Read before super.setSelected, which changes isSelected(); the text appearance is
		// swapped only on a real change.
		final boolean changed = isSelected() != selected;

		super.setSelected(selected);

		if (textView != null) {
			textView.setSelected(selected);
			if (changed) {

				updateTextAppearance();
			}
		}
		if (iconView != null) {
			iconView.setSelected(selected);
		}
		if (customView != null) {
			customView.setSelected(selected);
		}
	}

	public void setSelectedTextAppearance(@StyleRes int resId) {
		selectedTextAppearanceResId = resId;
		update();
	}

	void setTab(@Nullable final ChainTab tab) {
		// Compared by identity, so binding the same tab again does nothing; call update() to
		// refresh it.
		if (tab != chainTab) {
			chainTab = tab;
			update();
		}
	}

	final void update() {
		final ChainTab					tab				= chainTab;
		View							custom			= tab != null ? tab.getCustomView() : null;
		if (custom != null) {
			final ViewParent customParent = custom.getParent();
			// A view can only have one parent, so a custom view still attached elsewhere is
			// detached first.
			if (customParent != this) {
				if (customParent != null) {
					((ViewGroup)customParent).removeView(custom);
				}
				addView(custom);
			}
			customView = custom;
			if (textView != null) {
				textView.setVisibility(GONE);
			}
			if (iconView != null) {
				iconView.setVisibility(GONE);
				iconView.setImageDrawable(null);
			}
			// Tab text and icon go to views with these framework ids inside the custom view, when
			// they exist.
			customTextView = custom.findViewById(android.R.id.text1);
			if (customTextView != null) {
				defaultMaxLines = TextViewCompat.getMaxLines(customTextView);
			}
			customIconView = custom.findViewById(android.R.id.icon);
		} else {
			if (customView != null) {
				removeView(customView);
				customView = null;
			}
			customTextView = null;
			customIconView = null;
		}

		if (customView == null) {
			if (iconView == null) {
				final ImageView	iconView	= (ImageView)LayoutInflater.from(getContext())
						.inflate(R.layout.design_layout_tab_icon, this, false);
				// Added at index 0 so the icon sits above the text in the vertical layout.
				addView(iconView, 0);
				this.iconView = iconView;
			}
			if (textView == null) {
				final TextView textView = (TextView)LayoutInflater.from(getContext())
						.inflate(R.layout.design_layout_tab_text, this, false);
				textView.setGravity(Gravity.NO_GRAVITY);
				textView.setTag(ChainTabLayout.TAG_FOR_CONTENT_TEXT_VIEW);
				addView(textView);
				this.textView = textView;
				defaultMaxLines = TextViewCompat.getMaxLines(this.textView);
			}
			updateTextAppearance();
			updateTextAndIcon(textView, iconView);
		} else if (customTextView != null || customIconView != null) {
			updateTextAndIcon(customTextView, customIconView);
		}

		// Keeps the view's selection in step with the tab; an unbound tab is shown as unselected.
		setSelected(tab != null && tab.isSelected());
	}

}
