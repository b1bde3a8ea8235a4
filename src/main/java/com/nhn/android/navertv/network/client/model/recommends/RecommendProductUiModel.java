/*
 * Holds one recommended product and its view type, plus colours and a Palette that are filled in
 * through setters after construction. colorFrom starts as the color_black resource, read from the
 * application context when the object is created. colorTo starts at 0 and palette at null until
 * they are set.
 */
package com.nhn.android.navertv.network.client.model.recommends;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.utils.ResourceUtils;

public class RecommendProductUiModel {
    private final HomeProduct homeProduct;
    private final int viewType;
    @ColorInt
    private int colorFrom = ResourceUtils.getColorInt(NGlobalApplication.getContext(), R.color.color_black);
    /**
     * An unset colorTo is 0, which as an ARGB colour int is fully transparent black.
     */
    @ColorInt
    private int colorTo;

    @Nullable
    private Palette palette;

    public RecommendProductUiModel(int viewType, HomeProduct homeProduct) {
        this.viewType = viewType;
        this.homeProduct = homeProduct;
    }

    @ColorInt
    public int getColorFrom() {
        return colorFrom;
    }

    @ColorInt
    public int getColorTo() {
        return colorTo;
    }

    public HomeProduct getHomeProduct() {
        return homeProduct;
    }

    @Nullable
    public Palette getPalette() {
        return palette;
    }

    public int getViewType() {
        return viewType;
    }

    public void setColorFrom(int colorFrom) {
        this.colorFrom = colorFrom;
    }

    public void setColorTo(int colorTo) {
        this.colorTo = colorTo;
    }

    public void setPalette(@Nullable Palette palette) {
        this.palette = palette;
    }
}
