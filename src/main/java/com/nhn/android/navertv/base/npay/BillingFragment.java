/*
 * Shows a purchase confirmation screen for the NPayPurchaseModel passed in its arguments. It
 * computes and displays the product price, coupon discount, cash balance and shortfall, and lets
 * the user pay, charge the shortfall or cancel. newInstance stores the model in a Bundle and
 * loadBundle reads it back; onCreateView inflates the binding; onViewCreated obtains the
 * BillingViewModel, wires the views in init and registers LiveData observers in subscribeUi.
 * Coupons are fetched once the entry animation ends. updatePriceInfo recomputes every price field
 * whenever coupons or the balance change, and outcomes go to the OnBillingListener, or the
 * fragment pops itself when no listener is set.
 */
package com.nhn.android.navertv.base.npay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.billing.CashChargeManager;
import com.nhn.android.navertv.base.billing.CashTicketUiModel;
import com.nhn.android.navertv.base.constants.PurchaseType;
import com.nhn.android.navertv.base.constants.QuickViewType;
import com.nhn.android.navertv.base.databinding.FragmentBillingBinding;
import com.nhn.android.navertv.base.listener.OnSingleClickListener;
import com.nhn.android.navertv.base.scheme.command.MyCashScheme;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.adapter.CouponRecyclerAdapter;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.model.NPayModel;
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.base.ui.view.UsableCouponListLayout;
import com.nhn.android.navertv.base.ui.viewmodel.BillingViewModel;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.BrowserUtils;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.CurrencyUtils;
import com.nhn.android.navertv.base.utils.DisplayUtils;
import com.nhn.android.navertv.base.utils.FragmentManagerUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.IntentFactory;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.platform.PlatformUtils;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class BillingFragment extends BaseFragment {

	private static final String TAG = "BillingFragment";
	/**
	 * Key under which newInstance, loadBundle and saveBundle store the model; all three must use
	 * the same key or the model is lost on recreation.
	 */
	private static final String ARGS_NPAY_PURCHASE_MODEL = "argsNPayPurchaseModel";

	private BillingViewModel viewModel;

	private FragmentBillingBinding binding;
	private OnBillingListener onBillingListener;

	/**
	 * Read from the arguments in loadBundle and written back in saveBundle; the cash balance
	 * observer also updates it through setCashBalanceResult.
	 */
	private NPayPurchaseModel nPayPurchaseModel;

	/**
	 * Copied from the model in loadBundle; it decides whether getQuickView reads the checkbox or
	 * falls back to the model's own quick view type.
	 */
	private boolean isQuickViewVisible;

	/**
	 * When the option is shown, QUICK_VIEW is returned only if the binding exists, its flag is
	 * true and the checkbox is selected; every other case gives NOT_QUICK_VIEW. When the option is
	 * hidden, the model's type is returned unchanged. It is read when a purchase succeeds.
	 */
	@NonNull
	private QuickViewType getQuickView() {
		if (isQuickViewVisible) {
			if (binding == null) {
				return QuickViewType.NOT_QUICK_VIEW;
			} else if (binding.getIsQuickViewVisible() && binding.checkQuickViewAfterPaymentText.isSelected()) {
				return QuickViewType.QUICK_VIEW;
			} else {
				return QuickViewType.NOT_QUICK_VIEW;
			}
		} else {
			return nPayPurchaseModel.getQuickViewType();
		}
	}

	/**
	 * Reads the selection straight from the coupon adapter, so it needs the binding from
	 * onCreateView.
	 */
	@NonNull
	private List<BillingCoupon> getSelectedCouponList() {
		return binding.usableCouponListLayout.getCouponRecyclerAdapter().getSelectedCouponList();
	}

	/**
	 * For each item in the model's map, adds the product price minus the discounted price of the
	 * coupon allocation keyed by the item's seq. Items without an allocation add nothing, and a
	 * null or empty list gives 0. Example: allocations of 1000→800 and 500→500 give 200 + 0 = 200.
	 */
	private long getTotalDiscountPrice(@Nullable List<BillingCoupon> selectedCouponInfoResultList) {
		if (CollectionUtils.isEmpty(selectedCouponInfoResultList)) {
			return 0;
		}

		long totalDiscountPrice = 0L;
		Map<Integer, ApplicableCouponInfo> applicableCouponInfoMap = NPayUtils.getAllocatedCouponMap(selectedCouponInfoResultList);
		for (NPayModel nPayModel : nPayPurchaseModel.getNPayModelMap().values()) {
			int itemSeq = nPayModel.getItemSeq();
			ApplicableCouponInfo applicableCouponInfo = applicableCouponInfoMap.get(itemSeq);
			if (applicableCouponInfo != null) {
				totalDiscountPrice += applicableCouponInfo.getProductPrice() - applicableCouponInfo.getDiscountedPrice();
			}
		}
		return totalDiscountPrice;
	}

	private void init() {
		initTitleView();

		binding.setIsMultiplePurchaseProduct(viewModel.isMultiplePurchaseProduct(nPayPurchaseModel));
		binding.productTitle.setText(viewModel.getBillingTitle(nPayPurchaseModel));

		PurchaseType productPurchaseType = nPayPurchaseModel.getPurchaseTypeAtFirst();
		binding.productPurchaseType.setText(productPurchaseType.getPurchaseLabel());

		updatePriceInfo();

		binding.setIsQuickViewVisible(isQuickViewVisible);

		// The agreement text toggles its own selected state; the positive button treats that state
		// as the user's consent.
		binding.checkPurchaseAgreementText.setOnClickListener(v -> {
			binding.checkPurchaseAgreementText.setSelected(!binding.checkPurchaseAgreementText.isSelected());
		});

		binding.checkQuickViewAfterPaymentText.setOnClickListener(v -> {
			binding.checkQuickViewAfterPaymentText.setSelected(!binding.checkQuickViewAfterPaymentText.isSelected());

			AceClientManager.INSTANCE.sendNClick(
					NewScreen.PAYMENT,
					NewCategory.AUTO_PLAY_AFTER_PAYMENT,
					binding.checkQuickViewAfterPaymentText.isSelected() ? NewAction.ON : NewAction.OFF);
		});

		// Without agreement, the view scrolls to the bottom and a toast appears; the scroll is
		// posted to the container's queue, so it runs after the click rather than inside it. With
		// agreement, the branch follows the cash-enough type last set by updatePriceInfo.
		binding.positiveButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
			if (binding.checkPurchaseAgreementText.isSelected()) {
				switch (binding.getCashEnoughType()) {
					case ENOUGH:
						CouponRecyclerAdapter couponRecyclerAdapter = binding.usableCouponListLayout.getCouponRecyclerAdapter();
						viewModel.requestPurchase(nPayPurchaseModel, couponRecyclerAdapter.getSelectedCouponList());
						AceClientManager.INSTANCE.sendNClick(NewScreen.PAYMENT, NewCategory.PAYMENT, NewAction.OK);
						break;
					// A charge is requested only for a positive shortfall; its result comes back
					// through the getInsufficientChargingCashTicketResult observer.
					case NOT_ENOUGH:
						long insufficientCash = binding.getInsufficientCash();
						if (insufficientCash > 0) {
							CashTicketUiModel insufficientCashCharge = nPayPurchaseModel.getInsufficientCashCharge(insufficientCash);
							viewModel.requestInsufficientCashCharge(insufficientCashCharge);
						}
						break;
					// This case opens the cash charge screen instead of charging in place.
					case NOT_ENOUGH_EXCEED:
						NToast.showLong(R.string.go_cash_charge_shop_toast_guide);
						startActivity(IntentFactory.createMyCashSchemeIntent(getContext(), MyCashScheme.Type.CHARGE));
						break;
					default:
						break;
				}
			} else {
				binding.rootScrollContainer.post(() -> binding.rootScrollContainer.scrollTo(0, binding.rootScrollContainer.getBottom()));
				NToast.showShort(R.string.checked_purchase_condition);
			}
		}));

		// The cancel click is always logged, but the activity is finished with a result only when
		// a listener is set and the activity is valid.
		binding.negativeButton.setOnClickListener(OnSingleClickListener.wrap(v -> {
			AceClientManager.INSTANCE.sendNClick(NewScreen.PAYMENT, NewCategory.PAYMENT, NewAction.CANCEL);

			if (onBillingListener == null) {
				return;
			}

			Activity activity = getActivity();
			if (ActivityUtils.isValid(activity)) {
				// result code reported to the hosting activity when billing is cancelled
				activity.setResult(2203);
				activity.finish();
			}
		}));

		initCouponListLayout(binding.getIsMultiplePurchaseProduct());
	}

	/**
	 * Passes the count of payable products to the layout. "View more" replaces the list with the
	 * view model's list synced to the adapter, and each selection change recomputes prices.
	 */
	private void initCouponListLayout(boolean isMultiplePurchaseProduct) {
		binding.usableCouponListLayout.init(isMultiplePurchaseProduct, viewModel.getPaymentPossibleProductSize(nPayPurchaseModel));
		binding.usableCouponListLayout.setListener(new UsableCouponListLayout.Listener() {
			@Override
			public void onCouponListViewMoreClicked() {
				CouponRecyclerAdapter couponRecyclerAdapter = binding.usableCouponListLayout.getCouponRecyclerAdapter();
				binding.usableCouponListLayout.setCouponList(viewModel.getSyncBillingCouponListBy(couponRecyclerAdapter));
				AceClientManager.INSTANCE.sendNClick(NewScreen.PAYMENT, NewCategory.COUPON_MORE, NewAction.CLICK);
			}

			@Override
			public void onCouponSelected(@Nullable List<BillingCoupon> selectedCouponInfoResultList) {
				AceClientManager.INSTANCE.sendNClick(
						NewScreen.PAYMENT,
						NewCategory.APPLY_COUPON,
						CollectionUtils.isEmpty(selectedCouponInfoResultList) ? NewAction.OFF : NewAction.ON);
				updatePriceInfo();
			}
		});
	}

	/**
	 * Title and separator are hidden on tablets and shown otherwise.
	 */
	private void initTitleView() {
		if (DisplayUtils.isTablet()) {
			binding.billingPageTitle.setVisibility(View.GONE);
			binding.titleBottomSeparatorLine.setVisibility(View.GONE);
		} else {
			binding.billingPageTitle.setVisibility(View.VISIBLE);
			binding.titleBottomSeparatorLine.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The model travels in the arguments bundle so it survives fragment recreation; loadBundle
	 * reads it back.
	 */
	public static BillingFragment newInstance(@NonNull NPayPurchaseModel nPayPurchaseModel) {
		Bundle args = new Bundle();
		args.putParcelable(ARGS_NPAY_PURCHASE_MODEL, nPayPurchaseModel);

		BillingFragment fragment = new BillingFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void subscribeUi() {
		// With no coupons, only the hasCoupon flag is cleared. Otherwise the billing coupon list
		// is built, and the collapsed list is shown when it exceeds the constraint size; if not,
		// the full list synced to the adapter is shown.
		viewModel.getObservableUsableCouponList().observe(getViewLifecycleOwner(), usableCouponInfoList -> {
			boolean hasCoupon = viewModel.hasCoupon(usableCouponInfoList);
			binding.setHasCoupon(hasCoupon);
			if (!hasCoupon) {
				return;
			}

			viewModel.createBillingCouponList(usableCouponInfoList);
			binding.usableCouponListLayout.setIsCouponExceedConstraintSize(viewModel.isCouponExceedConstraintSize());
			if (viewModel.isCouponExceedConstraintSize()) {
				binding.usableCouponListLayout.setCouponList(viewModel.getCollapsedBillingCouponList());
			} else {
				CouponRecyclerAdapter couponRecyclerAdapter = binding.usableCouponListLayout.getCouponRecyclerAdapter();
				binding.usableCouponListLayout.setCouponList(viewModel.getSyncBillingCouponListBy(couponRecyclerAdapter));
			}
		});

		// A null result counts as failure. Without a listener, the fragment pops itself instead of
		// reporting.
		viewModel.getObservablePurchaseProductListResult().observe(getViewLifecycleOwner(), purchaseProductListResult -> {
			if (onBillingListener == null) {
				finishFragment();
				return;
			}

			boolean isSuccess = purchaseProductListResult != null;
			NLogger.i(TAG, "subscribeUi", "billing(" + (isSuccess ? "succeed" : "failed") + "). title : "
					+ viewModel.getBillingTitle(nPayPurchaseModel) + ", purchaseProductResult : " + purchaseProductListResult);

			if (isSuccess) {
				onBillingListener.onBillingSucceed(this, purchaseProductListResult.toUiModel(), getQuickView(), nPayPurchaseModel);
			} else {
				onBillingListener.onBillingFailed(this);
			}
		});

		// The balance is stored on the model before prices are recomputed, so the shortfall and
		// cash-enough type reflect it.
		viewModel.getObservableCashBalanceResult().observe(getViewLifecycleOwner(), cashBalanceResult -> {
			if (cashBalanceResult == null) {
				return;
			}

			nPayPurchaseModel.setCashBalanceResult(cashBalanceResult);
			updatePriceInfo();
		});

		// The ticket is ignored if it is null, if the binding already says the cash is enough, or
		// if the activity or parent fragment manager is invalid. Otherwise CashChargeManager runs
		// the charge, and its callback refetches the balance, which returns through the balance
		// observer into updatePriceInfo. The callback returns Unit.INSTANCE because it implements
		// a Kotlin function type.
		viewModel.getInsufficientChargingCashTicketResult().observe(getViewLifecycleOwner(), cashTicketUiModel -> {
			if (cashTicketUiModel == null) {
				NLogger.i(TAG, "subscribeUi", "cashTicketUiModel is null");
				return;
			}

			NPayModel.CashEnoughType cashEnoughType = binding.getCashEnoughType();
			if (NPayModel.CashEnoughType.isEnough(cashEnoughType)) {
				NLogger.w(TAG, "subscribeUi", "request InsufficientCashCharge but CashEnoughType.NOT_ENOUGH");
				return;
			}

			if (ActivityUtils.isNotValid(getActivity())) {
				return;
			}

			FragmentManager parentFragmentManager = FragmentUtils.getParentFragmentManagerOrNull(this);
			if (FragmentManagerUtils.isNotValid(parentFragmentManager)) {
				return;
			}

			new CashChargeManager(
					requireActivity(),
					parentFragmentManager,
					PlatformUtils.getLifecycleScope(this),
					cashTicketUiModel.toChargeRequest(),
					result -> {
						viewModel.fetchCashBalanceResult();
						return Unit.INSTANCE;
					}).requestChargeCash();
		});

		// When isShown is set, the dialog is shown on the parent fragment manager; otherwise the
		// view model is asked to hide it.
		viewModel.getObservableLoadingDialogUiModel().observe(getViewLifecycleOwner(), loadingDialogUiModel -> {
			if (loadingDialogUiModel == null) {
				return;
			}

			LoadingDialog loadingDialog = loadingDialogUiModel.getLoadingDialog();
			if (loadingDialogUiModel.isShown()) {
				loadingDialog.show(FragmentUtils.getParentFragmentManagerOrNull(this), LoadingDialog.TAG);
			} else {
				viewModel.hidePurchaseLoadingDialog();
			}
		});
	}

	/**
	 * Example: a price of 10000, a discount of 2000 and a balance of 5000 give a total of 8000 and
	 * a shortfall of 3000; a balance of 9000 gives a shortfall of 0. The shortfall is stored in
	 * the binding and drives the enough type and the charge fields. Those fields keep their old
	 * text when no charge ticket is returned.
	 */
	private void updatePriceInfo() {
		long totalProductPrice = nPayPurchaseModel.getTotalProductPriceFromProductService();
		binding.productPrice.setText(CurrencyUtils.toCashFormat(totalProductPrice, false));

		long totalDiscountPrice = getTotalDiscountPrice(getSelectedCouponList());
		binding.couponDiscountCash.setText(CurrencyUtils.toCashFormat(-1 * totalDiscountPrice, true));

		long totalAmount = totalProductPrice - totalDiscountPrice;
		binding.totalAmountCash.setText(CurrencyUtils.toCashFormat(totalAmount, true));

		long hasCoin = viewModel.getHasCashBalance(nPayPurchaseModel);
		binding.hasCashBalance.setText(CurrencyUtils.toCashFormat(hasCoin, true));

		// Clamps at zero so a surplus balance never shows as a negative shortfall.
		long currentInsufficientCash = Math.max(totalAmount - hasCoin, 0L);
		binding.setInsufficientCash(currentInsufficientCash);
		binding.insufficientCashWithUnit.setText(CurrencyUtils.toCashFormat(currentInsufficientCash, true));

		binding.setCashEnoughType(viewModel.getCashEnoughType(currentInsufficientCash));

		CashTicketUiModel insufficientCashCharge = nPayPurchaseModel.getInsufficientCashCharge(currentInsufficientCash);
		if (insufficientCashCharge != null) {
			long totalCoinAmount = insufficientCashCharge.getTotalCoinAmount();
			binding.chargeToCash.setText(CurrencyUtils.toCashFormat(totalCoinAmount, true));

			long price = insufficientCashCharge.getPrice();
			binding.chargeAmount.setText(CurrencyUtils.toPriceFormatWithUnit(price));
		}
	}

	/**
	 * onFinish reports failure or pops the fragment. A redirect hides the loading dialog and opens
	 * the URL in a browser. Dialogs are shown only while the fragment is added.
	 */
	private final ResponseErrorManager.OnErrorListener onResponseErrorListener = new ResponseErrorManager.OnErrorListener() {
		@Override
		public void onFinish() {
			if (onBillingListener != null) {
				onBillingListener.onBillingFailed(BillingFragment.this);
			} else {
				finishFragment();
			}
		}

		@Override
		public void onFinishAfterRedirect(String url) {
			viewModel.hidePurchaseLoadingDialog();
			BrowserUtils.launchBrowserWithEmptyAppId(getActivity(), url, false);
		}

		@Override
		public void onShowDialog(@NonNull BaseDialogFragment baseDialogFragment) {
			if (isAdded()) {
				viewModel.hidePurchaseLoadingDialog();

				baseDialogFragment.show(FragmentUtils.getParentFragmentManagerOrNull(BillingFragment.this), ConfirmDialog.TAG);
			}
		}
	};

	/**
	 * Purchase results are delivered, and cancel finishes the activity, only when this listener is
	 * set.
	 */
	public void setOnBillingListener(OnBillingListener onBillingListener) {
		this.onBillingListener = onBillingListener;
	}

	/**
	 * Hides the loading dialog first, then pops the back stack only if the fragment is valid.
	 */
	public void finishFragment() {
		viewModel.hidePurchaseLoadingDialog();

		if (FragmentUtils.isValid(this)) {
			FragmentManagerUtils.popBackStack(FragmentUtils.getParentFragmentManagerOrNull(this));
		}
	}

	/**
	 * A null bundle leaves the fields untouched; a bundle without a model logs an error and
	 * finishes the fragment.
	 */
	@Override
	protected void loadBundle(@Nullable Bundle bundle) {
		if (bundle != null) {
			nPayPurchaseModel = bundle.getParcelable(ARGS_NPAY_PURCHASE_MODEL);
			if (nPayPurchaseModel == null) {
				NLogger.e(TAG, "loadBundle", "nPayPurchaseModel is null");
				finishFragment();
				return;
			}

			isQuickViewVisible = nPayPurchaseModel.isQuickViewVisible();
		}
	}

	/**
	 * Locks the activity to sensor portrait before inflating; the binding kept here is used by all
	 * later methods.
	 */
	@SuppressLint("SourceLockedOrientationActivity")
	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (ActivityUtils.isValid(getActivity())) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}

		binding = FragmentBillingBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	/**
	 * Coupon fetching waits for the entry animation to end; exit animations trigger nothing.
	 */
	@Override
	protected void onFragmentAnimationEnd(boolean isEnter) {
		super.onFragmentAnimationEnd(isEnter);

		if (isEnter) {
			viewModel.fetchUsableCouponList(nPayPurchaseModel);
		}
	}

	/**
	 * The view model and its error listener are set up before init and subscribeUi because both
	 * use the view model.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
		viewModel.setOnResponseErrorListener(onResponseErrorListener);

		AceClientManager.INSTANCE.sendSite(NewScreen.PAYMENT);

		init();
		subscribeUi();
	}

	/**
	 * Saves the model, including any balance set by the observer, under the same key loadBundle
	 * reads.
	 */
	@Override
	protected void saveBundle(@Nullable Bundle bundle) {
		if (bundle != null) {
			bundle.putParcelable(ARGS_NPAY_PURCHASE_MODEL, nPayPurchaseModel);
		}
	}

}
