package com.nhn.android.navertv.ui.fragment.my.cash;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.databinding.FragmentCashRefundBinding;
import com.nhn.android.navertv.listener.OnCashRefundListener;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.charged.CashChargedProductUiModel;
import com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfo;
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
import com.nhn.android.navertv.ui.viewmodel.my.CashRefundFragmentViewModel;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;

import org.parceler.Parcels;

public class CashRefundFragment extends BaseFragment {

    private static final String ARGS_CASH_CHARGED_PRODUCT_UI_MODEL = "argsCashChargedProductUiModel";

    private CashRefundFragmentViewModel viewModel;

    private FragmentCashRefundBinding binding;

    private CashChargedProductUiModel cashChargedProductUiModel;

    @Nullable
    private OnCashRefundListener onCashRefundListener;

    /**
     * The analytics click is sent whether or not the refund request goes out.
     */
    private void onRefundButtonClick(View v) {
        if (NetworkUtils.isNetworkConnected()) {
            viewModel.doRefund(cashChargedProductUiModel);
        } else {
            showNetworkNotConnectedDialog();
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.CASH_REFUND, NewCategory.REFUND_BUTTON, NewAction.OK);
    }

    private void onCancelButtonClick(View v) {
        onBackPressed();

        AceClientManager.INSTANCE.sendNClick(NewScreen.CASH_REFUND, NewCategory.REFUND_BUTTON, NewAction.CANCEL);
    }

    private void showRefundInfo(BaseModel baseModel) {
        boolean success = BaseModel.isResponseCodeSuccess(baseModel);
        binding.setRefundable(success);

        // The cast assumes a successful response always carries a RefundInfoResult. On failure the
        // refund button state is turned off.
        if (success) {
            RefundInfo refundInfo = ((RefundInfoResult) baseModel.getResult()).getRefundInfo();
            binding.setRefundInfo(refundInfo);
        } else {
            // A null response counts as not successful and gets the generic unknown-error message.
            if (baseModel == null) {
                NToast.showShort(ResponseCode.UNKNOWN_ERROR.getDescription());
            } else {
                NToast.showShort(ResponseCode.toResponseCode(baseModel.getCode()).getDescription());
            }
        }
    }

    private void handleRefundResult(BaseModel baseModel) {
        // The loading dialog is hidden before either outcome, so it never stays over the confirm
        // dialog or the toast.
        viewModel.hideLoadingDialog();

        if (BaseModel.isResponseCodeSuccess(baseModel)) {
            showRefundConfirmDialog();
        } else {
            // On failure the list is told to reload before this screen closes.
            if (null != onCashRefundListener) {
                onCashRefundListener.onFailed();
            }

            String errorMessage = viewModel.getRefundedResponseMessage(baseModel);
            NToast.showShort(errorMessage);
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
        }
    }

    private void handleLoadingDialog(LoadingDialogUiModel loadingDialogUiModel) {
        if (loadingDialogUiModel == null) {
            return;
        }

        final LoadingDialog loadingDialog = loadingDialogUiModel.getLoadingDialog();
        final boolean isShown = loadingDialogUiModel.isShown();

        if (isShown) {
            loadingDialog.show(getParentFragmentManager(), LoadingDialog.TAG);
        } else {
            viewModel.hideLoadingDialog();
        }
    }

    private void init() {
        // Without a product there is nothing to refund, so the screen closes after a toast.
        if (cashChargedProductUiModel == null) {
            NToast.showShort(R.string.fail_unknown_error);
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
            return;
        }

        initTitleView();

        binding.cashAmount.setText(cashChargedProductUiModel.getTitle());
        binding.purchaseDate.setText(cashChargedProductUiModel.getChargedDate());
        binding.purchaseCancelButton.setOnClickListener(
                OnSingleClickListener.wrap(v -> {
                    onRefundButtonClick(v);
                })
        );
    }

