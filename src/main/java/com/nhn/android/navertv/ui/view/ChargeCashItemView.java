/*
 * Shows one cash-charge product as a row with a title, a charge button and, for manual products,
 * an amount field. The row is inflated with data binding in the constructor. Typing in the amount
 * field is reformatted as currency, capped at the maximum and mirrored into a price label. A
 * button press validates the amount, then hands a product model to the optional listener: a new
 * model built from the typed amount for manual products, or the bound model for fixed ones.
 */
package com.nhn.android.navertv.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.ViewChargeCashItemBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.cash.CashProductUiModel;
import com.nhn.android.navertv.network.client.model.cash.ManualCashProduct;
import com.nhn.android.navertv.utils.CurrencyUtils;
import com.nhn.android.navertv.utils.KeyboardUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;

public class ChargeCashItemView extends ConstraintLayout {

    private static final String TAG = ChargeCashItemView.class.getSimpleName();

    public interface OnChargeCashListener {
        void onChargeCashClick(CashProductUiModel cashProductUiModel);
    }

    /**
     * Both limits are inclusive and apply to fixed and manual products alike, because validation
     * reads the purchase amount either way.
     */
    private static final int MIN_CHARGE_CASH = 100;
    private static final int MAX_CHARGE_CASH = 500000;

    /**
     * Set once in the constructor and bound to the layout before init runs, so every later read
     * sees the same product.
     */
    private final CashProductUiModel cashProductUiModel;

    private ViewChargeCashItemBinding binding;

    @Nullable
    private OnChargeCashListener listener;

    public ChargeCashItemView(Context context, CashProductUiModel model) {
        super(context);
        cashProductUiModel = model;
        inflateLayout();
    }

    public void setListener(@Nullable OnChargeCashListener listener) {
        this.listener = listener;
    }

    /**
     * Validation runs before the listener check, so an out-of-range amount shows its toast even
     * when no listener is attached.
     */
    private void onChargeButtonClick(View view) {
        if (isInvalidChargeCash(cashProductUiModel)) {
            return;
        }

        if (null == listener) {
            return;
        }

        // A manual product's bound model does not carry the typed amount, so a fresh model is
        // built from the parsed field value.
        if (cashProductUiModel.isManual()) {
            int cash = getPurchaseCash(cashProductUiModel);
            listener.onChargeCashClick(new ManualCashProduct(cash).toUiModel());
        } else {
            listener.onChargeCashClick(cashProductUiModel);
        }
    }

    private int getPrice(int cash) {
        return cash;
    }

    /**
     * Returns an empty string instead of throwing if the field's text cannot be read, so the
     * caller's parse fails and the amount falls back to 0.
     */
    @NonNull
    private String getManualCashText() {
        try {
            return binding.manualCashEditText.getText().toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Manual products read the edit text and strip currency formatting; text that does not parse
     * (empty, letters) yields 0, which validation then rejects as below the minimum.
     */
    private int getPurchaseCash(CashProductUiModel cashProductUiModel) {
        int cash = 0;
        if (cashProductUiModel.isManual()) {
            try {
                cash = parseIntWithRemoveCurrencyFormat(getManualCashText());
            } catch (Exception e) {
                // not a number, treat as 0
            }
        } else {
            cash = cashProductUiModel.getCash();
        }

        return cash;
    }

    private void inflateLayout() {
        // attachToParent is true, so the inflated layout becomes this view's child and the binding
        // stays valid for the view's lifetime.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_charge_cash_item,
                this,
                true);

        // Assigns a generated id only when none is set, leaving any id the caller chose untouched.
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }

        binding.setCashProductUiModel(cashProductUiModel);
        init();
    }

