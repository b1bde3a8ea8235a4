/*
 * Lets the user type or receive a coupon code and register it, then closes itself once the server
 * reports success. A code passed in through newInstance(scheme) is prefilled once into the edit
 * text. A text watcher keeps the text size, the clear button and the register button in step with
 * whether the field is empty. Registration runs through CouponAddViewModel, which validates and
 * encodes the code and then publishes the server response as LiveData. subscribeUi observes that
 * response: success notifies the listener and calls finish, and any other response shows a toast.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.databinding.FragmentCouponAddBinding;
import com.nhn.android.navertv.listener.CouponAddListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.scheme.command.CouponAddScheme;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.viewmodel.my.CouponAddViewModel;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.KeyboardUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.StringUtils;

public class CouponAddFragment extends BaseFragment {

    /**
     * newInstance(scheme) and saveBundle write under this key, and loadBundle reads under it.
     */
    private static final String ARGS_PASSED_COUPON_CODE = "argsPassedCouponCode";

    private FragmentCouponAddBinding binding;

    private CouponAddViewModel viewModel;

    private CouponAddListener couponAddListener;

    /**
     * Holds the code still waiting to be prefilled; initCouponEditText resets it to "" after using
     * it, so a recreated view does not apply it again.
     */
    private String passedCouponCode;

    public static CouponAddFragment newInstance() {
        return new CouponAddFragment();
    }

    public static CouponAddFragment newInstance(@NonNull CouponAddScheme scheme) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGS_PASSED_COUPON_CODE, scheme.getCouponCode());
        CouponAddFragment fragment = new CouponAddFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Routes the keyboard's done action through a click on the register button, so it takes the
     * same single-click wrapper and validation path; other actions return false and keep their
     * default handling.
     */
    private boolean onCouponEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.registerButton.performClick();
            return true;
        }
        return false;
    }

    @Override
    protected void loadBundle(@Nullable Bundle args) {
        if (args != null) {
            // A missing key yields "" rather than null; if args itself is null the field is left
            // unchanged.
            passedCouponCode = args.getString(ARGS_PASSED_COUPON_CODE, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCouponAddBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        // The keyboard is requested only once the enter animation has finished.
        if (enter)
            KeyboardUtils.showKeyboard(binding.couponEditText);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model must exist before subscribeUi observes its result and before any register
        // click reaches registerCoupon.
        viewModel = ViewModelProviders.of(this).get(CouponAddViewModel.class);
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_COUPON_ADD);
        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            // Once a prefill has been applied this saves "", so restoring from state does not
            // prefill again.
            outState.putString(ARGS_PASSED_COUPON_CODE, passedCouponCode);
        }
    }

    /**
     * Setting empty text fires afterTextChanged, which hides this clear button and disables the
     * register button.
     */
    private void clearCouponInput(View view) {
        binding.couponEditText.setText("");
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_ADD, NewCategory.TEXT_INPUT, NewAction.CLEAR);
    }

    /**
     * An empty field returns silently. Otherwise the view model returns an encoded code, or a
     * blank string when the input is invalid; a blank result shows the invalid-code toast and
     * sends no request.
     */
    private void registerCoupon(View view) {
        final Editable couponCode = binding.couponEditText.getText();

        if (couponCode == null || couponCode.length() == 0) {
            return;
        }

        String encodedValidCouponCode = viewModel.getEncodedValidCoupon(couponCode);
        if (StringUtils.isBlank(encodedValidCouponCode)) {
            NToast.showShort(R.string.add_coupon_fail_invalid_coupon_code);
        } else {
            viewModel.addCoupon(encodedValidCouponCode);
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_ADD, NewCategory.COUPON, NewAction.ADD);
        }
    }

    /**
     * hideKeyboard reports whether a hide will happen. If it will, the pop waits for the callback
     * and runs only on RESULT_HIDDEN. If it will not, the pop runs at once, so the screen is not
     * left waiting for a result that never comes.
     */
    private void finish() {
        boolean willHided = KeyboardUtils.hideKeyboard(binding.couponEditText, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == InputMethodManager.RESULT_HIDDEN) {
                    FragmentManagerUtils.popBackStack(getParentFragmentManager());
                }
            }
        });

        if (!willHided) FragmentManagerUtils.popBackStack(getParentFragmentManager());
    }

    private void handleBackClick(View view) {
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON_ADD, NewCategory.BACK, NewAction.CLICK);
        finish();
    }

    /**
     * Used as the edit text's back-key listener and after a prefill, so the keyboard goes away and
     * the field loses focus.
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
                // getResources needs an attached context, so a text change after detach is
                // ignored.
                if (getContext() == null) return;

                boolean hasText = s.length() > 0;
                // Typing the first character switches from the hint size to the input size, and
                // deleting the last one switches back. Both are pixel dimensions, so
                // COMPLEX_UNIT_PX stops them being scaled a second time.
                float editTextSize = getResources().getDimension(hasText ? R.dimen.coupon_input_text_size : R.dimen.coupon_input_hint_text_size);
                binding.couponEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
                binding.editTextClearButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
                binding.registerButton.setEnabled(hasText);
            }
        });

        binding.couponEditText.requestFocus();
        binding.couponEditText.setBackKeyListener(this::hideKeyboardWithClearFocus);
        binding.couponEditText.setOnEditorActionListener(this::onCouponEditorAction);
        binding.editTextClearButton.setOnClickListener(OnSingleClickListener.wrap(this::clearCouponInput));

        // setCouponCode fires the watcher, which enables the register button; the keyboard is then
        // hidden so the user sees the filled code and taps register.
        if (StringUtils.isNotBlank(passedCouponCode)) {
            setCouponCode(passedCouponCode);
            passedCouponCode = "";
            hideKeyboardWithClearFocus();
        }
    }

    private void initRegisterButton() {
        binding.registerButton.setOnClickListener(OnSingleClickListener.wrap(this::registerCoupon));
    }

    private void initTitleView() {
        binding.titleView.setOnBackButtonListener(OnSingleClickListener.wrap(this::handleBackClick));
    }

    /**
     * A null response gives the generic error toast. A success code notifies the listener before
     * finish pops this screen. Any other code is mapped to its ResponseCode description.
     */
    private void onCouponAddResult(BaseModel response) {
        if (response == null) {
            NToast.showShort(R.string.fail_unknown_error);
        } else if (ResponseCode.isSucceed(response.getCode())) {
            if (couponAddListener != null) couponAddListener.onCouponAdded();
            finish();
        } else {
            NToast.showShort(ResponseCode.toResponseCode(response.getCode())
                .getDescription());
        }
    }

    private void setCouponCode(@NonNull String couponCode) {
        binding.couponEditText.setText(couponCode);
        // Places the cursor after the last character of the prefilled code.
        binding.couponEditText.setSelection(couponCode.length());
    }

    private void subscribeUi() {
        viewModel.getCouponAddedResult()
            .observe(getViewLifecycleOwner(), this::onCouponAddResult);
    }

    /**
     * Optional: when it is not set, a successful add still closes the screen.
     */
    public void setCouponAddListener(CouponAddListener couponAddListener) {
        this.couponAddListener = couponAddListener;
    }
}
