/*
 * Shows the refund details for one purchased product and lets the user cancel that purchase. The
 * product comes from newInstance arguments or saved state under one key and is written back in
 * saveBundle. onViewCreated creates the view model, registers error callbacks, binds the product
 * and then observes three LiveData streams. Refund info is fetched only once the enter animation
 * finishes and fills the bound layout. A refund click calls doRefund. A successful result shows a
 * non-cancelable dialog whose OK button notifies the optional listener and pops this fragment.
 */
package com.nhn.android.navertv.ui.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.databinding.FragmentPurchaseCancelBinding;
import com.nhn.android.navertv.listener.OnPurchaseCancelListener;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct;
import com.nhn.android.navertv.network.client.model.purchasehistory.PurchaseCurrency;
import com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfoResult;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.ui.viewmodel.my.PurchaseCancelViewModel;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;

public class PurchaseCancelFragment extends BaseFragment {
    /**
     * The same key is used for the newInstance arguments and for the saved-state bundle in
     * saveBundle and loadBundle, so the product is stored and read under one name.
     */
    private static final String ARGS_MY_PURCHASED_PRODUCT = "my_purchased_product";

    private FragmentPurchaseCancelBinding binding;
    /**
     * Set by the opening screen and called only from the OK button of the refund-completed dialog.
     * It may be null, in which case the fragment just closes.
     */
    @Nullable
    private OnPurchaseCancelListener purchaseCancelListener;

    private PurchaseCancelViewModel viewModel;

    /**
     * Stays null when the bundle given to loadBundle holds no product. init then shows an error
     * toast and pops the fragment.
     */
    private MyPurchasedProduct myPurchasedProduct;

