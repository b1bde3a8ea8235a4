/*
 * Price display made of a text, a square cash icon and a stroke view, inflated from one layout and
 * configured once from XML attributes. init reads the attributes with defaults, then inflates
 * either with plain findViewById in the layout editor or through data binding, and applies text,
 * color, size, icon and stroke. The public setters work only through the binding, so in the editor
 * they do nothing.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.Font;
import com.nhn.android.navertv.base.databinding.ViewCashTextBinding;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

public class CashTextView extends ConstraintLayout {
    private ViewCashTextBinding binding;

    public CashTextView(Context context) {
        this(context, null);
    }

    public CashTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CashTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    /**
     * Returns "" when there is no binding, as in the layout editor.
     */
    public String getPrice() {
        if (binding == null) {
            return "";
        }

        return binding.cashText.getText().toString();
    }

    public void setPrice(@StringRes int strResId) {
        setPrice(ResourceUtils.getString(strResId));
    }

    public void setPrice(String price) {
        if (binding == null) {
            return;
        }

        // A blank price such as "  " is shown as empty text.
        binding.cashText.setText(StringUtils.isNotBlank(price) ? price : "");
    }

    /**
     * Takes a resolved color value, since setTextColor uses it as is.
     */
    public void setPriceTextColor(@ColorInt int textColorId) {
        if (binding == null) {
            return;
        }

        binding.cashText.setTextColor(textColorId);
    }

    public void setCashIconVisibility(int visibility) {
        if (binding == null) {
            return;
        }

        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        binding.cashIcon.setVisibility(visibility);
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults when no attributes are given: empty price, transparent text of size 0, regular
        // font, and hidden icon and stroke; with these defaults the text is invisible.
        Drawable cashIconDrawable = null;
        String price = "";
        int priceTextColor = Color.TRANSPARENT;
        int priceTextSize = 0;
        Font priceTextFont = Font.REGULAR;

        int cashIconVisibility = View.GONE;

        int cashIconMarginLeft = 0;
        int cashIconMarginTop = 0;

        int strokeVisibility = View.GONE;
        int strokeColor = Color.TRANSPARENT;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CashTextView);

            // Null when the attribute is absent; TextView shows null text as empty.
            price = typedArray.getString(R.styleable.CashTextView_price);

            priceTextColor = typedArray.getColor(R.styleable.CashTextView_priceTextColor, Color.TRANSPARENT);
            priceTextSize = typedArray.getDimensionPixelSize(R.styleable.CashTextView_priceTextSize, 0);
            priceTextFont = Font.of(typedArray.getInt(R.styleable.CashTextView_priceTextFont, priceTextFont.getAttrValue()));

            cashIconDrawable = typedArray.getDrawable(R.styleable.CashTextView_cashIconDrawable);
            cashIconMarginLeft = typedArray.getDimensionPixelSize(R.styleable.CashTextView_cashIconMarginLeft, 0);
            cashIconMarginTop = typedArray.getDimensionPixelSize(R.styleable.CashTextView_cashIconMarginTop, 0);
            // Visibility attributes are read as raw ints and passed straight to setVisibility, so
            // they must hold View's visibility constants.
            cashIconVisibility = typedArray.getInt(R.styleable.CashTextView_cashIconVisibility, View.GONE);

            strokeVisibility = typedArray.getInt(R.styleable.CashTextView_strokeVisibility, View.GONE);
            strokeColor = typedArray.getColor(R.styleable.CashTextView_strokeColor, Color.TRANSPARENT);

            typedArray.recycle();
        }

        TextView cashText;
        View cashIcon;
        View stroke;

        // preview Warning 대응: tools에서 작동하지 않으므로 findViewById로 처리하도록
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_cash_text, this, true);
            cashText = findViewById(R.id.cash_text);
            cashIcon = findViewById(R.id.cash_icon);
            stroke = findViewById(R.id.stroke);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.view_cash_text, this, true);

            cashText = binding.cashText;
            cashIcon = binding.cashIcon;
            stroke = binding.stroke;
            // The font is set only outside edit mode, so previews show the default typeface.
            cashText.setTypeface(priceTextFont.toTypeFace(getContext()));
        }

        cashText.setText(price);
        cashText.setTextColor(priceTextColor);
        // The size is in pixels because it was read with getDimensionPixelSize.
        cashText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);

        ConstraintLayout.LayoutParams cashIconLayoutParams = (ConstraintLayout.LayoutParams) cashIcon.getLayoutParams();
        // The icon is a square sized to the text, so 42 px text gives a 42 by 42 px icon.
        cashIconLayoutParams.width = priceTextSize;
        cashIconLayoutParams.height = priceTextSize;
        cashIconLayoutParams.leftMargin = cashIconMarginLeft;
        cashIconLayoutParams.topMargin = cashIconMarginTop;
        cashIcon.setLayoutParams(cashIconLayoutParams);

        // A null drawable, the default, leaves the icon without a background.
        cashIcon.setBackground(cashIconDrawable);
        cashIcon.setVisibility(cashIconVisibility);

        stroke.setBackgroundColor(strokeColor);
        stroke.setVisibility(strokeVisibility);
    }

    /**
     * Makes the icon a size-by-size pixel square, as init does with the text size; does nothing
     * without a binding.
     */
    private void updateCashIconSize(int size) {
        if (binding == null) {
            return;
        }

        View cashIcon = binding.cashIcon;
        ConstraintLayout.LayoutParams cashIconLayoutParams = (ConstraintLayout.LayoutParams) cashIcon.getLayoutParams();
        cashIconLayoutParams.width = size;
        cashIconLayoutParams.height = size;
        cashIcon.setLayoutParams(cashIconLayoutParams);
    }
}
