/*
 * Runs a payment screen for one purchase model. It shows the price, cash balance, coupon discount
 * and any cash shortfall, and then either submits the purchase or starts a cash charge.
 * onViewCreated gets the fragment-scoped view model, binds the UI in init and subscribes to the
 * view model's LiveData. The LiveData callbacks then drive the rest: coupon loading, the charge
 * URL, the balance refresh that resubmits the purchase, and the final result. updatePriceInfo
 * writes cashEnoughType and chargingCash onto the binding, and the purchase button reads them
 * back. Success or failure goes to OnBillingListener, and without a listener the fragment pops
 * itself off the back stack.
 */
package com.nhn.android.navertv.npay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PurchaseType;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.databinding.FragmentBillingBinding;
import com.nhn.android.navertv.listener.OnSingleClickListener;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.network.client.model.cash.CashChargeResult;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResult;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.adapter.CouponRecyclerAdapter;
import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.ui.model.NPayModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.ui.view.UsableCouponListLayout;
import com.nhn.android.navertv.ui.viewmodel.BillingViewModel;
import com.nhn.android.navertv.utils.ActivityUtils;
import com.nhn.android.navertv.utils.BrowserUtils;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.CurrencyUtils;
import com.nhn.android.navertv.utils.DisplayUtils;
import com.nhn.android.navertv.utils.FragmentManagerUtils;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class BillingFragment extends BaseFragment {

    private static final String TAG = BillingFragment.class.getSimpleName();

    /**
     * Used as the key both for newInstance's arguments and for the saved state written by
     * saveBundle and read by loadBundle, holding the model wrapped by Parceler.
     */
    private static final String ARGS_NPAY_PURCHASE_MODEL = "argsNPayPurchaseModel";

    private FragmentBillingBinding binding;
    private BillingViewModel viewModel;

    /**
     * When null, purchase results and error finishes pop this fragment instead of reporting, and
     * the cancel button does nothing beyond logging.
     */
    private OnBillingListener onBillingListener;

    /**
     * Copied from the model on restore; when false, getQuickView ignores the checkbox and returns
     * the model's own quick view type.
     */
    private boolean isQuickViewVisible;

    /**
     * Read for the title, prices and coupon allocation, and updated in place with the refreshed
     * cash balance in onCashBalanceResult.
     */
    private NPayPurchaseModel nPayPurchaseModel;

    private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {
        @Override
        public void onFinish() {
            // A listener lets the host decide what a failed purchase does; otherwise the screen
            // just closes.
            if (onBillingListener != null) {
                onBillingListener.onBillingFailed(BillingFragment.this);
            } else {
                finishFragment();
            }
        }

        @Override
        public void onFinishAfterRedirect(String redirect) {
            // The loading dialog is hidden before the browser opens, so it is not left spinning
            // behind the redirect.
            viewModel.hidePurchaseLoadingDialog();

            BrowserUtils.launchBrowser(getActivity(), redirect, null, false);
        }

        @Override
        public void onShowDialog(BaseDialogFragment dialogFragment) {
            // getParentFragmentManager throws IllegalStateException when the fragment is not
            // attached, so a detached fragment drops the dialog.
            if (!isAdded()) {
                return;
            }

            viewModel.hidePurchaseLoadingDialog();
            dialogFragment.show(getParentFragmentManager(), ConfirmDialog.TAG);
        }
    };

    public static BillingFragment newInstance(@NonNull NPayPurchaseModel nPayPurchaseModel) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_NPAY_PURCHASE_MODEL, Parcels.wrap(nPayPurchaseModel));

        BillingFragment fragment = new BillingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadBundle(@Nullable Bundle savedInstanceState) {
        // The model is restored only when saved state exists, and a null model after a restore
        // closes the screen before any UI uses it.
        if (savedInstanceState != null) {
            nPayPurchaseModel = (NPayPurchaseModel) Parcels.unwrap(savedInstanceState.getParcelable(ARGS_NPAY_PURCHASE_MODEL));
            if (nPayPurchaseModel == null) {
                NLogger.e(TAG, "loadBundle", "nPayPurchaseModel is null");
                finishFragment();
                return;
            }

            isQuickViewVisible = nPayPurchaseModel.isQuickViewVisible();
        }
    }

    @Override
    protected void saveBundle(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putParcelable(ARGS_NPAY_PURCHASE_MODEL, Parcels.wrap(nPayPurchaseModel));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // returning from the cash charge page: refresh the balance
        if (requestCode == 2000 && resultCode == 3000) {
            viewModel.fetchCashBalanceResult();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Locks the host activity to portrait for as long as it shows this screen, and only when
        // ActivityUtils reports the activity valid.
        if (ActivityUtils.isValid(getActivity())) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        binding = FragmentBillingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onFragmentAnimationEnd(boolean enter) {
        super.onFragmentAnimationEnd(enter);

        // Coupons are fetched only when the enter animation ends, not the exit one; the list
        // arrives through the observer registered in onViewCreated.
        if (enter) {
            viewModel.fetchUsableCouponList(nPayPurchaseModel);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The error listener is attached right after the view model is obtained, ahead of init and
        // subscribeUi and so before any fetch or purchase request.
        viewModel = ViewModelProviders.of(this).get(BillingViewModel.class);
        viewModel.setOnResponseErrorListener(onResponseErrorListener);

        AceClientManager.INSTANCE.sendSite(NewScreen.PAYMENT);

        // init runs before subscribeUi, so the binding values and coupon layout exist before any
        // LiveData value is delivered.
        init();
        subscribeUi();
    }

    private void init() {
        initTitleView();

        binding.setIsMultiplePurchaseProduct(viewModel.isMultiplePurchaseProduct(nPayPurchaseModel));
        binding.productTitle.setText(viewModel.getBillingTitle(nPayPurchaseModel));

        // Only the first product's purchase type is shown, even for a multi-product purchase.
        final PurchaseType purchaseType = nPayPurchaseModel.getPurchaseTypeAtFirst();
        binding.productPurchaseType.setText(PurchaseType.of(purchaseType));

        // On this first pass the adapter has no selection, so the discount is 0.
        updatePriceInfo();

        binding.setIsQuickViewVisible(isQuickViewVisible);

        binding.checkPurchaseAgreementText.setOnClickListener(this::toggleAgreementCheck);
        binding.checkQuickViewAfterPaymentText.setOnClickListener(this::toggleQuickViewAfterPayment);

        binding.positiveButton.setOnClickListener(OnSingleClickListener.wrap(this::onPurchaseButtonClick));
        binding.negativeButton.setOnClickListener(OnSingleClickListener.wrap(this::onCancelButtonClick));
        // Reads back the flag set on the binding above, so that line must run first.
        initCouponListLayout(binding.getIsMultiplePurchaseProduct());
    }

    private void initTitleView() {
        // On tablets the page title and its separator are hidden; on other devices both are shown.
        if (DisplayUtils.isTablet()) {
            binding.billingPageTitle.setVisibility(View.GONE);
            binding.titleBottomSeparatorLine.setVisibility(View.GONE);
        } else {
            binding.billingPageTitle.setVisibility(View.VISIBLE);
            binding.titleBottomSeparatorLine.setVisibility(View.VISIBLE);
        }
    }

    private void initCouponListLayout(boolean isMultiplePurchaseProduct) {
        binding.usableCouponListLayout.init(
                isMultiplePurchaseProduct,
                viewModel.getPaymentPossibleProductSize(nPayPurchaseModel)
        );

        binding.usableCouponListLayout.setListener(new UsableCouponListLayout.Listener() {
            @Override
            public void onCouponListViewMoreClicked() {
                // "View more" replaces the collapsed list with the full list, built by the view
                // model against the current adapter.
                final CouponRecyclerAdapter adapter = binding.usableCouponListLayout.getCouponRecyclerAdapter();
                final List<BillingCoupon> allCouponList = viewModel.getSyncBillingCouponListBy(adapter);
                binding.usableCouponListLayout.setCouponList(allCouponList);
                AceClientManager.INSTANCE.sendNClick(NewScreen.PAYMENT, NewCategory.COUPON_MORE, NewAction.CLICK);
            }

            @Override
            public void onCouponSelected(@Nullable List<BillingCoupon> selectedCouponList) {
                // Logged ON when at least one coupon is selected and OFF for a null or empty
                // selection; the price is then recomputed because the discount changed.
                AceClientManager.INSTANCE.sendNClick(NewScreen.PAYMENT, NewCategory.APPLY_COUPON, CollectionUtils.isEmpty(selectedCouponList) ? NewAction.OFF : NewAction.ON);

                updatePriceInfo();
            }
        });
    }

    private void subscribeUi() {
        // All observers use the view lifecycle owner, so they stop delivering once the view is
        // destroyed.
        viewModel.getObservableUsableCouponList().observe(getViewLifecycleOwner(), this::onUsableCouponsLoaded);
        viewModel.getObservablePurchaseProductListResult().observe(getViewLifecycleOwner(), this::onPurchaseProductResult);
        viewModel.getObservableCashChargeResult().observe(getViewLifecycleOwner(), this::onCashChargeResult);
        viewModel.getObservableCashBalanceResult().observe(getViewLifecycleOwner(), this::onCashBalanceResult);
        viewModel.getObservableLoadingDialogUiModel().observe(getViewLifecycleOwner(), this::onLoadingDialogUiModel);
    }

    private void onUsableCouponsLoaded(List couponList) {
        // With no coupons the layout is left untouched.
        if (!viewModel.hasCoupon(couponList)) {
            return;
        }

        viewModel.createBillingCouponList(couponList);

        // Above the size constraint only the collapsed list is shown until "view more" is clicked;
        // otherwise the full synced list is shown at once.
        binding.usableCouponListLayout.setIsCouponExceedConstraintSize(viewModel.isCouponExceedConstraintSize());
        if (viewModel.isCouponExceedConstraintSize()) {
            final List<BillingCoupon> couponRecyclerModelList = viewModel.getCollapsedBillingCouponList();
            binding.usableCouponListLayout.setCouponList(couponRecyclerModelList);
        } else {
            final CouponRecyclerAdapter adapter = binding.usableCouponListLayout.getCouponRecyclerAdapter();
            final List<BillingCoupon> allCouponList = viewModel.getSyncBillingCouponListBy(adapter);
            binding.usableCouponListLayout.setCouponList(allCouponList);
        }
    }

    private void onPurchaseProductResult(PurchaseProductResult purchaseProductResult) {
        if (onBillingListener == null) {
            finishFragment();
            return;
        }

        // A null result counts as a failed purchase.
        final boolean isSucceed = purchaseProductResult != null;
        NLogger.i(TAG, "subscribeUi", "billing(" + (isSucceed ? "succeed" : "failed") + "). title : " + viewModel.getBillingTitle(nPayPurchaseModel) + ", purchaseProductResult : " + purchaseProductResult);
        if (isSucceed) {
            // The quick view choice is read from the checkbox at the moment the result arrives,
            // not when the button was pressed.
            onBillingListener.onBillingSucceed(this, purchaseProductResult.toUiModel(), getQuickView(), nPayPurchaseModel);
        } else {
            onBillingListener.onBillingFailed(this);
        }
    }

    private void onCashChargeResult(CashChargeResult cashChargeResult) {
        // The dialog is hidden first so that every outcome below, including both error toasts,
        // leaves it closed.
        viewModel.hidePurchaseLoadingDialog();

        if (cashChargeResult == null) {
            NToast.showShort(R.string.cash_charge_error);
            return;
        }

        final String payUrl = cashChargeResult.getPayUrl();
        // A result without a usable pay URL is treated like a failed charge.
        if (StringUtils.isBlank(payUrl)) {
            NToast.showShort(R.string.cash_charge_error);
            return;
        }

        NPayUtils.showInsufficientChargingCashWebView(getActivity(), payUrl);
    }

    private void onCashBalanceResult(CashBalanceResult cashBalanceResult) {
        viewModel.hidePurchaseLoadingDialog();

        if (cashBalanceResult == null) {
            return;
        }

        // The new balance is stored on the shared model before updatePriceInfo, which reads it
        // through getHasCashBalance.
        nPayPurchaseModel.setCashBalanceResult(cashBalanceResult);

        updatePriceInfo();

        final CouponRecyclerAdapter adapter = binding.usableCouponListLayout.getCouponRecyclerAdapter();
        // Submits the purchase with the currently selected coupons right after the refresh, and
        // logs the same payment OK event as the button path.
        viewModel.requestPurchase(nPayPurchaseModel, adapter.getSelectedCouponList());
        AceClientManager.INSTANCE.sendNClick(NewScreen.PAYMENT, NewCategory.PAYMENT, NewAction.OK);
    }

    private void onLoadingDialogUiModel(LoadingDialogUiModel loadingDialogUiModel) {
        if (loadingDialogUiModel == null) {
            return;
        }

        final LoadingDialog dialog = loadingDialogUiModel.getLoadingDialog();
        // Shows the dialog under LoadingDialog.TAG when isShown is true, and otherwise has the
        // view model hide it.
        if (loadingDialogUiModel.isShown()) {
            dialog.show(getParentFragmentManager(), LoadingDialog.TAG);

        } else {
            viewModel.hidePurchaseLoadingDialog();
        }
    }

    private void toggleAgreementCheck(View v) {
        // The text view's selected state serves as the checkbox value that onPurchaseButtonClick
        // reads.
        binding.checkPurchaseAgreementText.setSelected(!binding.checkPurchaseAgreementText.isSelected());
    }

    private void toggleQuickViewAfterPayment(View v) {
        binding.checkQuickViewAfterPaymentText.setSelected(!binding.checkQuickViewAfterPaymentText.isSelected());
        AceClientManager.INSTANCE.sendNClick(NewScreen.PAYMENT, NewCategory.AUTO_PLAY_AFTER_PAYMENT, (binding.checkQuickViewAfterPaymentText.isSelected()) ? NewAction.ON : NewAction.OFF);
    }

    private void onPurchaseButtonClick(View v) {
        // The agreement must be checked first; otherwise the view scrolls to the bottom and a
        // toast asks for it.
        if (binding.checkPurchaseAgreementText.isSelected()) {
            // cashEnoughType is set only by updatePriceInfo, so it reflects the latest balance and
            // coupon selection.
            if (binding.getCashEnoughType() == NPayModel.CashEnoughType.ENOUGH) {
                final CouponRecyclerAdapter adapter = binding.usableCouponListLayout.getCouponRecyclerAdapter();
                viewModel.requestPurchase(nPayPurchaseModel, adapter.getSelectedCouponList());
                AceClientManager.INSTANCE.sendNClick(NewScreen.PAYMENT, NewCategory.PAYMENT, NewAction.OK);

            } else if (binding.getCashEnoughType() == NPayModel.CashEnoughType.NOT_ENOUGH) {
                final long chargingCash = binding.getChargingCash();
                // A zero or negative shortfall starts no charge request.
                if (chargingCash <= 0L) {
                    return;
                }

                // The resulting pay URL arrives in onCashChargeResult.
                viewModel.fetchCashCharge(chargingCash);
            }

        } else {
            binding.rootScrollContainer.post(this::scrollToBottom);
            NToast.showShort(R.string.checked_purchase_condition);
        }
    }

    private void onCancelButtonClick(View v) {
        // Cancel is always logged, but the activity is given result 2203 and finished only when a
        // listener is set and the activity is valid.
        AceClientManager.INSTANCE.sendNClick(NewScreen.PAYMENT, NewCategory.PAYMENT, NewAction.CANCEL);
        if (onBillingListener != null) {
            final Activity activity = getActivity();
            if (ActivityUtils.isValid(activity)) {
                activity.setResult(2203);
                activity.finish();
            }
        }
    }

    /**
     * Recomputes the whole price block from the model and the selected coupons. For example, price
     * 10000, balance 3000 and discount 2000 give usable 8000 and remainder -5000, so NOT_ENOUGH
     * with a charge of 5000. A discount of 12000 clamps usable to 0, giving ENOUGH.
     */
    private void updatePriceInfo() {
        final long totalProductPrice = nPayPurchaseModel.getTotalProductPriceFromProductService();
        binding.productPrice.setText(CurrencyUtils.toCashFormat(totalProductPrice, true));

        long hasCashBalanceValue = viewModel.getHasCashBalance(nPayPurchaseModel);
        binding.hasCashBalance.setText(CurrencyUtils.toCashFormat(hasCashBalanceValue, true));

        long usableCashValue = totalProductPrice - getTotalDiscountPrice(getSelectedCouponList());
        if (usableCashValue <= 0) usableCashValue = 0;
        binding.usableCash.setText(CurrencyUtils.getPriceTextByCurrencyFormat(usableCashValue, true));

        final long remainderBetweenHasCashAndUsableCash = hasCashBalanceValue - usableCashValue;
        if (remainderBetweenHasCashAndUsableCash < 0) {
            binding.setCashEnoughType(NPayModel.CashEnoughType.NOT_ENOUGH);

            final long chargingCashValue = remainderBetweenHasCashAndUsableCash * -1L;
            // chargingCash is written only in the shortfall branch and is left unchanged on
            // ENOUGH, where the purchase button never reads it.
            binding.setChargingCash(chargingCashValue);
            binding.chargingCashView.setText(CurrencyUtils.toCashFormat(chargingCashValue, true));
        } else {
            binding.setCashEnoughType(NPayModel.CashEnoughType.ENOUGH);
        }
    }

    @NonNull
    private List<BillingCoupon> getSelectedCouponList() {
        final CouponRecyclerAdapter adapter = this.binding.usableCouponListLayout.getCouponRecyclerAdapter();
        return adapter.getSelectedCouponList();
    }

    /**
     * Adds, for each product in the model, productPrice minus discountedPrice of the coupon
     * NPayUtils allocated to its item sequence; products without one add nothing. For example, a
     * coupon priced 5000 and discounted to 4000 adds 1000.
     */
    private long getTotalDiscountPrice(@Nullable List<BillingCoupon> selectedCouponList) {
        if (CollectionUtils.isEmpty(selectedCouponList)) {
            return 0L;
        }

        final Map<Integer, ApplicableCouponInfo> allocatedCouponMap = NPayUtils.getAllocatedCouponMap(selectedCouponList);

        long totalDiscountPrice = 0L;
        for (NPayModel nPayModel : nPayPurchaseModel.getNPayModelMap().values()) {
            final ApplicableCouponInfo allocatedCouponInfo = allocatedCouponMap.get(nPayModel.getItemSeq());
            if (allocatedCouponInfo != null) {
                // Computed in int and then widened when added to the long total.
                final int discountPrice = allocatedCouponInfo.getProductPrice() - allocatedCouponInfo.getDiscountedPrice();
                totalDiscountPrice += discountPrice;
            }
        }

        return totalDiscountPrice;
    }

    /**
     * Picks the quick view type: the model's own type when the option is hidden, otherwise
     * QUICK_VIEW only when the binding exists, shows the option and has the box checked.
     */
    private QuickViewType getQuickView() {
        if (!isQuickViewVisible) {
            return nPayPurchaseModel.getQuickViewType();
        }

        if (binding == null) {
            return QuickViewType.NOT_QUICK_VIEW;
        }

        if (!binding.getIsQuickViewVisible() || !binding.checkQuickViewAfterPaymentText.isSelected()) {
            return QuickViewType.NOT_QUICK_VIEW;
        }

        return QuickViewType.QUICK_VIEW;
    }

    private void scrollToBottom() {
        // Scrolls the container to y equal to its own bottom edge, bringing the lower part of the
        // form into view.
        binding.rootScrollContainer.scrollTo(0, binding.rootScrollContainer.getBottom());
    }

    public void finishFragment() {
        // The loading dialog is hidden on every call, but the back stack is popped only when
        // FragmentUtils reports this fragment valid.
        viewModel.hidePurchaseLoadingDialog();

        if (FragmentUtils.isValid(BillingFragment.this)) {
            FragmentManagerUtils.popBackStack(getParentFragmentManager());
        }
    }

    /**
     * The listener receives the purchase success and failure callbacks, and its presence also
     * decides whether cancel finishes the activity.
     */
    public void setOnBillingListener(OnBillingListener onBillingListener) {
        this.onBillingListener = onBillingListener;
    }
}
