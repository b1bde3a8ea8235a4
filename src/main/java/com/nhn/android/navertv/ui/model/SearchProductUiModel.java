/*
 * List item for search results that lets a diffing list compare rows. areItemsTheSame matches rows
 * through their SearchProduct, and areContentsTheSame also requires equal view type, category
 * count and search type. A row without a SearchProduct never matches any row under either check.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.constants.SearchType;
import com.nhn.android.navertv.network.client.model.search.SearchProduct;
import com.nhn.android.navertv.base.ui.model.DiffItem;

public class SearchProductUiModel implements DiffItem<SearchProductUiModel> {
    private final int viewType;
    @NonNull
    private final SearchType searchType;
    private final int categoryItemCount;
    @Nullable
    private final SearchProduct searchProduct;

    public SearchProductUiModel(int viewType, @NonNull SearchType searchType, int categoryItemCount, @Nullable SearchProduct searchProduct) {
        this.viewType = viewType;
        this.searchType = searchType;
        this.categoryItemCount = categoryItemCount;
        this.searchProduct = searchProduct;
    }

    public int getCategoryItemCount() {
        return categoryItemCount;
    }

    @Nullable
    public SearchProduct getSearchProduct() {
        return searchProduct;
    }

    @NonNull
    public SearchType getSearchType() {
        return searchType;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean areContentsTheSame(@NonNull SearchProductUiModel other) {
        SearchProduct otherSearchProduct = other.getSearchProduct();

        // A null product on either side gives false; for example, two rows that both have view
        // type 1 and no product still compare unequal.
        if (searchProduct != null && otherSearchProduct != null) {
            return searchProduct.areContentsTheSame(otherSearchProduct)
                    && viewType == other.viewType
                    && categoryItemCount == other.categoryItemCount
                    && searchType == other.searchType;
        }

        return false;
    }

    @Override
    public boolean areItemsTheSame(@NonNull SearchProductUiModel other) {
        SearchProduct otherSearchProduct = other.getSearchProduct();

        // Item identity comes from the products alone; view type, count and search type are not
        // compared here.
        return searchProduct != null && otherSearchProduct != null && searchProduct.areItemsTheSame(otherSearchProduct);
    }
}
