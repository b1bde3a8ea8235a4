/*
 * A product whose currency, item id and price are fixed constants and whose coin amounts come from
 * the constructor. It is handed to display code as a MANUAL model.
 */
package com.nhn.android.navertv.network.client.model.cash;

import org.parceler.Parcel;

@Parcel
public class ManualCashProduct extends CashProduct {

    public static final String MANUAL_CHARGE_CASH_ITEM_ID = "soncash_1_5_npay";

    @Override
    public CashProductUiModel toUiModel() {
        return new CashProductUiModel(this, CashProductUiModel.Type.MANUAL);
    }

    /**
     * Needed by ManualCashProduct$$Parcelable, which creates the object with no arguments before
     * filling its fields.
     */
    public ManualCashProduct() {}

    /**
     *  1원이 지정된 수만큼의 캐시로 바뀐다.
     * @param cash
     */
    public ManualCashProduct(int cash) {
        // Base and total are set to the same cash value, so extraCoinAmount stays 0. For example,
        // new ManualCashProduct(100) gives base 100, total 100 and extra 0, at a price of 1 KRW.
        this.baseCoinAmount = cash;
        this.totalCoinAmount = cash;
    }

    public String getCurrency() {
        return "KRW";
    }

    public String getItemId() {
        return MANUAL_CHARGE_CASH_ITEM_ID;
    }

    public long getPrice() {
        return 1;
    }
}
