/*
 * Parcelable ranking entry that keeps a rank next to a HomeProduct and answers display queries by
 * delegating to that product.
 */
package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.network.client.model.HomeProduct;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import com.nhn.android.navertv.base.ui.model.ContentsPrice;

@Parcel
public class RankingProduct {
    /**
     * Every getter except getRank and getHomeProduct dereferences this field, so it must be
     * non-null when they are called.
     */
    final HomeProduct homeProduct;
    final int rank;

    @ParcelConstructor
    public RankingProduct(int rank, HomeProduct homeProduct) {
        this.rank = rank;
        this.homeProduct = homeProduct;
    }

    public HomeProduct getHomeProduct() {
        return homeProduct;
    }

    public String getPosterUrl() {
        return homeProduct.getPosterUrl();
    }

    public String getPriceText(boolean withCurrency) {
        ContentsPrice contentsPrice = homeProduct.toContentsPrice();

        // A missing price is shown as the free label from string resources rather than as an empty
        // string.
        if (contentsPrice == null) {
            return ResourceUtils.getString(R.string.free);
        }

        return contentsPrice.getPriceText(withCurrency);
    }

    public String getProductName() {
        return homeProduct.getProductName();
    }

    public int getProductNo() {
        return homeProduct.getProductNo();
    }

    public int getRank() {
        return rank;
    }

    public int getRankingChanged() {
        return homeProduct.getRankingChanged();
    }
}
