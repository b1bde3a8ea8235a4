/*
 * Adapts a product for display. Cash, currency, item id, price and title are forwarded to the
 * product's getters on each call. A Type value distinguishes fixed products from manual ones.
 */
package com.nhn.android.navertv.network.client.model.cash;

import com.nhn.android.navertv.base.ui.model.UiModel;
import com.nhn.android.navertv.base.network.client.model.cash.CashProduct;

public class CashProductUiModel implements UiModel {

    private final CashProduct cashProduct;
    private final Type type;

    /**
     * Protected, so only code in this package or in subclasses can construct it, for example
     * through the toUiModel methods.
     */
    protected CashProductUiModel(CashProduct cashProduct, Type type) {
        this.cashProduct = cashProduct;
        this.type = type;
    }

    /**
     * Reports totalCoinAmount, not baseCoinAmount.
     */
    public int getCash() {
        return cashProduct.getTotalCoinAmount();
    }

    public String getCurrency() {
        return cashProduct.getCurrency();
    }

    public String getItemId() {
        return cashProduct.getItemId();
    }

    public long getPrice() {
        return cashProduct.getPrice();
    }

    public String getProductTitle() {
        return cashProduct.getTitle();
    }

    /**
     * Only MANUAL gives true; FIX gives false.
     */
    public boolean isManual() {
        return type == Type.MANUAL;
    }

    public enum Type {
        FIX, MANUAL;
    }
}
