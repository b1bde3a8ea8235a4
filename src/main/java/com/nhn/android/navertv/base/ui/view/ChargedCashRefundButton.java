/*
 * Shows a text button with one of four purchase-cancel states, each with its own label, padding,
 * text size, colors and alpha. The starting state comes from the XML state attribute when one is
 * given and from NONE otherwise. setState later replaces it and restyles the view. A click passes
 * the state held at that moment to the single registered listener. State.of(boolean, String,
 * PaymentPlatformType) derives the state from the platform's refund support, the refundable flag
 * and the payment status text.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PaymentPlatformType;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import annotation.ResourceId;

public class ChargedCashRefundButton extends AppCompatTextView {

    /**
     * Compared ignoring case, so refundment or Refundment also count as a refunded payment.
     */
    private static final String PAYMENT_STATUS_REFUNDMENT = "REFUNDMENT";

    /**
     * Read by the click handler when the click happens, so the listener receives the state most
     * recently set by setState or the attribute.
     */
    private State refundableState = State.NONE;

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

    public ChargedCashRefundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // An unmatched or absent attribute value falls back to NONE through State.of(int).
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ChargedCashRefundButton);
            refundableState = State.of(typedArray.getInt(R.styleable.ChargedCashRefundButton_state, State.NONE.attrValue));
            typedArray.recycle();
        }

        // Styling runs even without attributes, so a button created in code starts with the NONE
        // look.
        updateStyle(refundableState);
        setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (onListener == null) {
                return;
            }

            onListener.onClick(refundableState);
        }));
    }

    private void updateStyle(State refundableState) {
        Context context = getContext();
        // State.toString resolves the state's string resource, so the label comes from the state
        // rather than the constant name.
        setText(refundableState.toString());

        // REFUNDED differs from REFUNDABLE only by its 0.3 alpha. NONE_PLATFORM draws
        // highlight-colored text on a transparent background with no padding. NONE makes both text
        // and background transparent.
        switch (refundableState) {
            case REFUNDABLE:
                setPaddingRelative(DisplayUtils.convertDpToPx(8), DisplayUtils.convertDpToPx(4), DisplayUtils.convertDpToPx(9), DisplayUtils.convertDpToPx(5));
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                setTextColor(ResourceUtils.getColorInt(context, R.color.color_text_on_button));
                setBackgroundColor(ResourceUtils.getColorInt(context, R.color.color_raw_404040));
                setAlpha(1.f);
                break;

            case REFUNDED:
                setPaddingRelative(DisplayUtils.convertDpToPx(8), DisplayUtils.convertDpToPx(4), DisplayUtils.convertDpToPx(9), DisplayUtils.convertDpToPx(5));
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                setTextColor(ResourceUtils.getColorInt(context, R.color.color_text_on_button));
                setBackgroundColor(ResourceUtils.getColorInt(context, R.color.color_raw_404040));
                setAlpha(0.3f);
                break;

            case NONE_PLATFORM:
                setPaddingRelative(0, 0, 0, 0);
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                setTextColor(ResourceUtils.getColorInt(context, R.color.color_red_text_highlight));
                setBackgroundColor(ResourceUtils.getColorInt(context, R.color.color_transparent));
                setAlpha(1.f);
                break;

            case NONE:
            default:
                setPaddingRelative(0, 0, 0, 0);
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                setTextColor(ResourceUtils.getColorInt(context, R.color.color_transparent));
                setBackgroundColor(ResourceUtils.getColorInt(context, R.color.color_transparent));
                setAlpha(1.f);
                break;
        }
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    public void setOnListener(@NonNull OnListener onListener) {
        this.onListener = onListener;
    }

    /**
     * The field is stored before restyling, so later clicks report this state.
     */
    public void setState(State refundState) {
        this.refundableState = refundState;
        updateStyle(refundState);
    }

    public interface OnListener {
        void onClick(State refundState);
    }

    public enum State {

        NONE(0, R.string.empty_string),
        REFUNDABLE(1, R.string.cancel_purchase),
        REFUNDED(2, R.string.cancel_completed),
        NONE_PLATFORM(3, R.string.cancel_impossible);

        /**
         * Integer value that the XML state attribute uses; State.of(int) matches on it.
         */
        final int attrValue;
        @ResourceId
        final int strResId;

        State(int attrValue, @ResourceId int strResId) {
            this.attrValue = attrValue;
            this.strResId = strResId;
        }

        private static boolean isRefundment(String paymentStatus) {
            return StringUtils.equalsIgnoreCase(paymentStatus, PAYMENT_STATUS_REFUNDMENT);
        }

        /**
         * Searches the constants in declaration order; a value that no constant has, such as 7,
         * returns NONE instead of failing.
         */
        public static State of(int attrValue) {
            for (State state : State.values()) {
                if (state.attrValue == attrValue) {
                    return state;
                }
            }

            return NONE;
        }

        /**
         * The refundable flag is read only when the platform supports refunds, and a null
         * paymentPlatformType throws NullPointerException. For example, a refund-supporting
         * platform with refundable false and status REFUNDMENT gives REFUNDED. IAB without refund
         * support gives REFUNDED for that status and NONE_PLATFORM for any other. Any other
         * platform without refund support gives NONE_PLATFORM whatever the status.
         */
        public static State of(boolean refundable, String paymentStatus, PaymentPlatformType paymentPlatformType) {
            if (paymentPlatformType.getRefundSupport()) {
                if (refundable) return REFUNDABLE;
                if (isRefundment(paymentStatus)) return REFUNDED;
                return NONE;
            } else {
                if (paymentPlatformType == PaymentPlatformType.IAB) {
                    if (isRefundment(paymentStatus)) return REFUNDED;
                    return NONE_PLATFORM;
                } else {
                    return NONE_PLATFORM;
                }
            }
        }

        /**
         * Returns the resolved label rather than the constant name; updateStyle passes it to
         * setText.
         */
        @Override
        public String toString() {
            return ResourceUtils.getString(strResId);
        }
    }
}
