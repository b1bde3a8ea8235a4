/*
 * Holds one page of a theme bundle's detail response: paging data (start, countPerPage, hasNext,
 * totalCount), the theme's catalogue type, number, title and price flag, and its products. Gson
 * fills the private fields, and only getters are exposed. toUiModelList turns the product list
 * into one ThemeBundleDetailUiModel per product for display.
 */
package com.nhn.android.navertv.network.client.model.theme.detail;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ThemeBundleDetailResult extends ErrorResult {

    @Expose
    @SerializedName("catalogueType")
    private String catalogueType;

    @Expose
    @SerializedName("countPerPage")
    private int countPerPage;

    @Expose
    @SerializedName("hasNext")
    private boolean hasNext;

    @Expose
    @SerializedName("priceExposal")
    private boolean priceExposal;

    @Expose
    @SerializedName("productList")
    private List<HomeProduct> productList;

    @Expose
    @SerializedName("start")
    private int start;

    @Expose
    @SerializedName("themeNo")
    private int themeNo;

    @Expose
    @SerializedName("themeTitle")
    private String themeTitle;

    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    public String getCatalogueType() {
        return catalogueType;
    }

    public int getCountPerPage() {
        return countPerPage;
    }

    public List<HomeProduct> getProductList() {
        return productList;
    }

    public int getStart() {
        return start;
    }

    public int getThemeNo() {
        return themeNo;
    }

    public String getThemeTitle() {
        return themeTitle;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * This reports the server's hasNext flag as given. Nothing here derives it from start,
     * countPerPage or totalCount.
     */
    public boolean hasNext() {
        return hasNext;
    }

    public boolean isPriceExposal() {
        return priceExposal;
    }

    @NonNull
    public List<ThemeBundleDetailUiModel> toUiModelList() {
        List<ThemeBundleDetailUiModel> themeBundleDetailList = new ArrayList<>();

        if(CollectionUtils.isEmpty(productList)) {
            return themeBundleDetailList;
        }

        for (int i = 0; i < productList.size(); i++) {
            HomeProduct homeProduct = productList.get(i);
            if(homeProduct == null) continue;
            themeBundleDetailList.add(new ThemeBundleDetailUiModel(homeProduct));
        }

        return themeBundleDetailList;
    }
}
