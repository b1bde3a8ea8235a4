/*
 * Shows a refund screen for one cash charge. It fills in the charged amount and date from the view
 * model's state, fetches the refund details when the entering animation ends, and lets the user
 * either request the refund or close the screen. Three LiveData streams from the view model drive
 * the UI: refund info sets the payment rows and the button, the refund result shows a confirmation
 * or an error toast, and the loading-dialog model shows the spinner. Each outcome is reported to
 * the caller as a fragment result on the activity's fragment manager before the screen pops
 * itself.
 */
package com.nhn.android.navertv.base.ui.fragment.my.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.databinding.FragmentCashRefundBinding;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.purchasehistory.CashRefundInfoUiModel;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.model.CashRefundResultState;
import com.nhn.android.navertv.base.ui.model.CashRefundUiState;
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.base.ui.viewmodel.my.CashRefundFragmentViewModel;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.NetworkUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;

import org.joda.time.DateTime;

public class CashRefundFragment extends BaseFragment {

    /**
     * The charged list listens for this request key on the activity's fragment manager and reads
     * the CashRefundResultState under the result key.
     */
    private static final String REQUEST_KEY_REFUNDED = "requestKeyRefunded";
    /**
     * The state is stored with putSerializable, which works because CashRefundResultState is an
     * enum.
     */
    private static final String RESULT_KEY_REFUNDED = "resultKeyRefunded";

    /**
     * Created at the start of onViewCreated, and init and subscribeUi depend on it being set by
     * then.
     */
    private CashRefundFragmentViewModel viewModel;

    /**
     * Set in onCreateView, and every view update in this class goes through it.
     */
    private FragmentCashRefundBinding binding;


    /**
     * The analytics click is sent whether or not the refund request goes out.
     */
    private void onRefundButtonClick(View v) {
        if (NetworkUtils.isNetworkConnected()) {
            // The refund outcome does not come back here. It arrives later through the
            // refund-result observer and is handled by handleRefundResult.
            viewModel.doRefund(viewModel.getUiState().getCashChargedSplPurchaseNo());
        } else {
            // When offline, no request is sent and the screen stays open, so the user can tap
            // again after reconnecting.
            showNetworkNotConnectedDialog();
        }

        AceClientManager.INSTANCE.sendNClick(NewScreen.CASH_REFUND, NewCategory.REFUND_BUTTON, NewAction.OK);
    }

    private void onCancelButtonClick(View v) {
        // Reporting CLOSED lets the caller tell a plain close apart from a refund that succeeded
        // or failed.
        sendRefundResult(CashRefundResultState.CLOSED);
        onBackPressed();

        AceClientManager.INSTANCE.sendNClick(NewScreen.CASH_REFUND, NewCategory.REFUND_BUTTON, NewAction.CANCEL);
    }

    private void showRefundInfo(@Nullable CashRefundInfoUiModel refundInfo) {
        // Only a non-null model whose code equals SUCCESS counts. Any other code leaves the refund
        // button disabled.
        boolean success = refundInfo != null && refundInfo.getResponseCode() == ResponseCode.SUCCESS;
        binding.purchaseCancelButton.setEnabled(success);

        // On failure the refund button state is turned off.
        if (success) {
            // Each row's title and price share one visibility.
            binding.payPointPrice.setText(refundInfo.getNPAyPaidPriceToText());
            // For example, when getHasNPayPointPaid is false and getHasPgPaid is true, the pay
            // point rows are hidden and only the pg rows show.
            binding.payPointPrice.setVisibility(refundInfo.getHasNPayPointPaid() ? View.VISIBLE : View.GONE);
            binding.payPointTitle.setVisibility(refundInfo.getHasNPayPointPaid() ? View.VISIBLE : View.GONE);
            binding.pgPrice.setText(refundInfo.getPgPaidPriceToText());
            binding.pgPrice.setVisibility(refundInfo.getHasPgPaid() ? View.VISIBLE : View.GONE);
            // Unlike the pay point title, the pg title's text also comes from the model, so it
            // changes with each response.
            binding.pgTitle.setText(refundInfo.getPgPaidToText());
            binding.pgTitle.setVisibility(refundInfo.getHasPgPaid() ? View.VISIBLE : View.GONE);
        } else {
            // A null response counts as not successful and gets the generic unknown-error message.
            if (refundInfo == null) {
                NToast.showShort(ResponseCode.UNKNOWN_ERROR.getDescription());
            } else {
                // The payment rows keep whatever they showed before; only the toast reports the
                // failure.
                NToast.showShort(refundInfo.getResponseCode().getDescription());
            }
        }
    }

