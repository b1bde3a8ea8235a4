/*
 * Wraps a HomeProduct that may be null with a total count, and supplies the DiffItem checks for
 * comparing an old list item with a new one.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.network.client.model.HomeProduct;
import com.nhn.android.navertv.utils.StringUtils;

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

    /**
     * Contents match when both products exist and their names are equal ignoring case; totalCount
     * is not compared, and a null product on either side gives false.
     */
    @Override
    public boolean areContentsTheSame(@NonNull CategoryProductUiModel newItem) {
        return homeProduct != null && newItem.getHomeProduct() != null && StringUtils.equalsIgnoreCase(homeProduct.getProductName(), newItem.getHomeProduct().getProductName());
    }

    /**
     * Two items are the same when both products exist and have equal product numbers; a null
     * product never matches, not even another null.
     */
    @Override
    public boolean areItemsTheSame(@NonNull CategoryProductUiModel newItem) {
        return homeProduct != null && newItem.getHomeProduct() != null && homeProduct.getProductNo() == newItem.getHomeProduct().getProductNo();
    }
}
