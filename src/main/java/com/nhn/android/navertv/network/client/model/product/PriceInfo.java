/*
 * Holds a product's list price, discounted price, discount rate and price-cut flag as parsed from
 * JSON, and turns them into display text. getPriceToText checks for free first and then for a
 * discount before formatting through CurrencyUtils for the given country. equals and hashCode use
 * the same four fields, so equal instances hash alike in sets and maps.
 */
package com.nhn.android.navertv.network.client.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.CurrencyUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * desc : 가격 정보 Model
 */
@Parcel
public class PriceInfo {
    public static final float INVALID_PRICE = -1f;
    
    @Expose @SerializedName("discountRate")
    int discountRate;

    @Expose @SerializedName("priceCut")
    boolean priceCut;

    @Expose @SerializedName("price")
    float price;

    @Expose @SerializedName("discountPrice")
    float discountPrice;

    /**
     * Counts as discounted if a positive rate is given or the discount price is below the list
     * price. For example, rate 0, price 10000 and discountPrice 8000 is discounted.
     */
    private boolean isDiscounted() {
        return getDiscountRate() > 0 || getDiscountPrice() < getPrice();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof PriceInfo)) {
            return false;
        }

        PriceInfo priceInfo = (PriceInfo)o;

        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the Float boxing used by Objects.hash.
        return (Float.compare(priceInfo.price, price) == 0) && (Float.compare(priceInfo.discountPrice, discountPrice) == 0)
                && ((discountRate == priceInfo.discountRate) && (priceCut == priceInfo.priceCut));
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public String getOriginalPriceToText(boolean isKorea) {
        return CurrencyUtils.getPriceTextByCurrencyFormat(getPrice(), isKorea);
    }

    public float getPrice() {
        return price;
    }

    /**
     * @param isKorea : 서비스 국가
     * @return : 할인 금액 또는 정가에 대한 표시
     */
    public String getPriceToText(boolean isKorea) {
        // 무료 ==> 무료표시 먼저.
        if (isPriceFree()) {
            return ResourceUtils.getString(R.string.free);
        }

        // 국가별 통화단위 설정 결과에 따라 표시
        if (isDiscounted()) {
            return CurrencyUtils.getPriceTextByCurrencyFormat(getDiscountPrice(), isKorea);
        } else {
            return CurrencyUtils.getPriceTextByCurrencyFormat(getPrice(), isKorea);
        }
    }

    @Override public int hashCode() {
        return Objects.hash(price, discountPrice, discountRate, priceCut);
    }

    public boolean isPriceCut() {
        return priceCut;
    }

    /**
     * Only discountPrice is tested, so price 5000 with discountPrice 0 yields the free label.
     */
    public boolean isPriceFree() {
        return getDiscountPrice() == 0f;
    }
}
