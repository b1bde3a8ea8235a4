/*
 * A screen where the user types a free cash code and registers it. Typing toggles the text size,
 * the clear button and the register button. A register click asks the view model to turn the typed
 * text into a valid code, shows a loading dialog and starts the add request. Three view-lifecycle
 * observers carry the result onward. A successful add triggers a balance fetch, which opens a
 * purchase dialog whose listener clears the field and notifies the optional Listener. Failures
 * hide the loading dialog and show a toast. A code passed through the factory's scheme is put
 * under the same key that saveBundle and loadBundle use.
 */
package com.nhn.android.navertv.base.ui.fragment.my.cash;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.FragmentFreeCashAddBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.scheme.command.FreeCashAddScheme;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.dialog.CashPurchasedDialog;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.viewmodel.my.FreeCashAddFragmentViewModel;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.KeyboardUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.StringUtils;

public class FreeCashAddFragment extends BaseFragment {
    /**
     * One key names both the factory argument and the saved-state entry for the pending code.
     */
    private static final String ARGS_PASSED_FREE_CASH_CODE = "argsPassedFreeCashCode";

    @Nullable
    private Listener listener;
    /**
     * Pending code read by loadBundle and written back by saveBundle. It is applied once, then set
     * to "" so a later pass through initFreeCashEditText does not fill it in again.
     */
    private String passedFreeCashCode;
    private FragmentFreeCashAddBinding binding;
    private FreeCashAddFragmentViewModel viewModel;

    public void setListener(@Nullable final Listener listener) {
        this.listener = listener;
    }

    /**
     * Order matters only in that each step needs the binding made in onCreateView.
     */
    private void init() {
        initTitleView();
        initFreeCashEditText();
        initRegisterButton();
    }

