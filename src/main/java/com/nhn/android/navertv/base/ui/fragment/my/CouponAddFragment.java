/*
 * Lets the user type or receive a coupon code and register it. A text watcher turns the clear and
 * register buttons on only while the field holds text. The keyboard Done action goes through the
 * register button, which asks the view model to validate and encode the code before adding it. The
 * observed result either notifies the listener and closes the screen or shows an error toast. A
 * code passed in by a scheme fills the field once and is then emptied, so it is not applied again.
 */
package com.nhn.android.navertv.base.ui.fragment.my;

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

import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.databinding.FragmentCouponAddBinding;
import com.nhn.android.navertv.base.listener.CouponAddListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.scheme.command.CouponAddScheme;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.viewmodel.my.CouponAddViewModel;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.KeyboardUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CouponAddFragment extends BaseFragment {

    /**
     * This key is used both for the scheme's code in the arguments and for the saved state.
     */
    private static final String ARGS_PASSED_COUPON_CODE = "argsPassedCouponCode";

    private FragmentCouponAddBinding binding;

    private CouponAddViewModel viewModel;

    @Nullable
    private CouponAddListener couponAddListener;

    /**
     * Holds the scheme-supplied code until init applies it. After that it is empty, so saveBundle
     * stores "" and a recreated screen does not refill the field.
     */
    private String passedCouponCode;

    /**
     * Closes the screen only after the keyboard is reported hidden, so the pop does not race the
     * IME. If hideKeyboard returns false, the pop happens at once. Both hidden result codes pop,
     * including the one for a keyboard that was already down.
     */
    private void finish() {
        final ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == InputMethodManager.RESULT_HIDDEN || resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN) {
                    // The outer instance is named explicitly because this code runs inside the
                    // anonymous receiver.
                    FragmentManagerUtils.popBackStack(FragmentUtils.getParentFragmentManagerOrNull(CouponAddFragment.this));
                }
            }
        };

        if (!KeyboardUtils.hideKeyboard(binding.couponEditText, resultReceiver)) {
            FragmentManagerUtils.popBackStack(FragmentUtils.getParentFragmentManagerOrNull(this));
        }
    }

    /**
     * Serves the back key in the field and the prefill path. It hides the keyboard and drops focus
     * but keeps the screen open.
     */
    private void hideKeyboardWithClearFocus() {
        KeyboardUtils.hideKeyboard(binding.couponEditText);
        binding.couponEditText.clearFocus();
    }

    private void init() {
        initTitleView();
        initCouponEditText();
        initRegisterButton();
    }

    private void initCouponEditText() {
        binding.couponEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without this guard, getResources below would throw once the fragment has no
                // context.
                if (getContext() == null) {
                    return;
                }

                // This one flag drives three views. Typing the first character switches from the
                // hint size to the input size, shows the clear button and enables register.
                // Deleting the last character reverses all three.
                boolean isValidText = s.length() > 0;

                // COMPLEX_UNIT_PX is used because getDimension already returns pixels. A scaled
                // unit would apply the density a second time.
                binding.couponEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(isValidText ? R.dimen.coupon_input_text_size
                                : R.dimen.coupon_input_hint_text_size));

                binding.editTextClearButton.setVisibility(isValidText ? View.VISIBLE : View.GONE);
                binding.registerButton.setEnabled(isValidText);
            }
        });

        binding.couponEditText.requestFocus();
        binding.couponEditText.setBackKeyListener(this::hideKeyboardWithClearFocus);
        binding.couponEditText
                .setOnEditorActionListener((v, actionId, event) -> {
                    // Done goes through performClick, so the single-click wrapper and the empty
                    // and validity checks apply to it too. Any other action returns false and is
                    // left to default handling.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        binding.registerButton.performClick();
                        return true;
                    }
                    return false;
                });
        binding.editTextClearButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
            // Clearing the text fires the watcher, which hides this button and disables register.
            binding.couponEditText.setText("");
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_ADD, NewCategory.TEXT_INPUT, NewAction.CLEAR);
        }));

        // setCouponCode fires the watcher, so the register button becomes enabled. The keyboard is
        // then hidden so the filled code stays in view.
        if (StringUtils.isNotBlank(passedCouponCode)) {
            setCouponCode(passedCouponCode);
            passedCouponCode = "";
            hideKeyboardWithClearFocus();
        }
    }

    private void initRegisterButton() {
        binding.registerButton.setOnClickListener(OnSingleClickListener.wrap(view -> {
            final Editable couponEditable = binding.couponEditText.getText();
            // An empty field sends no request and shows no toast.
            if (couponEditable == null || couponEditable.length() == 0) {
                return;
            }

            // A blank result means the code failed validation. That shows an invalid-code toast
            // and sends no request.
            final String encodedValidCouponCode = viewModel.getEncodedValidCoupon(couponEditable);
            if (StringUtils.isBlank(encodedValidCouponCode)) {
                NToast.showShort(R.string.add_coupon_fail_invalid_coupon_code);
            } else {
                viewModel.addCoupon(encodedValidCouponCode);
                // The add click is logged only when a request is actually made.
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_ADD, NewCategory.COUPON, NewAction.ADD);
            }
        }));
    }

    private void initTitleView() {
        binding.titleView.setOnBackButtonListener(OnSingleClickListener.wrap(view -> {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_ADD, NewCategory.BACK, NewAction.CLICK);
            finish();
        }));
    }

    public static CouponAddFragment newInstance() {
        return new CouponAddFragment();
    }

    public static CouponAddFragment newInstance(@NonNull CouponAddScheme couponAddScheme) {
        final Bundle args = new Bundle();
        args.putString(ARGS_PASSED_COUPON_CODE, couponAddScheme.getCouponCode());
        final CouponAddFragment fragment = new CouponAddFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void setCouponCode(@NonNull String couponCode) {
        binding.couponEditText.setText(couponCode);
        // The cursor is placed after the last character.
        binding.couponEditText.setSelection(couponCode.length());
    }

    private void subscribeUi() {
        viewModel.getCouponAddedResult().observe(getViewLifecycleOwner(), model -> {
            // A null result shows the generic failure toast and leaves the screen open.
            if (model == null) {
                NToast.showShort(R.string.fail_unknown_error);
                return;
            }

            // On success the listener is told first and then the screen closes. Any other code
            // maps to a ResponseCode whose description is shown as a toast.
            if (ResponseCode.isSucceed(model.getCode())) {
                if (couponAddListener != null) {
                    couponAddListener.onCouponAdded();
                }

                finish();
                return;
            }

            NToast.showShort(ResponseCode.toResponseCode(model.getCode()).getDescription());
        });
    }

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            // Defaults to "" when the key is missing, so isNotBlank in init skips the prefill.
            passedCouponCode = bundle.getString(ARGS_PASSED_COUPON_CODE, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentCouponAddBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isEnterFragment) {
        if (isEnterFragment) {
            // The keyboard is shown only once the enter animation has finished.
            KeyboardUtils.showKeyboard(binding.couponEditText);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment. It is assigned before subscribeUi, which
        // reads it immediately, and before any register click can use it.
        viewModel = new ViewModelProvider(this).get(CouponAddViewModel.class);
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_COUPON_ADD);

        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            bundle.putString(ARGS_PASSED_COUPON_CODE, passedCouponCode);
        }
    }

    public void setCouponAddListener(CouponAddListener couponAddListener) {
        this.couponAddListener = couponAddListener;
    }
}
