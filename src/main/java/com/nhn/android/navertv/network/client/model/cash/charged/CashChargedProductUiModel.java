/*
 * Turns one CashChargedProduct into display values for a charged-cash history row: title, paid
 * price, signed coin amount, dates, refund button state and the countdown to when the first free
 * inventory expires. Values are derived from the wrapped product on each call, not cached. Free
 * cash is the first inventory whose isPaid is false, and the status, expiry date, expiry text and
 * countdown all build on that lookup. For list diffing, the purchase number decides item identity
 * and the payment status decides whether contents changed.
 */
package com.nhn.android.navertv.network.client.model.cash.charged;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.client.model.cash.CashInventories;
import com.nhn.android.navertv.network.client.model.cash.CashInventoryStatus;
import com.nhn.android.navertv.network.client.model.purchasehistory.PurchaseCurrency;
import com.nhn.android.navertv.ui.model.DiffItem;
import com.nhn.android.navertv.ui.model.UiModel;
import com.nhn.android.navertv.ui.view.ChargedCashRefundButton;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.CurrencyUtils;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class CashChargedProductUiModel implements UiModel, DiffItem<CashChargedProductUiModel> {
    /**
     * Set once by the constructor, which Parceler also calls when unparceling. Every getter reads
     * from it.
     */
    @NonNull final CashChargedProduct cashChargedProduct;

    @ParcelConstructor
    public CashChargedProductUiModel(@NonNull CashChargedProduct cashChargedProduct) {
        this.cashChargedProduct = cashChargedProduct;
    }

    /**
     * A NORMAL purchase type counts as paid and reports NONE without looking at inventories.
     * Otherwise, the first free inventory's status is used, or NONE when there is no free
     * inventory.
     */
    public CashInventoryStatus getCashStatus() {
        if (isPaid()) {
            return CashInventoryStatus.NONE;
        }

        CashInventories cashInventories = getFreeCashAtFirst();
        if (cashInventories == null) {
            return CashInventoryStatus.NONE;
        }

        return cashInventories.getCoinInventoryStatus();
    }

    public String getChargedCash() {
        int chargedCash = cashChargedProduct.getTotalCoinAmount();

        // Refunded or cancelled charges show as negative. For example, 500 coins become -500
        // before currency formatting and the SONCASH suffix.
        if (getRefundableState() == ChargedCashRefundButton.State.REFUNDED || getCashStatus() == CashInventoryStatus.CANCEL) {
            chargedCash = chargedCash * -1;
        }

        return CurrencyUtils.applyCurrency(chargedCash) + " " + PurchaseCurrency.SONCASH.toString();
    }

    public @NonNull String getChargedDate() {
        return DateTimeUtils.formattedDotFullWithHourMinutes(cashChargedProduct.getPurchaseYmdt());
    }

    public @NonNull String getExpirationDateToText() {
        DateTime expiredDate = getFreeCashExpirationDate();
        if (expiredDate == null) {
            return "";
        }

        return ResourceUtils.getString(R.string.expiration_date_format, DateTimeUtils.formattedDotFullWithHourMinutes(expiredDate));
    }

    /**
     * Returns null both for a null or empty list and when every inventory is paid. Otherwise, the
     * first unpaid entry in list order wins.
     */
    public @Nullable CashInventories getFreeCashAtFirst() {
        List<CashInventories> cashInventoriesList = cashChargedProduct.getCashInventoryList();
        if (CollectionUtils.isEmpty(cashInventoriesList)) {
            return null;
        }

        for (CashInventories cashInventories : cashInventoriesList) {
            if (cashInventories.isPaid()) {
                continue;
            }
            return cashInventories;
        }
        return null;
    }

    public @Nullable DateTime getFreeCashExpirationDate() {
        CashInventories freeCashAtFirst = getFreeCashAtFirst();
        if (freeCashAtFirst == null) {
            return null;
        }
        return freeCashAtFirst.getDateExpireYmdt();
    }

    public String getPaidPrice() {
        // The raw currency string is mapped through PurchaseCurrency.of. The float price is
        // formatted by CurrencyUtils and followed by a space and the currency name.
        PurchaseCurrency purchaseCurrency = PurchaseCurrency.of(cashChargedProduct.getPurchaseCurrency());

        return CurrencyUtils.applyCurrency(cashChargedProduct.getPurchasePrice()) + " " + purchaseCurrency.toString();
    }

    public @NonNull String getPaymentStatus() {
        return StringUtils.isBlank(cashChargedProduct.getPaymentStatus()) ? "" : cashChargedProduct.getPaymentStatus();
    }

    public ChargedCashRefundButton.State getRefundableState() {
        return ChargedCashRefundButton.State.of(cashChargedProduct.isRefundable(), cashChargedProduct.isRefundedPurchase(), cashChargedProduct.getPaymentPlatformType());
    }

    public String getRemainingDayOrTime() {
        DateTime expiredDate = getFreeCashExpirationDate();
        if (expiredDate == null) {
            return "";
        }

        // The span runs from now to the expiry date and is negative once that date has passed.
        Duration duration = new Duration(DateTime.now(), expiredDate);

        // days and hours are whole-unit truncations of the same span, while minutes is only the
        // remainder within the hour. For example, 5 h 30 min left gives days 0, hours 5, minutes
        // 30 and the time format. A span of 3 days 5 hours gives the day format with 3.
        int days = (int) duration.getStandardDays();
        int hours = (int) duration.getStandardHours();
        int minutes = (int) (duration.getStandardMinutes() % 60);

        // An expiry more than seven whole days away shows nothing.
        if (days > 7) {
            return "";
        }

        if (days >= 1) {
            return ResourceUtils.getString(R.string.remaining_day_format, days);
        } else if (days == 0) {
            // At or past expiry, hours and minutes are not positive, so the method falls through
            // to "". A span already expired by a day or more gives negative days, which also
            // reaches "".
            if (hours > 0 || minutes > 0) {
                return ResourceUtils.getString(R.string.remaining_time_format, hours, minutes);
            }
        }

        return "";
    }

    public long getSplPurchaseNo() {
        return cashChargedProduct.getPurchaseNo();
    }

    public String getTitle() {
        String title = cashChargedProduct.getTicketTitle();
        // With a blank title, one is built from the coin amount. For example, totalCoinAmount 1000
        // is passed through CurrencyUtils.applyCurrency into price_with_cash_unit.
        return StringUtils.isBlank(title) ? ResourceUtils.getString(R.string.price_with_cash_unit, CurrencyUtils.applyCurrency(cashChargedProduct.getTotalCoinAmount())) : title;
    }

    public boolean isNonSupportedPlatform() {
        // Matches the platform type against "IAP", ignoring case.
        return StringUtils.equalsIgnoreCase(cashChargedProduct.getPaymentPlatformType(), "IAP");
    }

    public boolean isPaid() {
        return CashChargedType.of(cashChargedProduct.getPurchaseType()) == CashChargedType.NORMAL;
    }

    @Override
    public boolean areContentsTheSame(@NonNull CashChargedProductUiModel diffTarget) {
        // Only payment status is compared, ignoring case, with null and blank both read as "".
        // Changes to other fields do not count as content changes.
        return StringUtils.equalsIgnoreCase(getPaymentStatus(), diffTarget.getPaymentStatus());
    }

    @Override
    public boolean areItemsTheSame(@NonNull CashChargedProductUiModel diffTarget) {
        // Two models with the same purchase number are treated as the same row.
        return getSplPurchaseNo() == diffTarget.getSplPurchaseNo();
    }
}
