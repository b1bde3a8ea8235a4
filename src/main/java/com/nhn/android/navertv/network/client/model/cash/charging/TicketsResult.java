/*
 * Holds the ticket products and payment platform type of a server response, filled by Gson from
 * the annotated JSON keys and carried across parcels by TicketsResult$$Parcelable; toUiModelList
 * turns the products into display models.
 */
package com.nhn.android.navertv.network.client.model.cash.charging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.network.client.model.ErrorResult;
import com.nhn.android.navertv.network.client.model.cash.CashProduct;
import com.nhn.android.navertv.network.client.model.cash.CashProductUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class TicketsResult extends ErrorResult {

    /**
     * Gson fills this from the splCoinProductList key. The field stays package-visible because the
     * Parcelable wrapper reads and writes it directly.
     */
    @Expose
    @SerializedName(value = "splCoinProductList")
    List<CashProduct> cashProductList;


    @Expose
    @SerializedName(value = "paymentPlatformType")
    String paymentPlatformType;

    public TicketsResult() {
    }

    public List<CashProduct> getCashProductList() {
        return cashProductList;
    }

    public String getPaymentPlatformType() {
        return paymentPlatformType;
    }

    /**
     * Returns a new list on every call, empty for a null or empty source. Null entries are
     * skipped, so [a, null, b] yields two models.
     */
    public List<CashProductUiModel> toUiModelList() {
        List<CashProductUiModel> cashProductUiModelList = new ArrayList<>();

        if (CollectionUtils.isEmpty(this.cashProductList)) {
            return cashProductUiModelList;
        }

        for (CashProduct cashProduct : cashProductList) {
            if (cashProduct != null) {
                cashProductUiModelList.add(cashProduct.toUiModel());
            }

        }

        return cashProductUiModelList;
    }


}