    private void initFreeCashEditText() {
        binding.freeCashEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Fragment.getResources needs an attached context and would throw once the
                // fragment is detached, so late text events are dropped.
                if (getContext() == null) {
                    return;
                }
                final boolean textIsNotEmpty = s.length() > 0;
                // getDimension returns pixels, hence COMPLEX_UNIT_PX. An empty field uses the hint
                // size, and any typed character switches to the input size.
                binding.freeCashEditText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(textIsNotEmpty ? R.dimen.coupon_input_text_size
                                : R.dimen.coupon_input_hint_text_size));
                binding.editTextClearButton.setVisibility(textIsNotEmpty ? View.VISIBLE : View.GONE);
                // The register button is enabled exactly while the field is non-empty. Clearing
                // the text, by the clear button or after a successful charge, disables it again.
                binding.registerButton.setEnabled(textIsNotEmpty);
            }
        });
        binding.freeCashEditText.requestFocus();
        binding.freeCashEditText.setBackKeyListener(this::hideKeyboardWithClearFocus);
        // Done on the soft keyboard goes through performClick, so it reuses the single-click
        // wrapper and the validation in onRegisterButtonClick. Other actions return false and keep
        // their default handling.
        binding.freeCashEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.registerButton.performClick();
                return true;
            }
            return false;
        });
        binding.editTextClearButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            binding.freeCashEditText.setText("");
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_FREE_CASH_ADD, NewCategory.TEXT_INPUT, NewAction.CLEAR);
        }));

        // A code passed in through the arguments is filled in once
        if (StringUtils.isNotBlank(passedFreeCashCode)) {
            setFreeCashCode(passedFreeCashCode);
            passedFreeCashCode = "";
            // A prefilled code needs no typing, so the keyboard is hidden and focus dropped.
            hideKeyboardWithClearFocus();
        }
    }

    private void initRegisterButton() {
        binding.registerButton.setOnClickListener(OnSingleClickListener.wrap(this::onRegisterButtonClick));
    }

    /**
     * The empty check repeats the button's enabled rule for the IME path. A blank result from the
     * view model means the code failed its check, so no request is sent. Otherwise the loading
     * dialog is shown before the request, and the outcome arrives through the
     * getFreeCashAddedResult observer in subscribeUi.
     */
    private void onRegisterButtonClick(final View v) {
        final Editable encodedFreeCashCode = binding.freeCashEditText.getText();
        if (encodedFreeCashCode == null || encodedFreeCashCode.length() == 0) {
            return;
        }
        final String validFreeCashCode = viewModel.getEncodedValidFreeCashCode(encodedFreeCashCode);
        if (StringUtils.isBlank(validFreeCashCode)) {
            NToast.showShort(R.string.add_free_cash_fail_invalid_cash_code);
            return;
        }
        viewModel.showLoadingDialog();
        viewModel.addFreeCash(validFreeCashCode);
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_FREE_CASH_ADD, NewCategory.CASH, NewAction.ADD);
    }

    /**
     * Also runs as the field's back-key callback, so back while typing closes the keyboard instead
     * of leaving the screen.
     */
    private void hideKeyboardWithClearFocus() {
        KeyboardUtils.hideKeyboard(binding.freeCashEditText);
        binding.freeCashEditText.clearFocus();
    }

    private void initTitleView() {
        binding.titleView.setOnBackButtonListener(OnSingleClickListener.wrap(v -> {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_FREE_CASH_ADD, NewCategory.BACK, NewAction.CLICK);
            finish();
        }));
    }

    private void finish() {
        // If the hide request returns false, the back stack is popped at once. Otherwise the pop
        // waits until the IME reports the keyboard hidden, whether or not it was showing.
        if (!KeyboardUtils.hideKeyboard(binding.freeCashEditText, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(final int resultCode, final Bundle resultData) {
                switch (resultCode) {
                    case InputMethodManager.RESULT_UNCHANGED_HIDDEN:
                    case InputMethodManager.RESULT_HIDDEN:
                        FragmentManagerUtils.popBackStack(FragmentUtils.getParentFragmentManagerOrNull(FreeCashAddFragment.this));
                        break;
                    // Shown states such as RESULT_SHOWN do nothing, so the screen stays open.
                    default:
                        break;
                }
            }
        })) {
            FragmentManagerUtils.popBackStack(FragmentUtils.getParentFragmentManagerOrNull(this));
        }
    }

    /**
     * All three observers use the view lifecycle owner, so they stop when the view is destroyed.
     * Call this only after viewModel is set.
     */
    private void subscribeUi() {
        viewModel.getFreeCashAddedResult().observe(getViewLifecycleOwner(), model -> {
            // A null result means no usable response; the loading dialog is closed here because no
            // balance fetch follows.
            if (model == null) {
                viewModel.hideLoadingDialog();
                NToast.showShort(R.string.fail_unknown_error);
                return;
            }
            // On success the loading dialog stays up. It is hidden by the balance observer once
            // the follow-up fetch reports.
            if (ResponseCode.isSucceed(model.getCode())) {
                viewModel.fetchCashBalanceResultAfterAddedFreeCash();
                return;
            }

            viewModel.hideLoadingDialog();
            final ResponseCode responseCode = ResponseCode.toResponseCode(model.getCode());
            // Only the already-used and invalid-code responses show their own description; every
            // other failing code shows the generic error.
            if (responseCode != ResponseCode.ALREADY_PAID_FREE_CASH_CODE
                    && responseCode != ResponseCode.INVALID_FREE_CASH_CODE) {
                NToast.showShort(R.string.fail_unknown_error);
            } else {
                NToast.showShort(responseCode.getDescription());
            }
        });
        // Hides the loading dialog before anything else, so it also closes when the fragment
        // manager is no longer usable. A null result gives a balance of -1, and a non-null balance
        // is narrowed to int.
        viewModel.getObservableCashBalanceResultAfterAddedFreeCash().observe(getViewLifecycleOwner(), resultModel -> {
            viewModel.hideLoadingDialog();
            final androidx.fragment.app.FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                return;
            }
            final int cashBalance = resultModel != null
                    ? (int) resultModel.getBalance()
                    : -1;
            CashPurchasedDialog dialog = CashPurchasedDialog.newInstance(CashPurchasedDialog.Type.FREE, 0, cashBalance);
            // Not cancelable, so back or an outside touch cannot dismiss it.
            dialog.setCancelable(false);
            dialog.setListener(() -> {
                // Clearing the text runs the watcher, which hides the clear button and disables
                // register before the outside listener is told.
                binding.freeCashEditText.setText("");
                if (listener != null) {
                    listener.onFreeCashCharged();
                }
            });
            dialog.show(fragmentManager, CashPurchasedDialog.TAG);
        });
        viewModel.getObservableLoadingDialogUiModel().observe(getViewLifecycleOwner(), model -> {
            if (model == null) {
                return;
            }
            // With no usable fragment manager the dialog cannot be shown, so the view model is
            // told to hide it instead.
            final androidx.fragment.app.FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
            if (FragmentManagerUtils.isNotValid(fragmentManager)) {
                viewModel.hideLoadingDialog();
                return;
            }
            final LoadingDialog dialogFragment = model.getLoadingDialog();
            // A model whose shown flag is false is sent back to hideLoadingDialog rather than
            // dismissed here.
            if (model.isShown()) {
                dialogFragment.show(fragmentManager, LoadingDialog.TAG);
            } else {
                viewModel.hideLoadingDialog();
            }
        });
    }

    /**
     * Builds the fragment with an empty arguments bundle, so no code is prefilled.
     */
    public static FreeCashAddFragment newInstance() {
        return newInstance(null);
    }

    /**
     * A null scheme gives an empty bundle. Otherwise the scheme's code is stored under the key the
     * pending-code field uses.
     */
    public static FreeCashAddFragment newInstance(@Nullable FreeCashAddScheme freeCashAddScheme) {
        final Bundle arguments = new Bundle();
        if (freeCashAddScheme != null) {
            arguments.putString(ARGS_PASSED_FREE_CASH_CODE, freeCashAddScheme.getFreeCashCode());
        }

        final FreeCashAddFragment fragment = new FreeCashAddFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void setFreeCashCode(@NonNull String freeCashCode) {
        binding.freeCashEditText.setText(freeCashCode);
        // Places the cursor after the last character; for a 12-character code the selection index
        // is 12.
        binding.freeCashEditText.setSelection(freeCashCode.length());
    }

    @Override
    protected void loadBundle(@Nullable final Bundle savedInstanceState) {
        // Without a bundle the pending code keeps its current value, and nothing is prefilled
        // unless it is non-blank.
        if (savedInstanceState == null) {
            return;
        }

        passedFreeCashCode = savedInstanceState.getString(ARGS_PASSED_FREE_CASH_CODE, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = FragmentFreeCashAddBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(final boolean enter) {
        if (enter) {
            KeyboardUtils.showKeyboard(binding.freeCashEditText);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment. It must exist before init and subscribeUi,
        // because both call it.
        viewModel = new ViewModelProvider(this).get(FreeCashAddFragmentViewModel.class);
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_FREE_CASH_ADD);
        init();
        subscribeUi();
    }

    @Override
    public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            FragmentManagerUtils.popBackStack(FragmentUtils.getParentFragmentManagerOrNull(this));
        }
    }

    @Override
    protected void saveBundle(@Nullable final Bundle outState) {
        if (outState == null) {
            return;
        }

        // Writes the pending code, which is "" once it has been applied.
        outState.putString(ARGS_PASSED_FREE_CASH_CODE, passedFreeCashCode);
    }

    /**
     * Implemented by the host to learn that a free cash code was charged.
     */
    public interface Listener {
        void onFreeCashCharged();
    }
}
