/*
 * Wraps an optional HomeProduct and a total count for a diffing list, and tells the list whether
 * two entries are the same product and whether their shown content matches. When either side has
 * no product, both checks return false, so the entry is always treated as changed.
 */
package com.nhn.android.navertv.base.ui.model;

import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryProductUiModel implements UiModel, DiffItem<CategoryProductUiModel> {

    @Nullable
    private final HomeProduct homeProduct;

    private final int totalCount;

    public CategoryProductUiModel(@Nullable HomeProduct homeProduct, int totalCount) {
        this.homeProduct = homeProduct;
        this.totalCount = totalCount;
    }

    @Nullable
    public HomeProduct getHomeProduct() {
        return homeProduct;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public boolean areContentsTheSame(@NonNull CategoryProductUiModel newItem) {
        // Content counts as unchanged only when the two product names match ignoring case, so a
        // change in any other product field goes unnoticed here.
        return homeProduct != null && newItem.getHomeProduct() != null &&
                StringUtils.equalsIgnoreCase(homeProduct.getProductName(), newItem.getHomeProduct().getProductName());
    }

    @Override
    public boolean areItemsTheSame(@NonNull CategoryProductUiModel oldItem) {
        // Identity rests on the product number, so a null product on either side never matches,
        // even null against null.
        return homeProduct != null && oldItem.getHomeProduct() != null &&
                homeProduct.getProductNo() == oldItem.getHomeProduct().getProductNo();
    }
}
