/*
 * Adds pricing, ranking, icon and credit fields to BaseProduct; Gson fills them from JSON and the
 * Parceler wrapper carries them across Parcels. The price helpers turn salePrice and lendingPrice
 * into ContentsPrice objects and pick the one with the lower discount price, choosing purchase on
 * a tie. The DiffItem methods identify an item by productNo and compare a fixed subset of fields
 * to detect content changes.
 */
package com.nhn.android.navertv.network.client.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.network.client.model.product.PriceInfo;
import com.nhn.android.navertv.network.client.model.recommends.RecommendProductUiModel;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.ui.model.DiffItem;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class HomeProduct extends BaseProduct implements DiffItem<HomeProduct> {

    @Nullable
    public ContentsPrice toContentsPrice() {
        ContentsPrice purchaseContentsPrice = this.toContentsPrice(PurchaseType.PURCHASE);
        ContentsPrice rentalContentsPrice = this.toContentsPrice(PurchaseType.RENTAL);

        if (purchaseContentsPrice != null && rentalContentsPrice != null) {
            return purchaseContentsPrice.getDiscountPrice() <= rentalContentsPrice.getDiscountPrice() ? purchaseContentsPrice : rentalContentsPrice;
        } else {
            return purchaseContentsPrice != null ? purchaseContentsPrice : rentalContentsPrice;
        }
    }

    @Nullable
    public ContentsPrice toContentsPrice(PurchaseType purchaseType) {
        // Any type other than PURCHASE, including RENTAL, reads lendingPrice.
        PriceInfo priceInfo = purchaseType == PurchaseType.PURCHASE ? salePrice : lendingPrice;

        if (priceInfo == null)
            return null;

        return new ContentsPrice(priceInfo, purchaseType, reservationPurchase);
    }

    public RecommendProductUiModel toRecommendProductUiModel() {
        return new RecommendProductUiModel(0, this);
    }

    @Expose
    @SerializedName("posterColor")
    String posterColor;
    @Expose
    @SerializedName("directorNameList")
    String directorNameList;
    @Expose
    @SerializedName("pushIcon")
    String pushIcon;
    @Expose
    @SerializedName("salePrice")
    PriceInfo salePrice;
    @Expose
    @SerializedName("rankingChanged")
    int rankingChanged;
    @Expose
    @SerializedName("pushIconInfo")
    String pushIconInfo;
    @Expose
    @SerializedName("personNameList")
    String personNameList;
    @Expose
    @SerializedName("lendingPrice")
    PriceInfo lendingPrice;
    @Expose
    @SerializedName("saleSeasonDiscountRate")
    int saleSeasonDiscountRate;
    @Expose
    @SerializedName("lendingSeasonDiscountRate")
    int lendingSeasonDiscountRate;
    @Expose
    @SerializedName("reservationPurchase")
    boolean reservationPurchase;
    @Expose
    @SerializedName("newProduct")
    boolean newProduct;

    public String getPosterColor() {
        return posterColor;
    }

    public String getDirectorNameList() {
        // Returns an empty string in place of any value that StringUtils.isBlank flags.
        return StringUtils.isBlank(directorNameList) ? "" : directorNameList;
    }

    public int getDisplayDiscountRate() {
        // Shows the larger of the two season rates. For example, sale 10 and lending 25 gives 25,
        // and equal rates give that shared value.
        return saleSeasonDiscountRate < lendingSeasonDiscountRate ? lendingSeasonDiscountRate : saleSeasonDiscountRate;
    }

    public String getPushIcon() {
        return pushIcon;
    }

    public PriceInfo getSalePrice() {
        return salePrice;
    }

    public int getRankingChanged() {
        return rankingChanged;
    }

    public String getPushIconInfo() {
        return pushIconInfo;
    }

    public PriceInfo getLendingPrice() {
        return lendingPrice;
    }

    public int getSaleSeasonDiscountRate() {
        return saleSeasonDiscountRate;
    }

    public int getLendingSeasonDiscountRate() {
        return lendingSeasonDiscountRate;
    }

    public boolean isReservationPurchase() {
        return reservationPurchase;
    }

    public boolean isNewProduct() {
        return newProduct;
    }

    public String getPersonNameList() {
        // Follows the same blank-to-empty rule as getDirectorNameList.
        return StringUtils.isBlank(personNameList) ? "" : personNameList;
    }

    /**
     * 구매/대여 가격정보를 비교하여 할인가가 더 낮은 구매타입을 반환한다. 가격정보가 없으면 null.
     */
    @Nullable
    public PurchaseType getPurchaseType() {
        // Uses the same comparison as toContentsPrice(), so the returned type matches the price
        // that method picks, and a tie goes to PURCHASE.
        ContentsPrice purchaseContentsPrice = toContentsPrice(PurchaseType.PURCHASE);
        ContentsPrice rentalContentsPrice = toContentsPrice(PurchaseType.RENTAL);

        if (purchaseContentsPrice != null && rentalContentsPrice != null) {
            return purchaseContentsPrice.getDiscountPrice() <= rentalContentsPrice.getDiscountPrice() ? PurchaseType.PURCHASE : PurchaseType.RENTAL;
        } else {
            // If one side is missing, the present side wins; if both are missing the result is
            // null, so callers must handle it.
            return purchaseContentsPrice != null ? PurchaseType.PURCHASE : rentalContentsPrice != null ? PurchaseType.RENTAL : null;
        }
    }

    @Override
    public boolean areContentsTheSame(@NonNull HomeProduct newItem) {
        // Only these fields take part, so a change limited to others, such as starScore or
        // posterUrl, still reports the same contents. Prices go through Objects.equals, which
        // treats two nulls as equal.
        boolean areContentsTheSame = this.saleSeasonDiscountRate == newItem.saleSeasonDiscountRate
                && this.lendingSeasonDiscountRate == newItem.lendingSeasonDiscountRate
                && this.rankingChanged == newItem.rankingChanged
                && this.reservationPurchase == newItem.reservationPurchase
                && this.newProduct == newItem.newProduct
                && Objects.equals(this.salePrice, newItem.salePrice)
                && Objects.equals(this.lendingPrice, newItem.lendingPrice)
                && StringUtils.equals(this.pushIcon, newItem.pushIcon)
                && StringUtils.equals(this.pushIconInfo, newItem.pushIconInfo)
                && StringUtils.equals(this.posterColor, newItem.posterColor)
                && StringUtils.equals(this.directorNameList, newItem.directorNameList)
                && StringUtils.equals(this.personNameList, newItem.personNameList)
                && StringUtils.equals(this.productName, newItem.getProductName());
        return areContentsTheSame;
    }

    @Override
    public boolean areItemsTheSame(@NonNull HomeProduct newItem) {
        // Identity is productNo alone, so two entries with the same number count as the same item
        // even if every other field differs.
        return this.productNo == newItem.productNo;
    }
}
