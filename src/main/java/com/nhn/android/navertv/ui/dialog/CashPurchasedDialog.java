/*
 * Shows a dialog confirming cash, titled by whether it was charged or added free, with the charged
 * amount and, optionally, the remaining balance. newInstance stores the three values in the
 * arguments and marks the instance valid. The base class's onViewCreated reads them back through
 * loadBundle before this class builds the view, and saveBundle writes the same keys when state is
 * saved. Confirming notifies the optional listener, then dismisses the dialog.
 */
package com.nhn.android.navertv.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.DialogCashPurchasedBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.utils.CurrencyUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

public class CashPurchasedDialog extends BaseDialogFragment {
    public static final String TAG = CashPurchasedDialog.class.getSimpleName();

    /**
     * Passing this as hasCashBalance hides the balance line in init.
     */
    public static final int INVALID_HAS_CASH_BALANCE = -1;
    private static final String IMAGE_ASSETS_FOLDER = "images/";

    private static final String ARGS_TYPE = "argsType";
    private static final String ARGS_CHARGE_CASH = "argsChargeCash";
    private static final String ARGS_HAS_CASH_BALANCE = "argsHasCashBalance";

    public enum Type {
        FREE, CHARGED
    }

    public interface Listener {
        void onConfirmClick();
    }

    public static CashPurchasedDialog newInstance(Type type, int chargeCash, int hasCashBalance) {
        final Bundle args = new Bundle();
        args.putSerializable(ARGS_TYPE, type);
        args.putInt(ARGS_CHARGE_CASH, chargeCash);
        args.putInt(ARGS_HAS_CASH_BALANCE, hasCashBalance);

        final CashPurchasedDialog dialog = new CashPurchasedDialog();
        dialog.setArguments(args);
        dialog.setCancelable(true);
        // The valid flag lives only in the instance and saveBundle does not write it, so a dialog
        // recreated by the framework has it false and dismisses itself in onViewCreated.
        dialog.setStateValid(true);
        return dialog;
    }

    @Nullable
    private Listener listener;

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    private Type type = Type.CHARGED;
    private int chargeCash;
    private int hasCashBalance;

    private DialogCashPurchasedBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogCashPurchasedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Checked after super.onViewCreated, which has already loaded the arguments; an invalid
        // dialog closes without running init.
        if (!isStateValid()) {
            dismissAllowingStateLoss();
            return;
        }

        init();
    }

    private void init() {
        // assets 폴더 명시
        binding.cashAnimIcon.m0(IMAGE_ASSETS_FOLDER);
        binding.title.setText(getTitleText());
        binding.hasCashBalance.setText(ResourceUtils.getString(R.string.has_cash_balance, CurrencyUtils.applyCurrency(hasCashBalance)));
        binding.hasCashBalance.setVisibility(hasCashBalance == INVALID_HAS_CASH_BALANCE ? View.GONE : View.VISIBLE);
        binding.confirmButton.setOnClickListener(OnSingleClickListener.wrap(v -> handleConfirmClick(v)));
    }

    private String getTitleText() {
        // If the type key is missing, loadBundle sets type to null, which takes the free-cash
        // title here.
        if (type == Type.CHARGED) {
            return ResourceUtils.getString(R.string.cash_charging_succeed, CurrencyUtils.applyCurrency(chargeCash));
        } else {
            return ResourceUtils.getString(R.string.added_free_cash_succeed);
        }
    }

    private void handleConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirmClick();
        }
        // The listener runs first, then the dialog closes; dismissAllowingStateLoss also works
        // after state has been saved.
        dismissAllowingStateLoss();
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            type = (Type) bundle.getSerializable(ARGS_TYPE);
            // Missing keys default to 0, so a bundle without the balance key shows a zero balance
            // instead of hiding the line.
            chargeCash = bundle.getInt(ARGS_CHARGE_CASH, 0);
            hasCashBalance = bundle.getInt(ARGS_HAS_CASH_BALANCE, 0);
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable(ARGS_TYPE, type);
            bundle.putInt(ARGS_CHARGE_CASH, chargeCash);
            bundle.putInt(ARGS_HAS_CASH_BALANCE, hasCashBalance);
        }
    }
}
