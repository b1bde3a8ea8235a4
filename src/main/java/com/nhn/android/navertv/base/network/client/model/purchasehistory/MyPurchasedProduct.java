/*
 * Holds one purchase-history entry read from JSON through Gson and turns its raw fields into
 * display strings for the price, the purchase date and the title. The string helpers build on each
 * other: the title and price helpers add a season prefix or suffix around the basic text, and all
 * localized words come from ResourceUtils. Equality and hashCode use only purchaseTime, liqidSeq
 * and splPurchaseNo. Both DiffItem checks delegate to equals, so a list diff treats two entries
 * with the same three key values as the same, unchanged row.
 */
package com.nhn.android.navertv.base.network.client.model.purchasehistory;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PurchaseCurrency;
import com.nhn.android.navertv.base.constants.RatedRType;
import com.nhn.android.navertv.base.ui.model.DiffItem;
import com.nhn.android.navertv.base.utils.CurrencyUtils;
import com.nhn.android.navertv.base.utils.DateTimeUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.NumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

import org.joda.time.DateTime;

public class MyPurchasedProduct implements Serializable, DiffItem<MyPurchasedProduct> {

    @Expose
    @SerializedName("productType")
    private String productType;
    @Expose
    @SerializedName("productName")
    private String productName;
    @Expose
    @SerializedName("purchasePrice")
    private BigDecimal purchasePrice;
    @Expose
    @SerializedName("purchaseTime")
    private DateTime purchaseTime;
    /**
     * Only its getter reads onSale; getPurchaseDateTime uses the separate sale flag.
     */
    @Expose
    @SerializedName("onSale")
    private boolean onSale;
    @Expose
    @SerializedName("sale")
    private boolean sale;
    @Expose
    @SerializedName("lending")
    private boolean lending;
    @Expose
    @SerializedName("caption")
    private boolean caption;
    @Expose
    @SerializedName("dubbing")
    private boolean dubbing;
    @Expose
    @SerializedName("adultIcon")
    private String adultIcon;
    @Expose
    @SerializedName("epNoExpression")
    private String epNoExpression;
    @Expose
    @SerializedName("epPrimaryTitle")
    private String epPrimaryTitle;
    @Expose
    @SerializedName("purchaseCurrency")
    private String purchaseCurrency;
    @Expose
    @SerializedName("pcPossible")
    private boolean pcPossible;
    @Expose
    @SerializedName("mobilePossible")
    private boolean mobilePossible;
    @Expose
    @SerializedName("download")
    private boolean download;
    @Expose
    @SerializedName("streaming")
    private boolean streaming;
    @Expose
    @SerializedName("seasonPurchase")
    private boolean seasonPurchase;
    @Expose
    @SerializedName("seasonItemCount")
    private int seasonItemCount;
    /**
     * Together with splPurchaseNo and purchaseTime, this forms the identity used by equals,
     * hashCode and both DiffItem checks.
     */
    @Expose
    @SerializedName("liqidSeq")
    private int liqidSeq;
    @Expose
    @SerializedName("splPurchaseNo")
    private long splPurchaseNo;
    @Expose
    @SerializedName("cancelable")
    private boolean cancelable;

    /**
     * Compares only the three key fields, so two entries that differ in price, title or flags are
     * still equal if their keys match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final MyPurchasedProduct that = (MyPurchasedProduct) o;
        return liqidSeq == that.liqidSeq
                && splPurchaseNo == that.splPurchaseNo
                && Objects.equals(purchaseTime, that.purchaseTime);
    }

    public String getAdultIcon() {
        return adultIcon;
    }

    public String getEpNoExpression() {
        return epNoExpression;
    }

    public String getEpPrimaryTitle() {
        return epPrimaryTitle;
    }

    public int getLiqidSeq() {
        return liqidSeq;
    }

    @NonNull
    public String getPriceTextByCurrencyFormat() {
        // The price is parsed from its decimal text, and text that cannot be parsed gives the
        // default 0. For example, "0.00" gives 0 and takes the free branch, while "1200" gives
        // 1200f and is formatted as currency.
        final float purchasePrice = NumberUtils.toFloat(getPurchasePrice().toString(), 0);
        // A zero or negative price shows the free label instead of a formatted amount.
        if (purchasePrice <= 0) {
            return ResourceUtils.getString(R.string.free);
        }
        // The currency code is resolved through the base constants PurchaseCurrency, not the enum
        // of the same name in the purchasehistory model package.
        return CurrencyUtils.toCurrencyFormat(PurchaseCurrency.Companion.of(getPurchaseCurrency()), purchasePrice);
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getPurchaseCurrency() {
        return purchaseCurrency;
    }

    /**
     * Builds the server-formatted date, then adds a buy label if sale is set, or else a rent label
     * if lending is set. Sale wins when both flags are set, and the date stands alone when neither
     * is.
     */
    public String getPurchaseDateTime() {
        String result = DateTimeUtils.getServerDateTimeString(getPurchaseTime());
        if (isSale()) {
            result += " " + ResourceUtils.getString(R.string.coupon_purchase_type_buy);
        } else if (isLending()) {
            result += " " + ResourceUtils.getString(R.string.coupon_purchase_type_rent);
        }
        return result;
    }

