/*
 * Immutable pairing of a view type with a required HomeProduct, so one list can render products in
 * different layouts.
 */
package com.nhn.android.navertv.base.ui.model;

import com.nhn.android.navertv.base.network.client.model.HomeProduct;

import androidx.annotation.NonNull;

public class HomeProductUiModel implements UiModel {

    /**
     * Chooses which layout the list uses for this product.
     */
    private final int viewType;

    private final HomeProduct homeProduct;

    public HomeProductUiModel(int viewType, @NonNull HomeProduct homeProduct) {
        this.viewType = viewType;
        this.homeProduct = homeProduct;
    }

    public HomeProduct getHomeProduct() {
        return homeProduct;
    }

    public int getViewType() {
        return viewType;
    }
}
