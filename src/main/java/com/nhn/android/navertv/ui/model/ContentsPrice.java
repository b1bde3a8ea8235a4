/*
 * Holds a product's PriceInfo with its purchase type and reservation flag, and turns them into
 * display text: a purchase or rental label and a formatted price. The fields are package-visible,
 * ContentsPrice$$Parcelable reads them directly when writing, and it rebuilds the object through
 * the @ParcelConstructor.
 */
package com.nhn.android.navertv.ui.model;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.utils.CurrencyUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ContentsPrice {

    @NonNull
    PriceInfo priceInfo;
    PurchaseType purchaseType;
    boolean isReservation;

    @ParcelConstructor
    public ContentsPrice(@NonNull PriceInfo priceInfo, PurchaseType purchaseType, boolean isReservation) {
        this.priceInfo = priceInfo;
        this.purchaseType = purchaseType;
        this.isReservation = isReservation;
    }

    public float getDiscountPrice() {
        return priceInfo.getDiscountPrice();
    }

    public float getOriginalPrice() {
        return priceInfo.getPrice();
    }

    @NonNull
    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    /**
     * Joins the label and the price text with one space, for example the reservation-rental label
     * followed by the discounted price.
     */
    public String getPriceText(boolean isShowCurrencySymbol) {
        return getPurchaseLabel() + " " + toText(isShowCurrencySymbol);
    }

    /**
     * Picks one of four strings from the reservation flag and the purchase type; any type other
     * than PURCHASE, null included, gets the rental wording.
     */
    public String getPurchaseLabel() {
        if (isReservation) {
            return ResourceUtils.getString(isPurchase() ? R.string.reservation_purchase : R.string.reservation_rental);
        } else {
            return ResourceUtils.getString(isPurchase() ? R.string.purchase : R.string.rental);
        }
    }

    /**
     * True only when the discount price is strictly below the list price.
     */
    public boolean isDiscount() {
        return priceInfo.getDiscountPrice() < priceInfo.getPrice();
    }

    public boolean isFree() {
        return priceInfo != null && priceInfo.isPriceFree();
    }

    public boolean isPurchase() {
        return purchaseType == PurchaseType.PURCHASE;
    }

    public boolean isRental() {
        return purchaseType == PurchaseType.RENTAL;
    }

    public boolean isReservation() {
        return isReservation;
    }

    public String toOriginalPriceText(boolean isShowCurrencySymbol) {
        return CurrencyUtils.toCashFormat(priceInfo.getPrice(), isShowCurrencySymbol);
    }

    /**
     * A free price returns the free string. Otherwise the discount price is shown only when
     * discountRate is positive, and the list price in every other case, so a lower discount price
     * with a zero rate is ignored.
     */
    public String toText(boolean isShowCurrencySymbol) {

        if (isFree()) {
            return ResourceUtils.getString(R.string.free);
        }

        float price = 0f;
        if (priceInfo.getDiscountRate() > 0) {
            price = priceInfo.getDiscountPrice();
        } else {
            price = priceInfo.getPrice();
        }
        return CurrencyUtils.getPriceTextByCurrencyFormat(price, isShowCurrencySymbol);
    }
}
