/*
 * Wraps an inflated text layout so a long text is clipped to a set number of lines and can be
 * expanded or clipped again by tapping the whole view. inflateLayout reads the XML attributes,
 * then init applies the line cap and the click handler. setText, configuration changes and window
 * attach or detach set shouldLayoutText. The next layout pass then checks whether the text was
 * really cut off, shows the toggle button and enables clicks only in that case, and hides the
 * loading placeholder. toggleCollapsed swaps the line cap and reports the new state to the
 * registered listener.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewCollapsedTextBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.StringUtils;

/**
 * 내용이 축약된 것이 아니면 축약 버튼이 안 보임.
 */
public class CollapsedTextView extends ConstraintLayout {

    /**
     * Callback given the new state after each toggle; true means the text has just been clipped
     * again.
     */
    public interface OnListener {
        void onClick(boolean isCollapsed);
    }


    private ViewCollapsedTextBinding binding;
    @Nullable
    private OnListener onListener;

    /**
     * Line cap used while collapsed. It comes from the second styleable attribute or
     * setCollapsedLineCount and defaults to 1.
     */
    private int collapsedLineCount = 1;
    /**
     * TextView 의 text 가 레이아웃이 되고 난 후에는 글자 수의 변동이 없지만,
     * 레이아웃 flag 가 변경되면 재 측정시 글자 수가 다를 수 있음.
     * <p>
     * 특히 ellipsis 발생 여부에 따라 버튼 숨김 기능이 있어서, 잘못된 결과가 나올 수 있음.
     */
    private boolean shouldLayoutText;


    /**
     * An instance created in code uses the defaults: collapsed, one line.
     */
    public CollapsedTextView(Context context) {
        super(context);
        inflateLayout(null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(attrs);
    }

    public CollapsedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(attrs);
    }


    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A new configuration can rewrap the text, so the ellipsis check must run again on the
        // next layout.
        shouldLayoutText = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The check is rearmed only while the text is capped. Expanded text, with no cap, shows no
        // ellipsis, so a recheck would hide the button needed to collapse it again.
        if (binding == null || binding.text.getMaxLines() != Integer.MAX_VALUE) {
            shouldLayoutText = true;
        }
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

        // Until the inner TextView has been laid out it may have no Layout to inspect, so the
        // check waits for a later pass and the flag stays set.
        if (ViewCompat.isLaidOut(binding.text) == false) {
            return;
        }

        // 다시 측정이 필요할 때만 축약 여부를 판단해서 버튼 표시를 갱신
        if (shouldLayoutText) {
            // The flag is cleared first, so layout passes caused by the visibility changes below
            // do not repeat the check.
            shouldLayoutText = false;

            // When the text was cut off, the button is shown, the state is collapsed and taps are
            // enabled. Otherwise the whole text fits, so the button is removed and clicks are
            // disabled, which makes toggleCollapsed return early.
            if (isEllipsized()) {
                binding.collapsedButton.setVisibility(View.VISIBLE);
                binding.setCollapsed(true);
                setClickable(true);
            } else {
                binding.collapsedButton.setVisibility(View.GONE);
                binding.setCollapsed(false);
                setClickable(false);
            }

            // The placeholder stays until the first completed check decides the button state.
            binding.loadingPlaceHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Reads attribute index 0 as the initial collapsed flag (default true) and index 1 as the
     * collapsed line count (default 1), then recycles the TypedArray. In the layout editor the
     * view only inflates plainly, so binding stays null and init is skipped.
     */
    private void inflateLayout(AttributeSet attrs) {
        boolean collapsed = true;

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CollapsedTextView);
            collapsed = typedArray.getBoolean(0, true);

            collapsedLineCount = typedArray.getInt(1, 1);

            typedArray.recycle();
        }

