/*
 * Shows a compact text button for a charged-cash purchase whose label, padding, size and colors
 * come from one of four states. The state can be set from an XML attribute at inflation, from
 * setState at runtime, or derived with State.of from expiry, refundability and platform. Each
 * click reports the current state to the optional listener, which decides what to do; the button
 * has no click behavior of its own.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public class ChargedCashRefundButton extends AppCompatTextView {
    public enum State {
        NONE(0, R.string.empty_string),                 // 비노출 상태
        REFUNDABLE(1, R.string.cancel_purchase),        // 구매 취소 가능 상태
        REFUNDED(2, R.string.cancel_completed),         // 구매 취소 완료 상태
        NONE_PLATFORM(3, R.string.cancel_impossible);   // 자동구독자 (인앱결제 구독자)

        /**
         * Integer value used in the XML attribute; State.of(int) maps it back to a state.
         */
        final int attrValue;
        @StringRes
        final int strResId;

        State(int attrValue, @StringRes int strResId) {
            this.attrValue = attrValue;
            this.strResId = strResId;
        }

        /**
         * Any unknown attribute value, including one from a newer layout, falls back to NONE
         * instead of failing.
         */
        public static State of(int value) {
            for (State state : State.values()) {
                if (state.attrValue == value) {
                    return state;
                }
            }

            return NONE;
        }

        /**
         * Returns the localized label, which updateStyle passes straight to setText.
         */
        @Override
        public String toString() {
            return ResourceUtils.getString(strResId);
        }

        public static State of(boolean isExpired, boolean isRefundable, String platform) {
            // The platform check comes first, so an IAP purchase is always NONE_PLATFORM whatever
            // the expiry and refundability flags say; the comparison ignores case.
            if (StringUtils.equalsIgnoreCase(platform, "IAP")) {
                return NONE_PLATFORM;
            } else if (isExpired) {
                return REFUNDABLE;
            } else if (isRefundable) {
                return REFUNDED;
            }

            return NONE;
        }
    }

    /**
     * Starts as NONE, so a button built in code with no attributes and no setState call shows
     * NONE's empty label with transparent colors.
     */
    private State refundableState = State.NONE;

    public interface OnListener {
        void onClick(State state);
    }

    @Nullable
    private OnListener onListener;

    public ChargedCashRefundButton(Context context) {
        super(context);
        init(context, null);
    }

    public ChargedCashRefundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChargedCashRefundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Passes the state stored at click time, so the listener sees the latest value from setState.
     */
    private void onRefundButtonClick(View view) {
        if (null != onListener) {
            onListener.onClick(refundableState);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ChargedCashRefundButton);
            // Reads the first attribute of the ChargedCashRefundButton styleable; missing or
            // unknown values resolve to NONE.
            this.refundableState = State.of(ta.getInt(0, State.NONE.attrValue));
            ta.recycle();
        }

        // Styling runs even without attributes, so the default NONE appearance is applied from
        // construction.
        updateStyle(refundableState);

        setOnClickListener(OnSingleClickListener.wrap(
                view -> onRefundButtonClick(view)
        ));
    }

    private void updateStyle(State state) {
        Context context = getContext();

        setText(state.toString());

        switch (state) {
            // Only NONE reaches default: zero padding, with text and background both transparent,
            // so the button is laid out but shows nothing.
            default:
                setPaddingRelative(0, 0, 0, 0);
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                setTextColor(ResourceUtils.getColorInt(context, R.color.color_transparent));
                setBackgroundColor(ResourceUtils.getColorInt(context, R.color.color_transparent));

                return;
            case REFUNDABLE:
                // REFUNDABLE and REFUNDED share padding, text size and text color and differ only
                // in background color.
                setPaddingRelative(DisplayUtils.convertDpToPx(8),
                                   DisplayUtils.convertDpToPx(4),
                                   DisplayUtils.convertDpToPx(9),
                                   DisplayUtils.convertDpToPx(5));
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                setTextColor(ResourceUtils.getColorInt(context, R.color.color_text_on_button));
                setBackgroundColor(
                        ResourceUtils.getColorInt(context, R.color.color_cash_text_button_bg_state_refundable));

                return;
            case REFUNDED:
                setPaddingRelative(DisplayUtils.convertDpToPx(8),
                                   DisplayUtils.convertDpToPx(4),
                                   DisplayUtils.convertDpToPx(9),
                                   DisplayUtils.convertDpToPx(5));
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                setTextColor(ResourceUtils.getColorInt(context, R.color.color_text_on_button));
                setBackgroundColor(
                        ResourceUtils.getColorInt(context, R.color.color_cash_text_button_bg_state_refunded));

                return;
            // NONE_PLATFORM is shown as plain red text with no padding or background, a notice
            // rather than a button.
            case NONE_PLATFORM:
                setPaddingRelative(0, 0, 0, 0);
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                setTextColor(ResourceUtils.getColorInt(context, R.color.color_red_text_highlight));
                setBackgroundColor(ResourceUtils.getColorInt(context, R.color.color_transparent));

                return;
        }
    }

    public void setOnListener(@NonNull OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * Use this instead of assigning the state directly: it both stores the state that clicks
     * report and restyles the button.
     */
    public void setState(State state) {
        this.refundableState = state;
        updateStyle(state);
    }
}
