package com.nhn.android.navertv.ui.fragment.my.cash;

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
import com.nhn.android.navertv.databinding.FragmentFreeCashAddBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.scheme.command.FreeCashAddScheme;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.dialog.CashPurchasedDialog;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.ui.viewmodel.my.FreeCashAddFragmentViewModel;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.KeyboardUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.StringUtils;

/**
 * 무료 캐쉬 입력 화면.
 */
public class FreeCashAddFragment extends BaseFragment {

    /* ********************************************************************************************
     * Constants
     ******************************************************************************************* */

    private static final String ARGS_PASSED_FREE_CASH_CODE = "argsPassedFreeCashCode";


    /* ********************************************************************************************
     * Variables
     ******************************************************************************************* */

    private FragmentFreeCashAddBinding binding;

    /**
     * UI Model 및 데이터를 담당하는 뷰 모델.
     */
    private FreeCashAddFragmentViewModel viewModel;

    /**
     * 전달 받은 무료 캐쉬 코드.
     */
    private String passedFreeCashCode;

    /**
     * 액티비티외 프래그먼트의 처리 결과 전달을 위한 리스너.
     */
    @Nullable
    private Listener listener;


    /* ********************************************************************************************
     * Trigger
     ******************************************************************************************* */

    /**
     * 입력 창의 확인 키를 눌렀을 때 트리거.
     *
     * @param v        활성된 TextView.
     * @param actionId the action id of the input method.
     * @param event    the key event.
     * @return 정상적으로 소비되었는지의 여부.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The Done key goes through the same wrapped register listener, so it gets the same checks
        // as a tap.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.registerButton.performClick();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 입력 창의 클리어 버튼을 눌렀을 때 트리거.
     *
     * @param view 클릭된 뷰.
     */
    private void onClearButtonClick(View view) {
        binding.freeCashEditText.setText("");

        // ACE >> 내 무료 이용권 등록 화면 - 텍스트 삭제 버튼 클릭
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_FREE_CASH_ADD, NewCategory.TEXT_INPUT, NewAction.CLEAR);
    }

    /**
     * 등록하기 버튼을 눌렀을 때 트리거.
     *
     * @param view 클릭된 뷰.
     */
    private void onRegisterButtonClick(View view) {
        final Editable freeCashCode = binding.freeCashEditText.getText();

        if (freeCashCode == null || freeCashCode.length() == 0) {
            return;
        }

        // A blank result means the code failed the view model's check. A toast is shown and no
        // request is sent.
        final String encodedFreeCashCode = viewModel.getEncodedValidFreeCashCode(freeCashCode);

        if (StringUtils.isBlank(encodedFreeCashCode)) {
            NToast.showShort(R.string.add_free_cash_fail_invalid_cash_code);
        } else {
            // Each outcome of this request hides the dialog again: a null model, an error code, or
            // the balance result.
            viewModel.showLoadingDialog();
            viewModel.addFreeCash(encodedFreeCashCode);

            // ACE >> 내 무료 이용권 등록 화면 - 등록하기 버튼 클릭
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_FREE_CASH_ADD, NewCategory.CASH, NewAction.ADD);
        }
    }

    /**
     * 종료하기 위한 메소드로, 키보드가 먼저 드러난 상태라면, 키보드를 내린 후에 처리한다.
     */
    private void finish() {
        // When hideKeyboard returns false, the back stack is popped right away. Otherwise the pop
        // waits for the receiver, which pops on RESULT_HIDDEN or RESULT_UNCHANGED_HIDDEN.
        if (!KeyboardUtils.hideKeyboard(binding.freeCashEditText, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == InputMethodManager.RESULT_HIDDEN
                        || resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN) {
                    FragmentManagerUtils.popBackStack(getParentFragmentManager());
                }
            }
        })) {
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
        }
    }

    /**
     * 최상단 타이틀 영역의 뒤로 가기 버튼을 눌렀을 때 트리거.
     *
     * @param view 클릭된 뷰.
     */
    private void onBackButtonClick(View view) {
        // ACE >> 내 무료 이용권 등록 화면 - 뒤로가기 버튼 클릭
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_FREE_CASH_ADD, NewCategory.BACK, NewAction.CLICK);

        finish();
    }


    /* ********************************************************************************************
     * Operation
     ******************************************************************************************* */


    /**
     * 키보드를 숨기고, 입력창을 포커스 해제 하는 작업을 한다.
     */
    private void hideKeyboardWithClearFocus() {
        KeyboardUtils.hideKeyboard(binding.freeCashEditText);
        binding.freeCashEditText.clearFocus();
    }

    /**
     * 초기화 작업 진행.
     */
    private void init() {
        initTitleView();
        initFreeCashEditText();
        initRegisterButton();
    }

    private void initFreeCashEditText() {
        binding.freeCashEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // getResources needs the fragment to be attached and throws otherwise. Text
                // changes after detaching are ignored.
                if (getContext() == null) {
                    return;
                }

                final boolean existText = s.length() > 0;
                binding.freeCashEditText.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(existText ? R.dimen.coupon_input_text_size : R.dimen.coupon_input_hint_text_size)
                );

                // 안에 글자가 있는 경우에만 텍스트 지우기 버튼이 드러난다.
                binding.editTextClearButton.setVisibility(existText ? View.VISIBLE : View.GONE);
                // performClick runs the click listener even while the button is disabled. That is
                // why onRegisterButtonClick checks for empty text again before sending a request.
                binding.registerButton.setEnabled(existText);
            }
        });

        // 키보드를 올리기 위해 입력창에 포커스를 요청한다.
        binding.freeCashEditText.requestFocus();

        // 뒤로 가기 키를 누르면 화면을 종료하지 않고, 키보드를 먼저 숨긴다.
        binding.freeCashEditText.setBackKeyListener(this::hideKeyboardWithClearFocus);
        binding.freeCashEditText.setOnEditorActionListener(FreeCashAddFragment.this::onEditorAction);
        binding.editTextClearButton.setOnClickListener(OnSingleClickListener.wrap(FreeCashAddFragment.this::onClearButtonClick));

        // A code passed in through the scheme is applied only once. It is then cleared, so
        // saveBundle stores an empty string and a rebuilt view does not fill it in again.
        if (StringUtils.isNotBlank(passedFreeCashCode)) {
            setFreeCashCode(passedFreeCashCode);
            passedFreeCashCode = "";
            // This undoes the requestFocus above, because the code is already filled in.
            hideKeyboardWithClearFocus();
        }
    }

    private void initRegisterButton() {
        binding.registerButton.setOnClickListener(OnSingleClickListener.wrap(FreeCashAddFragment.this::onRegisterButtonClick));
    }

    private void initTitleView() {
        binding.titleView.setOnBackButtonListener(OnSingleClickListener.wrap(FreeCashAddFragment.this::onBackButtonClick));
    }

    /**
     * 이 기능이 수행된 프래그먼트에 전달할 이벤트.
     * 무료 캐쉬 요청 후, 충전 안내 Dialog 에서 확인 버튼을 눌렀을 때, Listener 를 등록한 다른 액티비티에 이벤트 진행을 전달한다.
     */
    private void notifyFreeCashCharged() {
        // Clearing the field runs the TextWatcher, which hides the clear button and disables the
        // register button.
        binding.freeCashEditText.setText("");

        if (listener != null) {
            listener.onFreeCashCharged();
        }
    }


    /* ********************************************************************************************
     * Binding
     ******************************************************************************************* */

    private void handleFreeCashAddResult(BaseModel model) {
        if (model == null) {
            viewModel.hideLoadingDialog();
            NToast.showShort(R.string.fail_unknown_error);

            return;
        }

        // On success the loading dialog stays up. showCashPurchasedDialog hides it once the
        // balance fetch reports back.
        if (ResponseCode.isSucceed(model.getCode())) {
            viewModel.fetchCashBalanceResultAfterAddedFreeCash();
        } else {
            viewModel.hideLoadingDialog();

            final ResponseCode responseCode = ResponseCode.toResponseCode(model.getCode());

            // Only these two codes show the server-side description. Any other failure code shows
            // the generic error.
            if (responseCode == ResponseCode.ALREADY_PAID_FREE_CASH_CODE || responseCode == ResponseCode.INVALID_FREE_CASH_CODE) {
                NToast.showShort(responseCode.getDescription());
            } else {
                NToast.showShort(R.string.fail_unknown_error);
            }
        }
    }

    /**
     * 캐쉬 구매 완료 표시를 위한 확인 창을 맞도록 노출.
     *
     * @param cashBalanceResult 새로 부여한 보유한 캐쉬 조회 결과.
     */
    private void showCashPurchasedDialog(CashBalanceResult cashBalanceResult) {
        viewModel.hideLoadingDialog();

        final int updatedCashBalance;

        if (cashBalanceResult == null) {
            // -1 tells the dialog that no balance result arrived. A present balance is narrowed to
            // int.
            updatedCashBalance = -1;
        } else {
            updatedCashBalance = (int) cashBalanceResult.getBalance();
        }

        final CashPurchasedDialog cashPurchasedDialog = CashPurchasedDialog.newInstance(
                CashPurchasedDialog.Type.FREE, 0, updatedCashBalance);
        // The dialog cannot be cancelled, so it has to be closed through its own button. That is
        // where notifyFreeCashCharged is hooked in.
        cashPurchasedDialog.setCancelable(false);
        cashPurchasedDialog.setListener(FreeCashAddFragment.this::notifyFreeCashCharged);
        cashPurchasedDialog.show(getParentFragmentManager(), CashPurchasedDialog.TAG);
    }


    /* ********************************************************************************************
     * Life Cycle
     ******************************************************************************************* */

    public static FreeCashAddFragment newInstance() {
        return newInstance(null);
    }

    /**
     * FreeCashAddFragment 생성자.
     *
     * @param scheme 외부 입력으로 접근 한 경우의 스키마.
     * @return 생성된 FreeCashAddFragment.
     */
    public static FreeCashAddFragment newInstance(@Nullable FreeCashAddScheme scheme) {
        final Bundle args = new Bundle();
        // Without a scheme the bundle stays empty, and loadBundle falls back to an empty code.
        if (scheme != null) {
            args.putString(ARGS_PASSED_FREE_CASH_CODE, scheme.getFreeCashCode());
        }

        final FreeCashAddFragment situationRoomFragment = new FreeCashAddFragment();
        situationRoomFragment.setArguments(args);

        return situationRoomFragment;
    }

    private void handleLoadingDialog(LoadingDialogUiModel uiModel) {
        if (uiModel == null) {
            return;
        }

        final LoadingDialog loadingDialog = uiModel.getLoadingDialog();
        if (uiModel.isShown()) {
            // When the model says hidden, the view model is asked to hide the dialog rather than
            // this fragment dismissing it directly.
            loadingDialog.show(getParentFragmentManager(), LoadingDialog.TAG);
        } else {
            viewModel.hideLoadingDialog();
        }
    }

    /**
     * 무료 캐쉬 코드 입력 필드 설정.
     */
    private void setFreeCashCode(@NonNull String freeCashCode) {
        binding.freeCashEditText.setText(freeCashCode);
        binding.freeCashEditText.setSelection(freeCashCode.length());
    }

    /**
     * 데이터 및 상태 감시 등록.
     * 액티비티가 아닌, 프래그먼트 뷰의 생명 주기를 기준으로 등록한다.
     */
    private void subscribeUi() {
        // These observers are bound to the view lifecycle, so a recreated view registers fresh
        // observers and the old ones are dropped.
        viewModel.getFreeCashAddedResult().observe(getViewLifecycleOwner(), FreeCashAddFragment.this::handleFreeCashAddResult);
        viewModel.getObservableCashBalanceResultAfterAddedFreeCash().observe(getViewLifecycleOwner(), FreeCashAddFragment.this::showCashPurchasedDialog);
        viewModel.getObservableLoadingDialogUiModel().observe(getViewLifecycleOwner(), FreeCashAddFragment.this::handleLoadingDialog);
    }


    /* ********************************************************************************************
     * Override
     ******************************************************************************************* */

    @Override
    protected void loadBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // A missing key gives an empty code, which initFreeCashEditText ignores.
        passedFreeCashCode = bundle.getString(ARGS_PASSED_FREE_CASH_CODE, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFreeCashAddBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean entering) {
        if (entering) {
            // The keyboard is raised only after the enter animation has finished.
            KeyboardUtils.showKeyboard(binding.freeCashEditText);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(FreeCashAddFragmentViewModel.class);

        // ACE >> 내 무료 이용권 등록 화면
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_FREE_CASH_ADD);

        init();
        subscribeUi();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // 저장된 상태로부터 복원된 경우에는 화면을 종료한다.
        if (savedInstanceState != null) {
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle bundle) {
        if (bundle == null) {
            return;
        }

        bundle.putString(ARGS_PASSED_FREE_CASH_CODE, passedFreeCashCode);
    }

    /* ********************************************************************************************
     * Interface
     ******************************************************************************************* */

    public void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    /**
     * 이 기능이 사용된 프래그먼트에 전달할 이벤트 리스너.
     */
    public interface Listener {

        void onFreeCashCharged();
    }
}
