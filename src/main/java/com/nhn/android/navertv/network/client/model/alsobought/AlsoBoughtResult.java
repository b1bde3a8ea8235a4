/*
 * Holds a related-products response: Gson fills the "products" list and the "purchasedWith" flag
 * on top of the ErrorResult fields. The result can wrap itself in a UI model that reads its list.
 */
package com.nhn.android.navertv.network.client.model.alsobought;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.network.client.model.BaseProduct;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;

import java.util.List;

public class AlsoBoughtResult extends ErrorResult {

    @Expose
    @SerializedName("products")
    private List<BaseProduct> alsoBoughtList;

    @Expose
    @SerializedName("purchasedWith")
    private boolean purchasedWith;

    public List<BaseProduct> getAlsoBoughtList() {
        return this.alsoBoughtList;
    }

    public boolean isPurchasedWith() {
        return this.purchasedWith;
    }

    /**
     * Each call returns a new wrapper around this same result.
     */
    public AlsoBoughtResultUiModel toUiModel() {
        return new AlsoBoughtResultUiModel(this);
    }

}