    private void initTitleView() {
        final View.OnClickListener listener = OnSingleClickListener.wrap(v -> {
            onCancelButtonClick(v);
        });

        // Tablets hide the title bar and use a separate close button. Both routes lead to the same
        // cancel handling.
        if (DisplayUtils.isTablet()) {
            binding.closeButton.setOnClickListener(listener);

            binding.titleView.setVisibility(View.GONE);
            binding.titleSeparator.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setOnBackButtonListener(listener);

            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleSeparator.setVisibility(View.VISIBLE);
            binding.closeButton.setVisibility(View.GONE);
        }
    }

    public static CashRefundFragment newInstance(CashChargedProductUiModel cashChargedProductUiModel) {
        Bundle args = new Bundle();
        args.putParcelable(
                ARGS_CASH_CHARGED_PRODUCT_UI_MODEL,
                Parcels.wrap(cashChargedProductUiModel)
        );
        CashRefundFragment fragment = new CashRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showNetworkNotConnectedDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(DialogButtonType.POSITIVE);
        builder.setMessage(R.string.check_your_network_connection);

        ConfirmDialog confirmDialog = builder.build();
        confirmDialog.show(getParentFragmentManager(), ConfirmDialog.TAG);
    }

    private void showRefundConfirmDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(DialogButtonType.POSITIVE);
        builder.setMessage(R.string.purchase_cancel_completed)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ConfirmDialog>() {
                    @Override
                    public void onPositiveClick(@NonNull ConfirmDialog dialog) {
                        if (null != onCashRefundListener) {
                            onCashRefundListener.onSucceed(cashChargedProductUiModel);
                        }

                        FragmentManagerUtils.popBackStack(getParentFragmentManager());
                    }
                });

        ConfirmDialog confirmDialog = builder.build();
        confirmDialog.show(getParentFragmentManager(), ConfirmDialog.TAG);
    }

    private void subscribeUi() {
        viewModel.getObservableRefundInfoResult().observe(
                getViewLifecycleOwner(),
                baseModel -> showRefundInfo(baseModel)
        );

        viewModel.getObservableDoRefundResult().observe(
                getViewLifecycleOwner(),
                baseModel -> handleRefundResult(baseModel)
        );

        viewModel.getObservableLoadingDialogUiModel().observe(
                getViewLifecycleOwner(),
                loadingDialogUiModel -> handleLoadingDialog(loadingDialogUiModel)
        );
    }

    @Override
    protected void loadBundle(@Nullable Bundle args) {
        if (null != args) {
            Parcelable parcelable = args.getParcelable(ARGS_CASH_CHARGED_PRODUCT_UI_MODEL);
            cashChargedProductUiModel = Parcels.unwrap(parcelable);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCashRefundBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);

        // Refund info is fetched on every entering animation, not in onViewCreated.
        if (enter) {
            viewModel.fetchRefundInfo(cashChargedProductUiModel);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = ViewModelProviders.of(this).get(CashRefundFragmentViewModel.class);
        viewModel.setOnResponseErrorListener(new ResponseErrorManager.OnErrorListener() {
            // Every error callback hides the loading dialog first. The isAdded() checks stop
            // fragment-manager calls after the fragment has been detached.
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

                BrowserUtils.launchBrowser(getActivity(), redirectUrl, null, false);
                if (isAdded()) {
                    FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
                }
            }

            @Override
            public void onShowDialog(BaseDialogFragment dialogFragment) {
                viewModel.hideLoadingDialog();

                if (isAdded()) {
                    dialogFragment.show(getParentFragmentManager(), ConfirmDialog.TAG);
                }
            }
        });

        init();
        subscribeUi();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // The listener is held only in a field and is not saved, so a recreated screen closes
            // rather than run without it.
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (null != outState) {
            // Saved under the same key as the arguments from newInstance, so the model is read
            // back the same way in both cases.
            outState.putParcelable(
                    ARGS_CASH_CHARGED_PRODUCT_UI_MODEL,
                    Parcels.wrap(cashChargedProductUiModel)
            );
        }
    }

    public void setOnCashRefundListener(@NonNull OnCashRefundListener onCashRefundListener) {
        this.onCashRefundListener = onCashRefundListener;
    }
}
