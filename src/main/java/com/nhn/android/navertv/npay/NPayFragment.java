/*
 * Drives the purchase step by step and reports the outcome to its NPayListener. After the view is
 * created, purchase() starts the flow, and every NPayPurchaseModel the view model emits goes
 * through handlePurchaseStep. That method moves from validation to the repurchase check, cash
 * balance and product services. It then either requests a purchase-now result (all-free, or a
 * single purchase-now item) or adds a BillingFragment as a child. Both paths meet in
 * onBillingListener, which hides the loading dialog and notifies the listener. The view model's
 * error listener can instead close the activity directly.
 */
package com.nhn.android.navertv.npay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.databinding.FragmentNpayBinding;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResult;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.ui.model.NPayModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.FragmentSupportUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.ResponseErrorManager;

import org.parceler.Parcels;

public class NPayFragment extends BaseFragment {
    /**
     * The same key is used for the creation arguments in newInstance and for saved state in
     * saveBundle and loadBundle.
     */
    private static final String ARGS_NPAY_PURCHASE_MODEL = "argsPurchaseList";
    private NPayViewModel viewModel;
    private FragmentNpayBinding binding;
    /**
     * The model given to startPurchase and to purchase-now results. It is read in loadBundle and
     * written back in saveBundle.
     */
    private NPayPurchaseModel nPayPurchaseModel;
    private NPayListener nPayListener;

    /**
     * Handles errors reported by the view model. Its finish paths call finish without setResult,
     * so the caller receives Activity.RESULT_CANCELED rather than 2203.
     */
    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onFinishAfterRedirect(String url) {
            Activity activity = getActivity();
            // The browser is launched before the activity finishes. The activity may be null at
            // this point and is still passed to launchBrowser.
            BrowserUtils.launchBrowser(activity, url);

            if (activity != null) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onShowDialog(BaseDialogFragment dialogFragment) {
            // getParentFragmentManager throws once the fragment is detached, so the dialog is
            // dropped in that case.
            if (!isAdded()) {
                return;
            }
            viewModel.showDialogAfterHideLoadingDialog(dialogFragment, getParentFragmentManager());
        }
    };

    /**
     * Shared by BillingFragment and the purchase-now path, which passes a null billingFragment.
     * Both callbacks hide the loading dialog before anything else.
     */
    private final OnBillingListener onBillingListener = new OnBillingListener() {
        @Override
        public void onBillingFailed(@Nullable BillingFragment billingFragment) {
            viewModel.hidePurchaseLoadingDialog();
            NToast.showShort(R.string.error_purchase_failed_need_retry);

            if (billingFragment != null) {
                billingFragment.finishFragment();
            }

            if (nPayListener != null) {
                nPayListener.onBillingFailed();
            }
        }

        @Override
        public void onBillingSucceed(@Nullable BillingFragment billingFragment,
                @NonNull PurchaseProductResultUiModel purchaseProductResultUiModel, QuickViewType quickViewType,
                NPayPurchaseModel newNPayPurchaseModel) {
            viewModel.hidePurchaseLoadingDialog();
            if (nPayListener != null) {
                // The host is notified before the child billing fragment is removed.
                nPayListener.onBillingSucceed(newNPayPurchaseModel, purchaseProductResultUiModel, quickViewType);
            }

            if (billingFragment != null) {
                billingFragment.finishFragment();
            }
        }
    };

