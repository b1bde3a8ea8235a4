/*
 * Shows one purchasable cash ticket as a row: it inflates a data-bound layout and puts the
 * ticket's title in a text view and its KRW-formatted price on a button. A button click checks the
 * ticket's total coin amount against a fixed range. An out-of-range amount shows a short toast and
 * the click stops there. A valid ticket is handed to the registered listener, and with no listener
 * the click does nothing.
 */
package com.nhn.android.navertv.base.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.billing.CashTicketUiModel;
import com.nhn.android.navertv.base.databinding.ViewChargeCashItemBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.CurrencyUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.Nullable;

public class ChargeCashItemView extends ConstraintLayout {

    private static final String TAG = "ChargeCashItemView";

    /**
     * Inclusive lower bound on the total coin amount: 100 passes and 99 is rejected.
     */
    private static final int MIN_CHARGE_CASH = 100;

    /**
     * Inclusive upper bound: 500000 passes and 500001 is rejected.
     */
    private static final int MAX_CHARGE_CASH = 500000;

    private final CashTicketUiModel cashTicketUiModel;

    private ViewChargeCashItemBinding binding;

    @Nullable
    private OnChargeCashListener listener;

    public ChargeCashItemView(Context context, CashTicketUiModel cashTicketUiModel) {
        super(context);
        this.cashTicketUiModel = cashTicketUiModel;
        inflateLayout();
    }

    private int getPurchaseCash(CashTicketUiModel cashTicketUiModel) {
        return cashTicketUiModel.getTotalCoinAmount();
    }

    private void inflateLayout() {
        // attachToRoot is true, so the layout's views become direct children of this
        // ConstraintLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_charge_cash_item, this, true);

        // An id that is already set is kept; a generated one is used only when the view has none.
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }

        init();
    }

    private void init() {
        binding.text.setText(cashTicketUiModel.getTitle());
        binding.chargingButton.setText(ResourceUtils.getString(R.string.price_with_currency_krw, CurrencyUtils.applyCurrency(cashTicketUiModel.getPrice())));
        // Validity is checked before the listener, so an out-of-range ticket still shows its toast
        // when no listener is registered.
        binding.chargingButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (isInvalidChargeCash(cashTicketUiModel)) {
                return;
            }

            if (listener == null) {
                return;
            }

            listener.onChargeCashClick(cashTicketUiModel);
        }));
    }

    private boolean isInvalidChargeCash(CashTicketUiModel cashTicketUiModel) {
        return !isValidChargeCash(cashTicketUiModel);
    }

    /**
     * Besides returning the result, this shows the matching toast, and because the lower bound is
     * checked first, at most one toast appears per click.
     */
    private boolean isValidChargeCash(CashTicketUiModel cashTicketUiModel) {
        int purchaseCash = getPurchaseCash(cashTicketUiModel);

        if (purchaseCash < MIN_CHARGE_CASH) {
            NToast.showShort(R.string.cash_charge_possible_min);
            return false;
        }

        if (purchaseCash > MAX_CHARGE_CASH) {
            NToast.showShort(R.string.cash_charge_possible_max);
            return false;
        }

        return true;
    }

    public void setListener(@Nullable OnChargeCashListener listener) {
        this.listener = listener;
    }

    public interface OnChargeCashListener {
        void onChargeCashClick(CashTicketUiModel cashTicketUiModel);
    }
}
