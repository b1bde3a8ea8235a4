/*
 * A horizontal price line that shows the current price and, when there is a discount, the original
 * price and the discount percent. setPrice reads the price texts, the free flag and the discount
 * rate from a PriceInfo and pushes them into a data-binding layout. The free and show-discount
 * variables are set here, and the layout decides what they toggle.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewPriceDescriptionBinding;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;

public class PriceDescriptionView extends LinearLayout {

    private ViewPriceDescriptionBinding binding;

    public PriceDescriptionView(Context context) {
        this(context, null);
    }

    public PriceDescriptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceDescriptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context context) {
        // Set before inflation, so it also applies in the layout editor.
        setGravity(Gravity.CENTER_VERTICAL);

        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_price_description, this, true);
            return;
        }

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_price_description, this, true);
    }

    public void setPrice(@Nullable PriceInfo priceInfo) {

        // A null price returns early and leaves whatever an earlier call displayed.
        if (priceInfo == null) {
            return;
        }

        String priceText = priceInfo.getPriceToText(false);
        String originPriceText = priceInfo.getOriginalPriceToText(false);

        binding.discountPrice.setPrice(priceText);
        binding.setIsFree(priceInfo.isPriceFree());

        int discountRate = priceInfo.getDiscountRate();

        // Any rate above zero shows the discount. With a rate of 0, the original-price and percent
        // views aren't updated, so they keep their earlier values.
        boolean showDiscount = discountRate > 0;

        binding.setShowDiscount(showDiscount);

        if (showDiscount) {
            String discountPercent = getContext().getString(R.string.discount_rate_format, discountRate);

            binding.originalPrice.setPrice(originPriceText);
            binding.discountPercent.setText(discountPercent);
        }
    }
}
