/*
 * Holds one theme bundle as Gson maps it from JSON: catalogue type, theme number and title, total
 * count, price-exposure flag and product list. It is marked for Parceler, which is how
 * Bundles$$Parcelable in this package writes and reads these package-private fields directly.
 * productList and totalCount have no setters, so only Gson or a parcel read fills them.
 */
package com.nhn.android.navertv.network.client.model.theme;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.utils.StringUtils;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Bundles {

    @Expose
    @SerializedName("catalogueType")
    String catalogueType;

    @Expose
    @SerializedName("productList")
    List<HomeProduct> productList;

    @Expose
    @SerializedName("themeNo")
    int themeNo;

    @Expose
    @SerializedName("themeTitle")
    String themeTitle;

    @Expose
    @SerializedName("totalCount")
    int totalCount;

    @Expose
    @SerializedName("priceExposal")
    boolean priceExposal;


    public String getCatalogueType() {
        return catalogueType;
    }

    public List<HomeProduct> getProductList() {
        return productList;
    }

    public int getThemeNo() {
        return themeNo;
    }

    /**
     * A blank title comes back as "", so callers never get null here, while the setter still
     * stores the raw value.
     */
    public String getThemeTitle() {
        return StringUtils.isBlank(themeTitle) ? "" : themeTitle;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isPriceExposal() {
        return priceExposal;
    }

    public void setCatalogueType(String catalogueType) {
        this.catalogueType = catalogueType;
    }

    public void setPriceExposal(boolean priceExposal) {
        this.priceExposal = priceExposal;
    }

    public void setThemeNo(int themeNo) {
        this.themeNo = themeNo;
    }

    public void setThemeTitle(String themeTitle) {
        this.themeTitle = themeTitle;
    }
}
