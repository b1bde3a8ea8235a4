/*
 * Pairs a view type with a HomeProduct for a product list. Unlike HomeProductUiModel the product
 * has no non-null annotation, and the constructor accepts null.
 */
package com.nhn.android.navertv.base.ui.model;

import com.nhn.android.navertv.base.network.client.model.HomeProduct;

public class ProductMoreListUiModel implements UiModel {

    private final int viewType;

    private final HomeProduct homeProduct;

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
