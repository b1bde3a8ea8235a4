/*
 * Confirmation dialog for a cash top-up or a free cash grant. newInstance packs the kind, the
 * charged amount and the balance into arguments, the base class loads them through loadBundle, and
 * init fills the title, the balance line and the confirm button. Confirm notifies the optional
 * listener and then closes the dialog. saveBundle writes the same three values under the same
 * keys, so loadBundle can read either source.
 */
package com.nhn.android.navertv.base.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.DialogCashPurchasedBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.utils.CurrencyUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

public class CashPurchasedDialog extends BaseDialogFragment {

    public static final String TAG = CashPurchasedDialog.class.getSimpleName();

    /**
     * Passing this as the balance hides the balance line.
     */
    public static final int INVALID_HAS_CASH_BALANCE = -1;

    private static final String ARGS_TYPE = "argsType";
    private static final String ARGS_CHARGE_CASH = "argsChargeCash";
    private static final String ARGS_HAS_CASH_BALANCE = "argsHasCashBalance";

    private static final String IMAGE_ASSETS_FOLDER = "images/";

    public interface Listener {
        void onConfirmClick();
    }

    public enum Type {
        FREE,
        CHARGED
    }

    private DialogCashPurchasedBinding binding;

    @Nullable
    private Listener listener;

    private Type type = Type.CHARGED;
    private int chargeCash;
    private int hasCashBalance;

    private String getTitleText() {
        // For CHARGED, chargeCash is formatted by CurrencyUtils into the success text; the
        // free-cash text takes no amount.
        return type == Type.CHARGED
                ? ResourceUtils.getString(R.string.cash_charging_succeed, CurrencyUtils.applyCurrency(chargeCash))
                : ResourceUtils.getString(R.string.added_free_cash_succeed);
    }

    private void init() {
        binding.cashAnimIcon.setImageAssetsFolder(IMAGE_ASSETS_FOLDER);
        binding.title.setText(getTitleText());
        binding.hasCashBalance.setText(ResourceUtils.getString(R.string.has_cash_balance, CurrencyUtils.applyCurrency(hasCashBalance)));
        // The text is set even when hidden: -1 makes the row GONE, and any other value, including
        // 0, shows it.
        binding.hasCashBalance.setVisibility(hasCashBalance == INVALID_HAS_CASH_BALANCE ? View.GONE : View.VISIBLE);
        binding.confirmButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            if (listener != null) {
                listener.onConfirmClick();
            }

            // Closes after the listener runs, allowing state loss so a click after the host saved
            // its state does not throw.
            dismissAllowingStateLoss();
        }));
    }

    public static CashPurchasedDialog newInstance(final Type type, int chargeCash, int hasCashBalance) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_TYPE, type);
        bundle.putInt(ARGS_CHARGE_CASH, chargeCash);
        bundle.putInt(ARGS_HAS_CASH_BALANCE, hasCashBalance);

        final CashPurchasedDialog dialog = new CashPurchasedDialog();
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        // The flag is not saved, so a dialog the system recreates finds it false and closes itself
        // in onViewCreated.
        dialog.setStateValid(true);
        return dialog;
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // A bundle without the type key sets this to null, and getTitleText then takes the
            // free-cash text, because only CHARGED selects the charged one.
            type = (Type) bundle.getSerializable(ARGS_TYPE);
            chargeCash = bundle.getInt(ARGS_CHARGE_CASH, 0);
            // Missing amounts default to 0, which shows the balance line with zero rather than
            // hiding it.
            hasCashBalance = bundle.getInt(ARGS_HAS_CASH_BALANCE, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogCashPurchasedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the flags are set and the arguments are in the fields before init
        // reads them.
        super.onViewCreated(view, savedInstanceState);
        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        init();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARGS_TYPE, type);
            bundle.putInt(ARGS_CHARGE_CASH, chargeCash);
            bundle.putInt(ARGS_HAS_CASH_BALANCE, hasCashBalance);
        }
    }

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

}