    /**
     * Analytics and the refund request both run only while a network is connected. When offline,
     * only a dialog is shown and nothing is sent.
     */
    private void onRefundClick(View view) {
        if (NetworkUtils.isNetworkConnected()) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_PURCHASE_CANCEL, NewCategory.PURCHASE_CANCEL, NewAction.OK);
            viewModel.doRefund(myPurchasedProduct);
        } else {
            showNetworkNotConnectedDialog();
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The refundable flag in the layout follows the success check directly. The result is read
     * only on success, and every failure path ends in a toast instead.
     */
    private void updateRefundInfo(BaseModel baseModel) {
        boolean isResultSuccess = BaseModel.isResponseCodeSuccess(baseModel);
        binding.setRefundable(isResultSuccess);

        if (isResultSuccess) {
            // This cast assumes that a successful refund-info response always carries a
            // RefundInfoResult.
            RefundInfoResult refundInfoResult = (RefundInfoResult) baseModel.getResult();
            binding.setRefundInfo(refundInfoResult.getRefundInfo());
        } else {
            // A null model has no code to map, so the generic UNKNOWN_ERROR text is used.
            // Otherwise the server code is mapped through ResponseCode.toResponseCode.
            if (baseModel == null) {
                NToast.showShort(ResponseCode.UNKNOWN_ERROR.getDescription());
            } else {
                ResponseCode code = ResponseCode.toResponseCode(baseModel.getCode());
                NToast.showShort(code.getDescription());
            }
        }
    }

    private void onRefundResult(BaseModel baseModel) {
        // Hides the loading dialog before branching, so it is gone under either the confirm dialog
        // or the error toast.
        viewModel.hideLoadingDialog();
        if (BaseModel.isResponseCodeSuccess(baseModel)) {
            showRefundConfirmDialog();
        } else {
            if (baseModel == null) {
                NToast.showShort(ResponseCode.UNKNOWN_ERROR.getDescription());
            } else {
                ResponseCode code = ResponseCode.toResponseCode(baseModel.getCode());
                NToast.showShort(code.getDescription());
            }
        }
    }

    /**
     * Null UI models are ignored. A shown model displays the LoadingDialog instance it carries,
     * and any other state is left to the view model to hide.
     */
    private void onLoadingDialogChanged(LoadingDialogUiModel loadingDialogUiModel) {
        if (loadingDialogUiModel == null) {
            return;
        }

        LoadingDialog loadingDialog = loadingDialogUiModel.getLoadingDialog();
        if (loadingDialogUiModel.isShown()) {
            loadingDialog.show(getParentFragmentManager(), LoadingDialog.TAG);
        } else {
            viewModel.hideLoadingDialog();
        }
    }

    private void init() {
        // Without a product there is nothing to refund, so this leaves the screen before any
        // binding happens.
        if (myPurchasedProduct == null) {
            NToast.showShort(R.string.fail_unknown_error);
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
            return;
        }

        initTitleView();

        binding.setMyPurchaseProduct(myPurchasedProduct);
        // The currency is converted from the product's raw purchase-currency value by
        // PurchaseCurrency.of for display.
        binding.setPurchaseCurrency(PurchaseCurrency.of(myPurchasedProduct.getPurchaseCurrency()));
        binding.purchaseCancelButton.setOnClickListener(OnSingleClickListener.wrap(this::onRefundClick));
    }

    private void initTitleView() {
        View.OnClickListener onCloseButtonClickListener = OnSingleClickListener.wrap(this::onBackClick);

        // Tablets hide the title bar and its separator and show a separate close button. Phones
        // use the title bar's back button instead. Both paths run the same onBackClick.
        if (DisplayUtils.isTablet()) {
            // 테블릿인 경우 X 버튼을 보여준다.
            binding.closeButton.setOnClickListener(onCloseButtonClickListener);

            binding.titleView.setVisibility(View.GONE);
            binding.titleSeparator.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setOnBackButtonListener(onCloseButtonClickListener);

            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleSeparator.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.GONE);
        }
    }

    @NonNull
    public static PurchaseCancelFragment newInstance(@NonNull MyPurchasedProduct myPurchasedProduct) {
        PurchaseCancelFragment fragment = new PurchaseCancelFragment();

        Bundle args = new Bundle();
        // The product must be Serializable to be stored in the Bundle.
        args.putSerializable(ARGS_MY_PURCHASED_PRODUCT, myPurchasedProduct);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 환불 진행 시 네트워크 상태가 좋지 않은 경우, 정상 실행이 되지 않도록 한다.
     */
    private void showNetworkNotConnectedDialog() {
        new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.check_your_network_connection)
                .build()
                .show(getParentFragmentManager(), ConfirmDialog.TAG);
    }

    /**
     * Not cancelable, so pressing OK is the only way out. That keeps the listener call and the
     * back-stack pop from being skipped.
     */
    private void showRefundConfirmDialog() {
        new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(R.string.purchase_cancel_completed)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                        if (purchaseCancelListener != null) {
                            purchaseCancelListener.onPurchaseCancelSuccess(myPurchasedProduct);
                        }

                        // The listener is notified before the pop, while this fragment is still
                        // attached.
                        FragmentManagerUtils.popBackStack(getParentFragmentManager());
                    }
                })
                .build()
                .show(getParentFragmentManager(), ConfirmDialog.TAG);
    }

    private void subscribeUi() {
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so they never touch a stale binding.
        viewModel.getObservableRefundInfoResult().observe(getViewLifecycleOwner(), this::updateRefundInfo);
        viewModel.getObservableDoRefundResult().observe(getViewLifecycleOwner(), this::onRefundResult);
        viewModel.getObservableLoadingDialogUiModel().observe(getViewLifecycleOwner(), this::onLoadingDialogChanged);
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // A null bundle leaves myPurchasedProduct unchanged.
        if (savedInstanceState != null) {
            myPurchasedProduct = (MyPurchasedProduct) savedInstanceState.getSerializable(ARGS_MY_PURCHASED_PRODUCT);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPurchaseCancelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean isShow) {
        // The hide animation passes false, so refund info is requested only when the screen
        // appears.
        if (isShow) {
            viewModel.fetchRefundInfo(myPurchasedProduct);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(PurchaseCancelViewModel.class);
        // Every error callback hides the loading dialog first. Back-stack or dialog work is done
        // only while the fragment is still added, to avoid using a detached FragmentManager.
        viewModel.setOnResponseErrorListener(new ResponseErrorManager.OnErrorListener() {
            @Override
            public void onFinish() {
                viewModel.hideLoadingDialog();

                if (isAdded()) {
                    FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
                }
            }

            @Override
            public void onFinishAfterRedirect(String redirectUrl) {
                viewModel.hideLoadingDialog();
                // The browser is launched with the redirect URL before this screen is popped.
                BrowserUtils.launchBrowser(getActivity(), redirectUrl, null, false);

                if (isAdded()) {
                    FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
                }
            }

            @Override
            public void onShowDialog(BaseDialogFragment dialog) {
                viewModel.hideLoadingDialog();
                if (isAdded()) {
                    dialog.show(getParentFragmentManager(), ConfirmDialog.TAG);
                }
            }
        });

        AceClientManager.INSTANCE.sendSite(NewScreen.MY_PURCHASE_CANCEL);

        // init runs before subscribeUi, so the product and click handler are bound before any
        // LiveData value arrives.
        init();
        subscribeUi();
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            // The product is saved so that loadBundle can restore it after recreation.
            outState.putSerializable(ARGS_MY_PURCHASED_PRODUCT, myPurchasedProduct);
        }
    }

    /**
     * 구매 취소 리스너 설정
     *
     * @param onPurchaseCancelListener {@link OnPurchaseCancelListener}
     */
    public void setOnPurchaseCancelListener(@Nullable OnPurchaseCancelListener onPurchaseCancelListener) {
        this.purchaseCancelListener = onPurchaseCancelListener;
    }
}
