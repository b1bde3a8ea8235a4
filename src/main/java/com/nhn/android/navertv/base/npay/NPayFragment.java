/*
 * Runs the purchase checks for one NPayPurchaseModel as a step machine. onViewCreated registers
 * observers and then posts purchase(), which starts the view model. Each time the view model
 * publishes the model with a new PurchaseStep, the observer issues the next request: validation,
 * the repurchase check (with a confirmation dialog when a prior purchase exists), cash balance,
 * then product services. The flow ends either in an immediate purchase for free or purchase-now
 * items, or in a child BillingFragment. Outcomes go through onBillingListener, which the quick
 * purchase path and BillingFragment share, up to the host's NPayListener, while a separate
 * observer shows or hides the loading dialog.
 */
package com.nhn.android.navertv.base.npay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.constants.QuickViewType;
import com.nhn.android.navertv.base.databinding.FragmentNpayBinding;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResult;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseValidation;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.model.FragmentAnimation;
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.base.ui.model.NPayModel;
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel.PurchaseStep;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;

/**
 * 구매처리(검사, 결제, 구매)를 담당하는 Fragment
 */
public class NPayFragment extends BaseFragment {
    /**
     * The same key is written by newInstance for the arguments and by saveBundle for saved state.
     */
    private static final String ARGS_NPAY_PURCHASE_MODEL = "argsPurchaseList";

    private FragmentNpayBinding binding;
    private NPayViewModel viewModel;
    /**
     * Purchase model restored by loadBundle and written back by saveBundle. It is the model passed
     * to startPurchase and the one reported with a quick purchase success.
     */
    private NPayPurchaseModel nPayPurchaseModel;
    /**
     * Set only through setNPayListener and not kept in the arguments, so every call site checks it
     * for null.
     */
    private NPayListener nPayListener;
    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            // The hosting activity ends without animation, and no result code is set here.
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onFinishAfterRedirect(final String redirectUrl) {
            final Activity activity = getActivity();
            // The browser is opened with the redirect URL before the activity is finished.
            BrowserUtils.launchBrowserWithAppId(activity, redirectUrl);
            if (activity != null) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onShowDialog(@NonNull final BaseDialogFragment dialog) {
            // Dialogs requested after the fragment is detached are dropped, because no parent
            // fragment manager can be reached.
            if (!isAdded()) {
                return;
            }
            viewModel.showDialogAfterHideLoadingDialog(dialog, FragmentUtils.getParentFragmentManagerOrNull(NPayFragment.this));
        }
    };

    public static NPayFragment newInstance(final NPayPurchaseModel nPayPurchaseModel) {
        final NPayFragment fragment = new NPayFragment();
        final Bundle args = new Bundle();
        args.putParcelable(NPayFragment.ARGS_NPAY_PURCHASE_MODEL, nPayPurchaseModel);
        fragment.setArguments(args);
        return fragment;
    }

    public void setNPayListener(final NPayListener nPayListener) {
        this.nPayListener = nPayListener;
    }

    @Override
    protected void loadBundle(@Nullable final Bundle bundle) {
        if (bundle == null) {
            return;
        }

        nPayPurchaseModel = bundle.getParcelable(ARGS_NPAY_PURCHASE_MODEL);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = FragmentNpayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(NPayViewModel.class);
        viewModel.setOnResponseErrorListener(onResponseErrorListener);
        subscribeUi();
        // Posting defers startPurchase to a later message on the current looper, so it runs after
        // the observers above are registered and view creation has returned.
        new Handler().post(this::purchase);
    }

    @Override
    protected void saveBundle(@Nullable final Bundle bundle) {
        if (bundle == null) {
            return;
        }

        bundle.putParcelable(ARGS_NPAY_PURCHASE_MODEL, nPayPurchaseModel);
    }

