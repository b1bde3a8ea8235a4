/*
 * Shows a text label with an icon and a stroke line, set up once from XML attributes in init and
 * changed later through the price and icon setters. In the layout editor it inflates without data
 * binding, so binding stays null, every setter does nothing and getPrice returns "".
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.Font;
import com.nhn.android.navertv.databinding.ViewCashTextBinding;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

/**
 * 현찰 아이콘+텍스트 View
 */
public class CashTextView extends ConstraintLayout {
    /**
     * Null in edit mode; each method below checks it before use.
     */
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

    private void init(Context context, AttributeSet attrs) {
        // Used when no attributes are given: empty text, color 0, size 0, and GONE for both icon
        // and stroke.
        String cashText = "";
        int textColor = 0;
        int iconSize = 0;
        int marginTop = 0;
        int marginLeft = 0;
        int iconVisibility = View.GONE;
        int strokeVisibility = View.GONE;
        int strokeColor = 0;

        Font font = Font.REGULAR;
        Drawable background = null;

        if (attrs != null) {
            // Values are read by styleable index and missing ones fall back to the given default;
            // e.g. with no font attribute, REGULAR's attribute value goes to Font.of.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CashTextView);
            cashText = typedArray.getString(4);
            textColor = typedArray.getColor(5, 0);
            iconSize = typedArray.getDimensionPixelSize(7, 0);
            font = Font.of(typedArray.getInt(6, font.getAttrValue()));
            background = typedArray.getDrawable(0);
            marginLeft = typedArray.getDimensionPixelSize(1, 0);
            marginTop = typedArray.getDimensionPixelSize(2, 0);
            // Read as a raw int and passed to setVisibility, so it must hold a View visibility
            // constant.
            iconVisibility = typedArray.getInt(3, View.GONE);
            strokeVisibility = typedArray.getInt(9, View.GONE);
            strokeColor = typedArray.getColor(8, 0);
            typedArray.recycle();
        }

        TextView cashTextView;
        View cashIconView;
        View strokeView;
        // Edit mode uses plain inflation and findViewById and skips the custom typeface.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_cash_text, this, true);
            cashTextView = findViewById(R.id.cash_text);
            cashIconView = findViewById(R.id.cash_icon);
            strokeView = findViewById(R.id.stroke);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_cash_text, this, true);
            cashTextView = binding.cashText;
            cashIconView = binding.cashIcon;
            strokeView = binding.stroke;
            cashTextView.setTypeface(font.toTypeFace(getContext()));
        }

        cashTextView.setText(cashText);
        cashTextView.setTextColor(textColor);
        // Text size comes from iconSize in pixels, so text and icon share one size; e.g. iconSize
        // 36 px gives 36 px text and a 36 by 36 icon.
        cashTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);

        // The cast requires cash_icon's parent to be a ConstraintLayout; margins are set only
        // here, and updateCashIconSize leaves them as they are.
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) cashIconView.getLayoutParams();
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        layoutParams.leftMargin = marginLeft;
        layoutParams.topMargin = marginTop;
        cashIconView.setLayoutParams(layoutParams);
        cashIconView.setBackground(background);
        cashIconView.setVisibility(iconVisibility);

        // stroke 넣기
        strokeView.setBackgroundColor(strokeColor);
        strokeView.setVisibility(strokeVisibility);
    }

    /**
     * Resizes the icon square without touching its margins or the text size.
     */
    private void updateCashIconSize(int size) {
        if (binding == null) {
            return;
        }

        View cashIconView = binding.cashIcon;
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) cashIconView.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        cashIconView.setLayoutParams(layoutParams);
    }

    public String getPrice() {
        if (binding == null) {
            return "";
        }
        return binding.cashText.getText().toString();
    }

    public void setCashIconVisibility(int visibility) {
        if (binding == null) {
            return;
        }
        binding.cashIcon.setVisibility(visibility);
    }

    /**
     * Blank input such as "  " is shown as empty text.
     */
    public void setPrice(String price) {
        if (binding == null) {
            return;
        }
        binding.cashText.setText(StringUtils.isNotBlank(price) ? price : "");
    }

    public void setPriceTextColor(@ColorInt int color) {
        if (binding == null) {
            return;
        }
        binding.cashText.setTextColor(color);
    }

    /**
     * Resolves the string through ResourceUtils, then applies the same blank rule and edit-mode
     * check as the String overload.
     */
    public void setPrice(@StringRes int resId) {
        setPrice(ResourceUtils.getString(resId));
    }
}