    private void handleRefundResult(BaseModel baseModel) {
        // The loading dialog is hidden before either outcome, so it never stays over the confirm
        // dialog or the toast.
        viewModel.hideLoadingDialog();

        // On success, nothing is reported and nothing is popped yet. The SUCCESS result and the
        // pop wait until the user presses the confirm dialog's button.
        if (BaseModel.isResponseCodeSuccess(baseModel)) {
            showRefundConfirmDialog();
        } else {
            // On failure the list is told to reload before this screen closes.
            sendRefundResult(CashRefundResultState.FAILED);

            // A null response gets the generic unknown-error message.
            String errorMessage = baseModel == null
                    ? ResponseCode.UNKNOWN_ERROR.getDescription()
                    : ResponseCode.toResponseCode(baseModel.getCode()).getDescription();
            // toResponseCode maps the raw code from the model to a ResponseCode, so the toast
            // shows that code's description.
            NToast.showShort(errorMessage);
            // This is a plain pop on the parent manager, unlike the error listener, which pops by
            // this fragment's key.
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
        }
    }

    private void handleLoadingDialog(LoadingDialogUiModel loadingDialogUiModel) {
        // A null emission is ignored, so it neither shows nor hides anything.
        if (loadingDialogUiModel == null) {
            return;
        }

        final LoadingDialog loadingDialog = loadingDialogUiModel.getLoadingDialog();
        final boolean isShown = loadingDialogUiModel.isShown();

        if (isShown) {
            // The dialog is shown on the parent fragment manager under LoadingDialog.TAG.
            loadingDialog.show(getParentFragmentManager(), LoadingDialog.TAG);
        } else {
            // Hiding is handed back to the view model rather than dismissing the dialog here.
            viewModel.hideLoadingDialog();
        }
    }

    private void init() {
        initTitleView();

        // Amount and date are set once from the view model's state and do not depend on the
        // fetched refund info.
        final CashRefundUiState uiState = viewModel.getUiState();
        binding.cashAmount.setText(uiState.getCashChargedTitle());
        binding.purchaseDate.setText(viewModel.chargedDateTimeToText(uiState.getCashChargedDateTime()));
        // The click only forwards to onRefundButtonClick. That method decides between sending the
        // request and showing the offline dialog.
        binding.purchaseCancelButton.setOnClickListener(
                OnSingleClickListener.wrap(v -> {
                    onRefundButtonClick(v);
                })
        );
    }

    private void initTitleView() {
        // One listener serves both close routes, so the phone back button and the tablet close
        // button behave the same way.
        final View.OnClickListener listener = OnSingleClickListener.wrap(v -> {
            onCancelButtonClick(v);
        });

        // Tablets hide the title bar and use a separate close button. Both routes lead to the same
        // cancel handling.
        if (DisplayUtils.isTablet()) {
            binding.tabletOnlyCloseButton.setOnClickListener(listener);

            binding.titleView.setVisibility(View.GONE);
            binding.titleSeparator.setVisibility(View.GONE);
            binding.tabletOnlyCloseButton.setVisibility(View.VISIBLE);
        } else {
            binding.titleView.setOnBackButtonListener(listener);

            binding.titleView.setVisibility(View.VISIBLE);
            binding.titleSeparator.setVisibility(View.VISIBLE);
            binding.tabletOnlyCloseButton.setVisibility(View.GONE);
        }
    }