    /**
     * 구매 이력 항목의 금액 정보
     * 시즌 구매인 경우 : [전체 시리즈] + [결제 금액]
     * 기타 : [결제 금액]
     *
     * @return (시즌인 경우) 전체 시리즈 결제 금액 or 결제 금액
     */
    public String getPurchaseHistoryContentPrice() {
        // For a season purchase the result is the all-series label, a space, then the same text
        // getPriceTextByCurrencyFormat gives, including the free label.
        if (isSeasonPurchase()) {
            return ResourceUtils.getString(R.string.all_series) + " " + getPriceTextByCurrencyFormat();
        }
        return getPriceTextByCurrencyFormat();
    }

    /**
     * 구매 이력 항목의 타이틀
     * 에피소드 타이틀과 회차 정보가 있으면 [타이틀] [회차], 없으면 [상품명]
     * 시즌 구매인 경우 뒤에 ([전체 회차 수])를 붙인다.
     *
     * @return 구매 이력 항목의 타이틀
     */
    public String getPurchaseHistoryContentTitle() {
        String title;
        // Both the episode title and the episode number text must be non-blank. If either one is
        // blank, the product name is used instead.
        if (StringUtils.isBlank(getEpPrimaryTitle()) || StringUtils.isBlank(getEpNoExpression())) {
            title = getProductName();
        } else {
            title = getEpPrimaryTitle() + " " + getEpNoExpression();
        }
        if (isSeasonPurchase()) {
            // The season item count fills the format argument, so a count of 10 yields the title
            // followed by the formatted total-count text in parentheses.
            return title + " (" + ResourceUtils.getString(R.string.series_episode_total_count, getSeasonItemCount()) + ")";
        }
        return title;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public DateTime getPurchaseTime() {
        return purchaseTime;
    }

    /**
     * The rating is derived from the raw adultIcon string through RatedRType.of.
     */
    public RatedRType getRatingType() {
        return RatedRType.of(adultIcon);
    }

    public int getSeasonItemCount() {
        return seasonItemCount;
    }

    public long getSplPurchaseNo() {
        return splPurchaseNo;
    }

    /**
     * Hashes the same three fields that equals compares, so equal entries get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(purchaseTime, liqidSeq, splPurchaseNo);
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCaption() {
        return caption;
    }

    public boolean isDubbing() {
        return dubbing;
    }

    public boolean isLending() {
        return lending;
    }

    public boolean isOnSale() {
        return onSale;
    }

    /**
     * True only when download is set and streaming is not. If both flags are set, or neither is,
     * this and isOnlyStreaming both return false.
     */
    public boolean isOnlyDownload() {
        return download && !streaming;
    }

    /**
     * True only when mobile is possible and PC is not. If both or neither are possible, this and
     * isOnlyPc both return false.
     */
    public boolean isOnlyMobile() {
        return mobilePossible && !pcPossible;
    }

    public boolean isOnlyPc() {
        return pcPossible && !mobilePossible;
    }

    public boolean isOnlyStreaming() {
        return !download && streaming;
    }

    public boolean isSale() {
        return sale;
    }

    public boolean isSeasonPurchase() {
        return seasonPurchase;
    }

    @Override
    public String toString() {
        return "MyPurchasedProduct{" +
                "productType='" + productType + '\'' +
                ", productName='" + productName + '\'' +
                ", purchasePrice=" + purchasePrice +
                "', purchaseTime=" + purchaseTime +
                "', onSale=" + onSale +
                ", sale=" + sale +
                ", lending=" + lending +
                ", caption=" + caption +
                ", dubbing=" + dubbing +
                ", adultIcon='" + adultIcon + '\'' +
                ", pcPossible=" + pcPossible +
                ", mobilePossible=" + mobilePossible +
                ", download=" + download +
                ", streaming=" + streaming +
                ", seasonPurchase=" + seasonPurchase +
                ", seasonItemCount=" + seasonItemCount +
                ", liqidSeq=" + liqidSeq +
                ", splPurchaseNo=" + splPurchaseNo +
                ", cancelable=" + cancelable +
                '}';
    }

    /**
     * Because this is the same check as areItemsTheSame, a change to price, title or flags on an
     * entry with unchanged keys does not count as a content change.
     */
    @Override
    public boolean areContentsTheSame(@NonNull final MyPurchasedProduct newItem) {
        return equals(newItem);
    }

    @Override
    public boolean areItemsTheSame(@NonNull MyPurchasedProduct newItem) {
        return equals(newItem);
    }
}
