/*
 * One set of search results from Gson: paging values (start, display, hasNext), a total count, a
 * product type string and the products. toUiModelList turns the products into SearchProductUiModel
 * rows that all share the same SearchType and total count.
 */
package com.nhn.android.navertv.network.client.model.search;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.ui.model.SearchProductUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.List;

public class SearchResult {

    @SerializedName("start")
    @Expose
    private int start;

    @SerializedName("display")
    @Expose
    private int display;

    @SerializedName("hasNext")
    @Expose
    private boolean hasNext;

    @SerializedName("totalSearchResultCount")
    @Expose
    private int totalSearchResultCount;

    @SerializedName("productType")
    @Expose
    private String productType;

    @SerializedName("productList")
    @Expose
    private List<SearchProduct> productList;

    public int getDisplay() {
        return display;
    }

    public List<SearchProduct> getProductList() {
        return productList;
    }

    public String getProductType() {
        return productType;
    }

    public int getStart() {
        return start;
    }

    public int getTotalSearchResultCount() {
        return totalSearchResultCount;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    @NonNull
    public List<SearchProductUiModel> toUiModelList() {
        List<SearchProductUiModel> list = CollectionUtils.newArrayList();

        // A null or empty productList returns the new empty list rather than null, which keeps the
        // @NonNull contract.
        if(CollectionUtils.isEmpty(this.productList)) return list;

        for (final SearchProduct product : this.productList) {
            // Each row gets view type 0, and SearchType.of(productType) is recomputed for every
            // product. With 3 products and a total of 120, the result holds 3 models that each
            // carry 120.
            list.add(new SearchProductUiModel(0, SearchType.of(productType), totalSearchResultCount, product));
        }

        return list;
    }
}