        if (isInEditMode()) {
            LayoutInflater
                    .from(getContext())
                    .inflate(R.layout.view_collapsed_text, this, true);
            return;
        }

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_collapsed_text,
                this,
                true);
        binding.setCollapsed(collapsed);

        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }

        init();
    }

    private void init() {
        // The cap is applied before the first layout, so the text starts clipped. Taps anywhere on
        // the view reach toggleCollapsed through the single-click wrapper.
        binding.text.setMaxLines(collapsedLineCount);

        setOnClickListener(OnSingleClickListener.wrap(v -> toggleCollapsed(v)));
    }

    /**
     * Resets to the collapsed look for new text. The button is set INVISIBLE rather than GONE, so
     * it keeps its space until onLayout decides whether it is needed.
     */
    private void initDefaultStyle() {
        binding.collapsedButton.setVisibility(INVISIBLE);
        binding.text.setMaxLines(collapsedLineCount);
        binding.setCollapsed(true);
        setClickable(true);
        binding.loadingPlaceHolder.setVisibility(GONE);
    }

    private boolean isEllipsized() {
        return StringUtils.isNotEmpty(getEllipsizedText());
    }

    /**
     * Returns the part of the text the layout cut off. It returns an empty result when the text is
     * blank, there is no Layout yet, nothing was cut, or a lookup throws.
     */
    @NonNull
    private CharSequence getEllipsizedText() {
        if (binding == null || StringUtils.isBlank(binding.text.getText())) {
            return "";
        }

        TextView textView = binding.text;
        Layout layout = textView.getLayout();

        if (layout == null) {
            return "";
        }

        try {
            int maxLines = binding.text.getMaxLines();
            // One-line case: the tail runs from the first line's ellipsis start to the end, so
            // "abcdefgh" with a start of 5 gives "fgh". A start of 0 yields the whole text, which
            // is treated as not cut.
            if (maxLines <= 1) {
                int ellipsisStart = layout.getEllipsisStart(0);
                CharSequence ellipsis = textView.getText()
                        .subSequence(ellipsisStart, textView.getText().length());

                if (StringUtils.equalsIgnoreCase(ellipsis.toString(), getText())) {
                    return "";
                }

                return ellipsis;
            }

            // Multi-line case: with a 3-line cap the last line index is 2. For 120 characters with
            // 30 ellipsized on that line, start is 90 and the last 30 characters are returned. No
            // ellipsis gives a start equal to the length and an empty tail. A start of 0 or less
            // also reads as not cut.
            int lastLineIndex = maxLines - 1;
            int start = binding.text.length() - layout.getEllipsisCount(lastLineIndex);
            if (start <= 0) {
                return "";
            }

            return textView.getText().toString().substring(start);
        } catch (Exception e) {
            return "";
        }
    }

    public String getText() {
        if (binding == null || StringUtils.isBlank(binding.text.getText())) {
            return "";
        }

        return binding.text.getText().toString();
    }

    /**
     * Only stores the value. It is applied at the next initDefaultStyle or collapse toggle.
     */
    public void setCollapsedLineCount(int collapsedLineCount) {
        this.collapsedLineCount = collapsedLineCount;
    }

    public void setIcon(int resId) {
        binding.icon.setBackgroundResource(resId);
        binding.icon.setVisibility(VISIBLE);
    }

    public void setOnListener(@Nullable OnListener listener) {
        this.onListener = listener;
    }

    /**
     * Does nothing while not clickable. Expanding lifts the cap to Integer.MAX_VALUE and
     * collapsing restores collapsedLineCount. The binding flag follows, then the listener hears
     * the new state. The ellipsis check is not rearmed here, so the button stays visible while
     * expanded.
     */
    private void toggleCollapsed(View v) {
        if (isClickable() == false) {
            return;
        }

        boolean willCollapse = !binding.getCollapsed();

        if (!willCollapse) {
            binding.text.setMaxLines(Integer.MAX_VALUE);
        } else {
            binding.text.setMaxLines(collapsedLineCount);
        }

        binding.setCollapsed(willCollapse);

        if (onListener != null) {
            onListener.onClick(willCollapse);
        }
    }

    /**
     * The text passes through removeDoubleLineBreak and then unescapeXml. Only when the result
     * differs, ignoring case, from the shown text is the view reset to the collapsed style and the
     * check rearmed. Setting the same text keeps the current expanded or collapsed state.
     */
    public void setText(@NonNull CharSequence text) {
        String sanitizedText = StringUtils.unescapeXml(
                StringUtils.removeDoubleLineBreak(text.toString()));

        if (StringUtils.notEqualsIgnoreCase((String) binding.text.getText(), sanitizedText)) {
            initDefaultStyle();
            shouldLayoutText = true;
        }

        binding.text.setText(sanitizedText);
    }
}