    /**
     * Each emission is the model after one step. For example, a purchasable single purchase-now
     * item goes VALIDATION → fetchCheckRepurchaseItem → CHECK_REPURCHASE without history →
     * fetchCashBalanceResult → CASH_BALANCE → fetchProductServices → GET_PRODUCT_SERVICE →
     * fetchPurchaseNowProductResult. A null model ends as a cancellation.
     */
    private void handlePurchaseStep(NPayPurchaseModel newNPayModel) {
        if (newNPayModel == null) {
            billingCanceled();
            return;
        }

        NPayPurchaseModel.PurchaseStep purchaseStep = newNPayModel.getPurchaseStep();
        if (purchaseStep == NPayPurchaseModel.PurchaseStep.PURCHASE_VALIDATION) {
            // A non-purchasable item stops the flow through cancelPurchased instead of moving to
            // the repurchase check.
            if (newNPayModel.getPurchaseValidation().getPurchasable()) {
                viewModel.fetchCheckRepurchaseItem();
            } else {
                viewModel.cancelPurchased();
            }
        } else if (purchaseStep == NPayPurchaseModel.PurchaseStep.CHECK_REPURCHASE) {
            if (newNPayModel.hasRepurchaseItem()) {
                // The dialog cannot be dismissed, so the user must choose: negative cancels the
                // purchase, and positive continues to the cash balance step.
                ColorfulDialog dialogFragment = new ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                        .setMessage(R.string.dialog_exist_purchasing_history)
                        .setCancelable(false)
                        .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                            @Override
                            public void onNegativeClick(@NonNull ColorfulDialog dialogFragment) {
                                viewModel.cancelPurchased();
                            }

                            @Override
                            public void onPositiveClick(@NonNull ColorfulDialog dialogFragment) {
                                viewModel.fetchCashBalanceResult();
                            }
                        })
                        .build();

                viewModel.showDialogAfterHideLoadingDialog(dialogFragment, getParentFragmentManager());
            } else {
                viewModel.fetchCashBalanceResult();
            }
        } else if (purchaseStep == NPayPurchaseModel.PurchaseStep.CASH_BALANCE) {
            viewModel.fetchProductServices();
        } else if (purchaseStep == NPayPurchaseModel.PurchaseStep.GET_PRODUCT_SERVICE) {
            // 결제 수단이 없이 0원 짜리 상품만 결제하는 경우에는 바로 바로보기 결과만 요청 함
            if (newNPayModel.hasAllFree()) {
                viewModel.fetchPurchaseNowProductResult(newNPayModel);
                return;
            }

            // 단일 구매이면서 바로 구매 대상인 경우에도 바로보기 결과만 요청 함
            if (newNPayModel.hasSingleProducts()) {
                NPayModel selectedNPayModel = newNPayModel.getNPayModelAtFirst();
                if (selectedNPayModel != null && selectedNPayModel.isPurchaseNow()) {
                    viewModel.fetchPurchaseNowProductResult(newNPayModel);
                    return;
                }
            }

            // Otherwise the loading dialog is hidden and the quick view state updated before the
            // user is handed to the billing screen.
            viewModel.hidePurchaseLoadingDialog();
            viewModel.updateQuickViewVisibility();
            showBillingFragment();
        }
    }

    /**
     * A listener callback instead of a direct finish, so the host can set its cancel result.
     */
    private void billingCanceled() {
        if (nPayListener != null) {
            nPayListener.onBillingCanceled();
        }
    }

    private void purchase() {
        viewModel.startPurchase(nPayPurchaseModel);
    }

    /**
     * A null result goes to cancelPurchased. A result reuses the billing success path with no
     * billing fragment and with the quick view type of the stored model.
     */
    private void onPurchaseNowResult(PurchaseProductResult purchaseProductResult) {
        if (purchaseProductResult == null) {
            viewModel.cancelPurchased();
        } else {
            onBillingListener.onBillingSucceed(null, purchaseProductResult.toUiModel(),
                    nPayPurchaseModel.getQuickViewType(), nPayPurchaseModel);
        }
    }

    /**
     * A null model is ignored. A hidden state does not dismiss the dialog directly; it asks the
     * view model to hide it.
     */
    private void showLoadingDialog(LoadingDialogUiModel loadingDialogUiModel) {
        if (loadingDialogUiModel == null) {
            return;
        }

        LoadingDialog loadingDialog = loadingDialogUiModel.getLoadingDialog();
        if (loadingDialogUiModel.isShown()) {
            loadingDialog.show(getParentFragmentManager(), LoadingDialog.TAG);
        } else {
            viewModel.hidePurchaseLoadingDialog();
        }
    }

    /**
     * The model is stored as a Parcels-wrapped argument under the same key that loadBundle reads.
     */
    public static NPayFragment newInstance(NPayPurchaseModel nPayPurchaseModel) {
        NPayFragment newContentsListFragment = new NPayFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_NPAY_PURCHASE_MODEL, Parcels.wrap(nPayPurchaseModel));
        newContentsListFragment.setArguments(bundle);
        return newContentsListFragment;
    }

    /**
     * The billing screen gets the view model's current model rather than the nPayPurchaseModel
     * field. It is added to this fragment's child container.
     */
    private void showBillingFragment() {
        BillingFragment billingFragment = BillingFragment.newInstance(viewModel.getNPayPurchaseModel());
        billingFragment.setOnBillingListener(onBillingListener);
        FragmentSupportUtils.addFragment(getChildFragmentManager(), binding.npayRootContainer.getId(),
                billingFragment, false);
    }

    private void subscribeUi() {
        // All three observers use the view lifecycle, so they stop when the view is destroyed and
        // are registered again when it is recreated.
        viewModel.getObservableNPayPurchaseModel()
                .observe(getViewLifecycleOwner(), this::handlePurchaseStep);

        viewModel.getObservablePurchaseNowProductResult()
                .observe(getViewLifecycleOwner(), this::onPurchaseNowResult);

        viewModel.getObservableLoadingDialogUiModel()
                .observe(getViewLifecycleOwner(), this::showLoadingDialog);
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            nPayPurchaseModel = Parcels.unwrap(savedInstanceState.getParcelable(ARGS_NPAY_PURCHASE_MODEL));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNpayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(NPayViewModel.class);
        viewModel.setOnResponseErrorListener(onResponseErrorListener);

        subscribeUi();
        // Posted to the current thread's looper, so the purchase starts after onViewCreated has
        // returned and not during view creation.
        new Handler().post(this::purchase);
    }

    @Override
    protected void saveBundle(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable(ARGS_NPAY_PURCHASE_MODEL, Parcels.wrap(nPayPurchaseModel));
        }
    }

    /**
     * Set by the host; every callback checks it for null, so without it outcomes are silently
     * dropped.
     */
    public void setNPayListener(NPayListener nPayListener) {
        this.nPayListener = nPayListener;
    }
}
