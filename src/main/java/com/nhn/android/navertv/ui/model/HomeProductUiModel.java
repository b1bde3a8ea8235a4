/*
 * Immutable pair of a HomeProduct, marked non-null, with an int view type given by the caller;
 * neither value changes after construction.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.network.client.model.HomeProduct;

public class HomeProductUiModel implements UiModel {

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