    private void init() {
        binding.text.setText(cashProductUiModel.getProductTitle());
        // Manual products show a plain charge label, because their price depends on input; fixed
        // products show their price formatted with the KRW unit string.
        binding.chargingButton.setText(
                cashProductUiModel.isManual()
                ? ResourceUtils.getString(R.string.charge)
                : ResourceUtils.getString(R.string.price_with_currency_krw_unit,
                        CurrencyUtils.applyCurrency(cashProductUiModel.getPrice())
                )
        );

        binding.manualCashEditText.addTextChangedListener(manualCashEditTextWatcher);

        // The back key hides the keyboard and clears focus instead of leaving the field focused.
        binding.manualCashEditText.setBackKeyListener(
                this::hideKeyboard
        );

        binding.chargingButton.setOnClickListener(OnSingleClickListener.wrap(
                    view -> onChargeButtonClick(view)
        ));
    }

    private boolean isInvalidChargeCash(CashProductUiModel cashProductUiModel) {
        return !isValidChargeCash(cashProductUiModel);
    }

    /**
     * Has a side effect: each failing branch shows a toast, so calling it also tells the user why
     * the amount was rejected.
     */
    private boolean isValidChargeCash(final CashProductUiModel cashProductUiModel) {
        int chargeCash = getPurchaseCash(cashProductUiModel);

        if (chargeCash < MIN_CHARGE_CASH) {
            NToast.showShort(R.string.cash_charge_possible_min);
            return false;
        }

        if (chargeCash > MAX_CHARGE_CASH) {
            NToast.showShort(R.string.cash_charge_possible_max);
            return false;
        }

        return true;
    }

    /**
     * Null becomes 0, but an empty or non-numeric string makes Integer.parseInt throw, so callers
     * must catch.
     */
    private int parseIntWithRemoveCurrencyFormat(@Nullable String cash) throws Exception {
        if (null == cash) {
            return 0;
        }

        return Integer.parseInt(CurrencyUtils.removeCurrency(cash));
    }

    /**
     * Holds the last formatted text this watcher wrote into the field; it stops the setText below
     * from triggering an endless reformat loop.
     */
    private String lastManualCashText = "";

    private final TextWatcher manualCashEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String userInputCashText = s.toString();
            // The setText below fires this callback again with the formatted text; because that
            // text equals lastManualCashText, the second call returns here.
            if (StringUtils.equalsIgnoreCase(userInputCashText, lastManualCashText)) {
                return;
            }

            int resultCash = 0;
            try {
                // Example: typing 600000 parses to 600000, exceeds 500000, is clamped to 500000
                // and shows the exceed toast; typing 12345 passes through unchanged.
                resultCash = parseIntWithRemoveCurrencyFormat(userInputCashText);
                if (resultCash > MAX_CHARGE_CASH) {
                    resultCash = MAX_CHARGE_CASH;
                    NToast.showShort(R.string.cash_charge_exceed);
                }
            } catch (Exception ee) {
                // invalid input, keep the current result
            }

            // Zero or unparseable input, such as a cleared field, is left as typed and
            // lastManualCashText is not updated, so the next valid keystroke is reformatted.
            if (resultCash > 0) {
                lastManualCashText = CurrencyUtils.applyCurrency(resultCash);
                binding.manualCashEditText.setText(lastManualCashText);
                // Moves the cursor to the end, because replacing the text with its formatted form
                // would otherwise leave the cursor in the wrong place.
                binding.manualCashEditText.setSelection(lastManualCashText.length());
            }

            // show the price for the entered cash
            binding.manualCurrencyPrice.setText(
                    CurrencyUtils.applyCurrency(
                            getPrice(resultCash)
                    )
            );
        }
    };

    /**
     * Safe to call before inflation finishes because of the binding null check.
     */
    public void hideKeyboard() {
        if (binding != null) {
            KeyboardUtils.hideKeyboard(binding.manualCashEditText);
            binding.manualCashEditText.clearFocus();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The watcher is removed on detach and is only added in init, which runs once from the
        // constructor.
        binding.manualCashEditText.removeTextChangedListener(manualCashEditTextWatcher);
        super.onDetachedFromWindow();
    }
}
