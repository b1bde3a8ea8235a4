/*
 * Gson model of a refund breakdown that keeps payment amounts, the payment gateway names and an
 * N-Pay flag. It formats selected amounts for display and answers which payment sources were used.
 */
package com.nhn.android.navertv.network.client.model.purchasehistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.CurrencyUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import java.util.List;
import com.nhn.android.navertv.base.constants.PurchaseCurrency;

public class RefundInfo {
    @Expose
    @SerializedName("pgNameList")
    private List<String> pgNameList;
    @Expose
    @SerializedName("refundablePrice")
    private int refundablePrice;
    @Expose
    @SerializedName("couponDiscountAmount")
    private int couponDiscountAmount;
    @Expose
    @SerializedName("accumulatedMileage")
    private int accumulatedMileage;
    /**
     * Kept as a raw string flag; this class only returns it and never interprets it.
     */
    @Expose
    @SerializedName("easyNPayYn")
    private String easyNPayYn;
    @Expose
    @SerializedName("npayPointAmount")
    private int npayPointAmount;
    @Expose
    @SerializedName("easyNPayAmount")
    private int easyNPayAmount;
    @Expose
    @SerializedName("directAmount")
    private int directAmount;

    public int getAccumulatedMileage() {
        return accumulatedMileage;
    }

    public int getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    /**
     * Uses the currency passed in, while the N-Pay and PG helpers below always use the KRW-unit
     * resource.
     */
    public String getCouponDiscountPriceText(final PurchaseCurrency currency) {
        return CurrencyUtils.toCurrencyFormat(currency, couponDiscountAmount);
    }

    public int getDirectAmount() {
        return directAmount;
    }

    public int getEasyNPayAmount() {
        return easyNPayAmount;
    }

    public String getEasyNPayYn() {
        return easyNPayYn;
    }

    /**
     * Formats npayPointAmount with the KRW-unit string, whatever the purchase currency is.
     */
    public String getNPayPaidPriceText() {
        return ResourceUtils.getString(
                R.string.price_with_currency_krw_unit_with_space,
                CurrencyUtils.applyCurrency(npayPointAmount)
        );
    }

    public int getNpayPointAmount() {
        return npayPointAmount;
    }

    public List<String> getPgNameList() {
        return pgNameList;
    }

    /**
     * Formats directAmount the same way, also with the KRW-unit string.
     */
    public String getPgPaidPriceText() {
        return ResourceUtils.getString(
                R.string.price_with_currency_krw_unit_with_space,
                CurrencyUtils.applyCurrency(directAmount)
        );
    }

    /**
     * Shows only the first gateway name, and a null or empty list gives the unknown label instead.
     */
    public String getPgPaidText() {
        if (CollectionUtils.isEmpty(pgNameList)) {
            return ResourceUtils.getString(R.string.unknown);
        }
        return pgNameList.get(0);
    }

    public int getRefundablePrice() {
        return refundablePrice;
    }

    public String getTotalRefundPriceText(final PurchaseCurrency currency) {
        // Subtracts the coupon discount and clamps the result at zero. For example, 5000 - 1000
        // gives 4000, and 3000 - 5000 gives 0.
        return CurrencyUtils.toCurrencyFormat(currency, Math.max(getRefundablePrice() - couponDiscountAmount, 0));
    }

    /**
     * 0원 결제인 경우
     */
    public boolean isFreePaid() {
        // Looks only at the direct and N-Pay point amounts, so easyNPayAmount and the coupon
        // discount do not affect the result.
        return directAmount == 0 && npayPointAmount == 0;
    }

    /**
     * N-Pay 포인트로 결제된 경우
     */
    public boolean isNPayPointPaid() {
        // Requires a strictly positive amount; zero or negative counts as not paid by points.
        return npayPointAmount > 0;
    }

    /**
     * PG사로 결제된 경우
     */
    public boolean isPgPaid() {
        // Decided by the presence of gateway names rather than by directAmount, so it can be true
        // while directAmount is 0.
        return CollectionUtils.isNotEmpty(pgNameList);
    }

}
