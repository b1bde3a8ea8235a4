/*
 * A horizontal row that shows a product price from a PriceInfo. setPrice always writes the
 * discounted price text and the free flag into the binding. When the discount rate is positive, it
 * also fills in the original price and a percent label. Visibility of those parts follows the
 * showDiscount and isFree binding variables, which the layout uses.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.ViewPriceDescriptionBinding;
import com.nhn.android.navertv.base.network.client.model.product.PriceInfo;

import androidx.annotation.Nullable;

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
        setGravity(Gravity.CENTER_VERTICAL);

        // The binding is only created outside the layout editor, so setPrice needs a runtime
        // instance.
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.view_price_description, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_price_description, this, true);
        }
    }

    public void setPrice(@Nullable PriceInfo priceInfo){

        // A null PriceInfo changes nothing, so the view keeps whatever it showed before.
        if(priceInfo == null){
            return;
        }

        String viewPrice = priceInfo.getPriceToText(false);
        String viewOriginalPrice = priceInfo.getOriginalPriceToText(false);
        binding.discountPrice.setPrice(viewPrice);

        binding.setIsFree(priceInfo.isPriceFree());

        int discountRate = priceInfo.getDiscountRate();
        // For example, a rate of 20 shows the discount parts with the percent string formatted
        // from 20. A rate of 0 or below hides them.
        boolean viewDiscountPercentLayout = discountRate > 0;

        binding.setShowDiscount(viewDiscountPercentLayout);

        // The original price and percent text are only rewritten when shown. When hidden, they
        // keep their previous values.
        if (viewDiscountPercentLayout) {
            String percentText = getContext().getString(R.string.discount_rate_format, discountRate);
            binding.originalPrice.setPrice(viewOriginalPrice);
            binding.discountPercent.setText(percentText);
        }
    }
}