    private void subscribeUi() {
        // A null emission cancels billing through the host listener; otherwise the model's
        // PurchaseStep picks which request is made next.
        viewModel.getObservableNPayPurchaseModel().observe(getViewLifecycleOwner(), nPayPurchaseViewModelModel -> {
            if (nPayPurchaseViewModelModel == null) {
                billingCanceled();
                return;
            }

            final NPayPurchaseModel nPayPurchaseModel = nPayPurchaseViewModelModel;
            final PurchaseStep purchaseStep = nPayPurchaseModel.getPurchaseStep();

            if (purchaseStep == PurchaseStep.PURCHASE_VALIDATION) {
                final PurchaseValidation purchaseValidation = nPayPurchaseModel.getPurchaseValidation();
                // A missing validation or a not-purchasable result cancels the purchase through
                // the view model instead of moving on.
                if (purchaseValidation == null || !purchaseValidation.getPurchasable()) {
                    viewModel.cancelPurchased();
                    return;
                }

                viewModel.fetchCheckRepurchaseItem();

            } else if (purchaseStep == PurchaseStep.CHECK_REPURCHASE) {
                // When a prior purchase exists, the user must confirm in a dialog before the cash
                // balance is fetched. If the parent fragment manager is gone, the flow stops here
                // without a result.
                if (nPayPurchaseModel.hasRepurchaseItem()) {
                    final FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
                    if (fragmentManager == null) {
                        return;
                    }
                    final ColorfulDialog dialog = createCheckPurchaseBeforeDialog();
                    viewModel.showDialogAfterHideLoadingDialog(dialog, fragmentManager);
                } else {
                    viewModel.fetchCashBalanceResult();
                }

            } else if (purchaseStep == PurchaseStep.CASH_BALANCE) {
                viewModel.fetchProductServices();

            } else if (purchaseStep == PurchaseStep.CASH_TICKETS) {
                viewModel.fetchCashTickets();

            } else if (purchaseStep == PurchaseStep.GET_PRODUCT_SERVICE) {
                // Quick purchase skips the billing screen. For example, items all priced at zero,
                // or a single product whose first model is marked purchase-now, go straight to
                // fetchPurchaseNowProductResult.
                boolean shouldQuickPurchase = false;

                // 1. 구매해야 할 모든 상품이 0원일 때
                if (nPayPurchaseModel.hasAllFree()) {
                    shouldQuickPurchase = true;

                } else if (nPayPurchaseModel.hasSingleProducts()) {
                    // 2. 단품이면서 '바로보기'인의 경우
                    final NPayModel nPayModel = nPayPurchaseModel.getNPayModelAtFirst();

                    if (nPayModel != null && nPayModel.isPurchaseNow()) {
                        shouldQuickPurchase = true;
                    }
                }

                if (shouldQuickPurchase) {// 구매(성공) 처리
                    viewModel.fetchPurchaseNowProductResult(nPayPurchaseModel);
                } else {
                    // Otherwise loading is hidden and quick view visibility is updated before
                    // BillingFragment is pushed so the user can pay.
                    viewModel.hidePurchaseLoadingDialog();
                    viewModel.updateQuickViewVisibility();
                    showBillingFragment();
                }
            }
        });

        viewModel.getObservablePurchaseNowProductResult().observe(getViewLifecycleOwner(),
                purchaseProductResult -> {
                    // A null quick purchase result cancels the purchase rather than failing it.
                    if (purchaseProductResult == null) {
                        viewModel.cancelPurchased();
                        return;
                    }
                    // No child fragment is passed because no BillingFragment exists on this path;
                    // the model sent up is the field restored from the bundle, not the view
                    // model's copy.
                    onBillingListener.onBillingSucceed(null, purchaseProductResult.toUiModel(),
                            nPayPurchaseModel.getQuickViewType(), nPayPurchaseModel);
                });

        viewModel.getObservableLoadingDialogUiModel().observe(getViewLifecycleOwner(), loadingDialogUiModel -> {
            if (loadingDialogUiModel == null) {
                return;
            }

            // Without a parent fragment manager the dialog cannot be shown, so the view model is
            // told to hide it instead.
            final FragmentManager fragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
            if (fragmentManager == null) {
                viewModel.hidePurchaseLoadingDialog();
                return;
            }

            final LoadingDialog loadingDialog = loadingDialogUiModel.getLoadingDialog();
            // Hiding is delegated to the view model rather than dismissing loadingDialog here.
            if (loadingDialogUiModel.isShown()) {
                loadingDialog.show(fragmentManager, LoadingDialog.TAG);
            } else {
                viewModel.hidePurchaseLoadingDialog();
            }
        });
    }

    private void purchase() {
        viewModel.startPurchase(nPayPurchaseModel);
    }

    private void billingCanceled() {
        if (nPayListener != null) {
            nPayListener.onBillingCanceled();
        }
    }

    private void showBillingFragment() {
        // The child gets the view model's current purchase model and is added to this fragment's
        // own container with an enter-from-right animation.
        final BillingFragment fragment = BillingFragment.newInstance(viewModel.getNPayPurchaseModel());
        fragment.setOnBillingListener(onBillingListener);
        FragmentUtils.addFragment(FragmentUtils.getChildFragmentManagerOrNull(this), FragmentAnimation.ENTER_FROM_RIGHT,
                binding.npayRootContainer.getId(), fragment);
    }

    private final OnBillingListener onBillingListener = new OnBillingListener() {
        @Override
        public void onBillingFailed(@Nullable final Fragment childFragment) {
            // On failure, loading is hidden, a retry toast is shown, the BillingFragment is closed
            // when it is the source, and the failure is passed to the host.
            viewModel.hidePurchaseLoadingDialog();

            NToast.showShort(R.string.error_purchase_failed_need_retry);
            if (childFragment instanceof BillingFragment) {
                ((BillingFragment) childFragment).finishFragment();
            }
            if (nPayListener != null) {
                nPayListener.onBillingFailed();
            }
        }

        @Override
        public void onBillingSucceed(@Nullable final Fragment childFragment,
                                     @NonNull final PurchaseProductResultUiModel purchaseProductResultUiModel,
                                     @NonNull final QuickViewType quickViewType,
                                     final NPayPurchaseModel nPayPurchaseModel) {
            // Loading is hidden first, then the host listener is notified, and only then is the
            // child BillingFragment, if any, closed.
            viewModel.hidePurchaseLoadingDialog();
            if (nPayListener != null) {
                nPayListener.onBillingSucceed(nPayPurchaseModel, purchaseProductResultUiModel, quickViewType);
            }
            if (childFragment instanceof BillingFragment) {
                ((BillingFragment) childFragment).finishFragment();
            }
        }
    };

    @NonNull
    private ColorfulDialog createCheckPurchaseBeforeDialog() {
        // The dialog is non-cancelable so the user must choose: negative cancels the purchase, and
        // positive continues to the cash balance fetch, as the branch without a prior purchase
        // does.
        return new ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setMessage(R.string.dialog_exist_purchasing_history)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull final ColorfulDialog dialogFragment) {
                        viewModel.cancelPurchased();
                    }

                    @Override
                    public void onPositiveClick(@NonNull final ColorfulDialog dialogFragment) {
                        viewModel.fetchCashBalanceResult();
                    }
                })
                .build();
    }
}
