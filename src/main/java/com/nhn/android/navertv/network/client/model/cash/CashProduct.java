/*
 * Describes a purchasable coin product as Gson reads it from JSON, where each key equals its field
 * name; parceler makes it parcelable. The fields are package-private so CashProduct$$Parcelable
 * and the subclass ManualCashProduct can set them directly. toUiModel wraps the product with type
 * FIX, and ManualCashProduct overrides it to use MANUAL.
 */
package com.nhn.android.navertv.network.client.model.cash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CashProduct {

    @SerializedName("totalCoinAmount")
    @Expose
    int totalCoinAmount;
    @SerializedName("itemId")
    @Expose
    String itemId;
    @SerializedName("inappItemId")
    @Expose
    String inappItemId;
    /**
     * Stored as a long and parcelled with writeLong, while the coin amounts are ints.
     */
    @SerializedName("price")
    @Expose
    long price;
    @SerializedName("currency")
    @Expose
    String currency;
    @SerializedName("baseCoinAmount")
    @Expose
    int baseCoinAmount;
    @SerializedName("title")
    @Expose
    String title;
    @SerializedName("coinRightType")
    @Expose
    String coinRightType;
    @SerializedName("thumbUrl")
    @Expose
    String thumbUrl;
    @SerializedName("extraCoinAmount")
    @Expose
    int extraCoinAmount;

    /**
     * @return
     * The baseCoinAmount
     */
    public int getBaseCoinAmount() {
        return baseCoinAmount;
    }

    /**
     * @return
     * The coinRightType
     */
    public String getCoinRightType() {
        return coinRightType;
    }

    /**
     *
     * @return
     * The currency
     */
    public String getCurrency() {
        // ManualCashProduct overrides this getter with a constant. The parcel wrappers still copy
        // the currency field itself.
        return currency;
    }
    /**
     *
     * @return
     * The extraCoinAmount
     */
    public int getExtraCoinAmount() {
        return extraCoinAmount;
    }
    /**
     *
     * @return
     * The inappItemId
     */
    public String getInappItemId() {
        return inappItemId;
    }
    /**
     *
     * @return
     * The itemId
     */
    public String getItemId() {
        // ManualCashProduct overrides this getter with a constant. The parcel wrappers copy the
        // itemId field itself.
        return itemId;
    }
    /**
     *
     * @return
     * The price
     */
    public long getPrice() {
        return price;
    }
    /**
     *
     * @return
     * The thumbUrl
     */
    public String getThumbUrl() {
        return thumbUrl;
    }
    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }
    /**
     *
     * @return
     * The totalCoinAmount
     */
    public int getTotalCoinAmount() {
        return totalCoinAmount;
    }

    /**
     * Builds a new FIX model on each call.
     */
    public CashProductUiModel toUiModel() {
        return new CashProductUiModel(this, CashProductUiModel.Type.FIX);
    }
}