    /**
     * The arguments are read back by the view model's saved state under its keys.
     */
    public static CashRefundFragment newInstance(String cashChargedTitle, @Nullable DateTime cashChargedDateTime, long cashChargedSplPurchaseNo) {
        Bundle args = new Bundle();
        args.putString(CashRefundFragmentViewModel.ARGS_CASH_CHARGED_TITLE, cashChargedTitle);
        // The date is stored as Serializable and may be null, as the parameter annotation allows.
        args.putSerializable(CashRefundFragmentViewModel.ARGS_CASH_CHARGED_DATETIME, cashChargedDateTime);
        args.putLong(CashRefundFragmentViewModel.ARGS_CASH_CHARGED_SPL_PURCHASE_NO, cashChargedSplPurchaseNo);
        CashRefundFragment fragment = new CashRefundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void sendRefundResult(CashRefundResultState cashRefundResultState) {
        Bundle result = new Bundle();
        result.putSerializable(RESULT_KEY_REFUNDED, cashRefundResultState);
        // The result is set on the activity's fragment manager, not the parent's, so a listener
        // must be registered there to receive it.
        requireActivity().getSupportFragmentManager().setFragmentResult(REQUEST_KEY_REFUNDED, result);
    }

    private void showNetworkNotConnectedDialog() {
        // A single positive button only dismisses the dialog. No listener is set, so the user
        // stays on the refund screen.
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
                        sendRefundResult(CashRefundResultState.SUCCESS);

                        FragmentManagerUtils.popBackStack(getParentFragmentManager());
                    }
                });

        ConfirmDialog confirmDialog = builder.build();
        confirmDialog.show(getParentFragmentManager(), ConfirmDialog.TAG);
    }

    private void subscribeUi() {
        // All three observers use the view lifecycle owner, so they stop when the view is
        // destroyed and are added again with a new view.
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

    /**
     * Left empty because the arguments are read by the view model, not by the fragment.
     */
    @Override
    protected void loadBundle(@Nullable Bundle args) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false, because the fragment framework adds the returned
        // root to the container itself.
        binding = FragmentCashRefundBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);

        // Refund info is fetched on every entering animation, not in onViewCreated.
        if (enter) {
            // The fetched data reaches the screen through the refund-info observer set up in
            // subscribeUi.
            viewModel.fetchCashRefundInfo();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same instance is returned across configuration changes
        // while the fragment lives.
        viewModel = new ViewModelProvider(this).get(CashRefundFragmentViewModel.class);
        viewModel.setOnResponseErrorListener(new ResponseErrorManager.OnErrorListener() {
            // Every error callback hides the loading dialog first. The isAdded() checks stop
            // fragment-manager calls after the fragment has been detached.
            @Override
            public void onFinish() {
                viewModel.hideLoadingDialog();

                if (isAdded()) {
                    // Popping by getKey() targets this fragment's own back-stack entry.
                    FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
                }
            }

            @Override
            public void onFinishAfterRedirect(String redirectUrl) {
                viewModel.hideLoadingDialog();

                // The redirect URL is opened before the pop, and the launch is not guarded by
                // isAdded().
                BrowserUtils.launchBrowserWithEmptyAppId(getActivity(), redirectUrl, false);
                if (isAdded()) {
                    FragmentManagerUtils.popBackStack(getParentFragmentManager(), getKey());
                }
            }

            @Override
            public void onShowDialog(BaseDialogFragment dialogFragment) {
                viewModel.hideLoadingDialog();

                if (isAdded()) {
                    // Every error dialog is shown under ConfirmDialog.TAG, whatever its actual
                    // type.
                    dialogFragment.show(getParentFragmentManager(), ConfirmDialog.TAG);
                }
            }
        });

        // Both calls use viewModel, so they must come after it is created above.
        init();
        subscribeUi();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // savedInstanceState is non-null only when the fragment is being restored after being
        // recreated. On a fresh entry it is null and the screen stays open.
        if (savedInstanceState != null) {
            // The listener is held only in a field and is not saved, so a recreated screen closes
            // rather than run without it.
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
        }
    }

    /**
     * Left empty, so nothing of this screen's own state is saved.
     */
    @Override
    protected void saveBundle(@Nullable Bundle outState) {
    }
}
