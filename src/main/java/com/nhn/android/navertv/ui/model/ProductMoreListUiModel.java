/*
 * Immutable list entry pairing an int view type with the HomeProduct it displays; the constructor
 * takes the view type first.
 */
package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.network.client.model.HomeProduct;

public class ProductMoreListUiModel implements UiModel {
    private final HomeProduct homeProduct;
    private final int viewType;

    public ProductMoreListUiModel(int viewType, HomeProduct homeProduct) {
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
