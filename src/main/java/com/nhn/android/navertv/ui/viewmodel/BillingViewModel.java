/*
 * Holds a billing screen's state: coupon lists built from the usable-coupon response, plus
 * LiveData that views observe for cash balance, cash charge, purchase results and the loading
 * dialog. The fetch methods and requestPurchase enqueue Retrofit calls and publish the result, or
 * null on failure, to the matching LiveData. Three of them first call showPurchaseLoadingDialog,
 * which publishes a new dialog model; hidePurchaseLoadingDialog dismisses it.
 * createBillingCouponList fills billingCouponList, which the collapsed, deduplicated, size-check
 * and sync methods then read, so it must run first.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.CashApiV2Client;
import com.nhn.android.navertv.network.client.PaymentApiV1Client;
import com.nhn.android.navertv.network.client.PaymentApiV2Client;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.network.client.model.cash.CashChargeResult;
import com.nhn.android.navertv.network.client.model.couponinfo.CouponInfo;
import com.nhn.android.navertv.network.client.model.couponinfo.UsableCoupon;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResult;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseRequest;
import com.nhn.android.navertv.npay.ApplicableCouponInfo;
import com.nhn.android.navertv.npay.BillingCoupon;
import com.nhn.android.navertv.npay.NPayUtils;
import com.nhn.android.navertv.ui.adapter.CouponRecyclerAdapter;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.ui.model.NPayModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.GroupBySorter;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;

public class BillingViewModel
	extends ViewModel {
	/**
	 * Number of real coupons the collapsed list shows; getConstraintSize adds one when an empty
	 * entry is present.
	 */
	private static final int					COLLAPSED_MIN_COUPON_LIST_SIZE	= 2;
	/**
	 * Sorted coupons with an empty entry at index 0; rebuilt by createBillingCouponList and shared
	 * by the list getters.
	 */
	private final List<BillingCoupon>			billingCouponList				= Collections.synchronizedList(
			new ArrayList<BillingCoupon>());
	private final MutableLiveData<CashBalanceResult>	observableCashBalanceResult			= new MutableLiveData<>();
	private final MutableLiveData<CashChargeResult>	observableCashChargeResult				= new MutableLiveData<>();
	private final MutableLiveData<LoadingDialogUiModel>	observableLoadingDialogUiModel			= new MutableLiveData<>();
	private final MutableLiveData<PurchaseProductResult>	observablePurchaseProductListResult		= new MutableLiveData<>();
	private final MutableLiveData<List<UsableCoupon>>	observableUsableCouponList				= new MutableLiveData<>();
	private ResponseErrorManager.OnErrorListener					onResponseErrorListener;
	private LoadingDialog					purchaseLoadingDialog;

	private int getConstraintSize() {
		// Example: with an entry reporting isEmptyBillingCoupon the limit is 3, otherwise 2.
		return hasEmptyCoupon() ? COLLAPSED_MIN_COUPON_LIST_SIZE + 1 : COLLAPSED_MIN_COUPON_LIST_SIZE;
	}

	private boolean hasEmptyCoupon() {
		for (final BillingCoupon billingCoupon : billingCouponList) {
			if (billingCoupon.isEmptyBillingCoupon()) {
				return true;
			}
		}
		return false;
	}

	private void sort(@NonNull final List<BillingCoupon> list) {
		// Orders by use end time ascending and then by price ascending, through GroupBySorter.
		Collections.sort(list, new GroupBySorter(new BillingCoupon.CompareUseEndTimeAsc(),
			new BillingCoupon.ComparePriceASC()));
	}

	public void createBillingCouponList(@NonNull final List<UsableCoupon> usableCouponList) {
		billingCouponList.clear();
		// Groups coupon infos by coupon number, so one BillingCoupon holds every item it applies
		// to. Example: item 1 with coupons 10 and 20 and item 2 with coupon 10 give 10 ->
		// [(1,10),(2,10)] and 20 -> [(1,20)]; the TreeMap iterates the keys in ascending order.
		final Map<Long, List<ApplicableCouponInfo>> couponMap = new TreeMap<>();
		for (final UsableCoupon usableCoupon : usableCouponList) {
			final List<CouponInfo> couponInfoList = usableCoupon.getCouponList();
			// Items with a null or empty coupon list add nothing to the map.
			if (CollectionUtils.isEmpty(couponInfoList)) {
				continue;
			}

			for (final CouponInfo couponInfo : couponInfoList) {
				final long couponNo = couponInfo.getCouponNo();
				List<ApplicableCouponInfo> applicableList = couponMap.get(couponNo);
				if (applicableList == null) {
					applicableList = new ArrayList<>();
				}
				applicableList.add(new ApplicableCouponInfo(usableCoupon.getItemSeq(), couponInfo));
				couponMap.put(couponNo, applicableList);
			}
		}

		for (final long couponNo : couponMap.keySet()) {
			final List<ApplicableCouponInfo> applicableList = couponMap.get(couponNo);
			final BillingCoupon billingCoupon = new BillingCoupon(couponNo, applicableList);
			billingCouponList.add(billingCoupon);
		}

		sort(billingCouponList);

		// Inserted after sorting so the empty choice stays first; the list therefore has at least
		// one entry even for an empty input.
		billingCouponList.add(0, BillingCoupon.createEmptyBillingCoupon(true));
	}

	public void fetchCashBalanceResult() {
		showPurchaseLoadingDialog();
		final Call<BaseModel<CashBalanceResult>> call = CashApiV2Client.INSTANCE.getApi().getCashBalance();
		call.enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
			@Override
			public void onFailure(@NonNull final Throwable t) {
				// Null tells observers the request failed; this call passes no error listener.
				observableCashBalanceResult.setValue(null);
			}

			@Override
			public void onResponse(@NonNull final BaseModel<CashBalanceResult> response) {
				observableCashBalanceResult.setValue(response.getResult());
			}
		});
	}

	public void fetchCashCharge(final long cashAmount) {
		showPurchaseLoadingDialog();
		final Call<BaseModel<CashChargeResult>> call = PaymentApiV1Client.INSTANCE.getApi()
				.cashCharge("VOD_ANDROID", "soncash_1_5_npay", cashAmount, 1L);
		// The error listener is read now, so it must be set through setOnResponseErrorListener
		// before this call.
		call.enqueue(new OnRetrofitCallback<BaseModel<CashChargeResult>>(onResponseErrorListener) {
			@Override
			public void onFailure(@NonNull final Throwable t) {
				observableCashChargeResult.setValue(null);
			}

			@Override
			public void onResponse(@NonNull final BaseModel<CashChargeResult> response) {
				final CashChargeResult result = response.getResult();
				observableCashChargeResult.setValue(result);
			}
		});
	}

	public void fetchUsableCouponList(@NonNull final NPayPurchaseModel model) {
		// The request gets the purchase model's item sequences joined by commas; this call shows
		// no loading dialog.
		final String payoutreqprodno = model.getItemSeqsAsCommaJoinedString();
		final Call<BaseModel<List<UsableCoupon>>> call = PaymentApiV2Client.INSTANCE.getApi()
				.getUsableCouponList(payoutreqprodno);
		call.enqueue(new OnRetrofitCallback<BaseModel<List<UsableCoupon>>>() {
			@Override
			public void onFailure(@NonNull final Throwable t) {
				observableUsableCouponList.setValue(null);
			}

			@Override
			public void onResponse(@NonNull final BaseModel<List<UsableCoupon>> response) {
				final List<UsableCoupon> usableCouponList = response.getResult();
				observableUsableCouponList.setValue(usableCouponList);
			}
		});
	}

	public String getBillingTitle(@NonNull final NPayPurchaseModel billingModel) {
		final NPayModel firstNPayModel = billingModel.getNPayModelAtFirst();
		if (firstNPayModel == null) {
			return "";
		}

		final String firstProductName = firstNPayModel.getProductService().getName();

		// Example: three products named from the first give the billing_title string formatted
		// with that name and 2, the count of other products.
		if (isMultiplePurchaseProduct(billingModel)) {
			final String title = ResourceUtils.getString(R.string.billing_title,
				firstProductName,
				getPurchaseProductSize(billingModel) - 1);
			return title;
		} else {
			return firstProductName;
		}
	}

	public List<BillingCoupon> getCollapsedBillingCouponList() {
		final List<BillingCoupon>	collapsedList	= new ArrayList<>();
		// Starts from the deduplicated list, while the size limit is computed from
		// billingCouponList.
		final List<BillingCoupon>	list			= getDeduplicationBillingCouponList();

		for (final BillingCoupon billingCoupon : list) {
			collapsedList.add(billingCoupon);
			// Example: a deduplicated list of five, with an empty entry in billingCouponList,
			// yields its first three entries.
			if (collapsedList.size() >= getConstraintSize()) {
				break;
			}
		}

		return collapsedList;
	}

	public List<BillingCoupon> getDeduplicationBillingCouponList() {

		// Keeps only the first coupon met for each coupack number; since billingCouponList is
		// sorted, that is the first one in sort order. Entries without applicable info are
		// skipped.
		final Map<Integer, BillingCoupon> map = Collections.synchronizedMap(new TreeMap<Integer, BillingCoupon>());
		for (final BillingCoupon billingCoupon : billingCouponList) {
			final ApplicableCouponInfo info = billingCoupon.getApplicableCouponInfoAtFirst();
			if (info == null) {
				continue;
			}
			final int coupackNo = info.getCoupackNo();
			final BillingCoupon findCoupon = map.get(coupackNo);
			if (findCoupon == null) {
				map.put(coupackNo, billingCoupon);
			}
		}

		final List<BillingCoupon> newList = new ArrayList<>(map.values());
		// With a single coupack left, the coupon right after it in billingCouponList is appended
		// so two choices remain; nothing is added if it is the last entry.
		if (newList.size() == 1) {
			final BillingCoupon coupon = newList.get(0);
			boolean startAdd = false;
			for (final BillingCoupon item : billingCouponList) {
				if (startAdd) {
					newList.add(item);
					break;
				}
				if (item.getCouponNo() == coupon.getCouponNo()) {
					startAdd = true;
				}
			}
		}
		sort(newList);
		// Resorted because the TreeMap returns coupack order, then the empty choice is put first.
		newList.add(0, BillingCoupon.createEmptyBillingCoupon(true));

		return newList;
	}

	public long getHasCashBalance(@NonNull final NPayPurchaseModel billingModel) {
		return billingModel.getHasCashBalance();
	}

	public MutableLiveData<CashBalanceResult> getObservableCashBalanceResult() {
		return observableCashBalanceResult;
	}

	public MutableLiveData<CashChargeResult> getObservableCashChargeResult() {
		return observableCashChargeResult;
	}

	public MutableLiveData<LoadingDialogUiModel> getObservableLoadingDialogUiModel() {
		return observableLoadingDialogUiModel;
	}

	public MutableLiveData<PurchaseProductResult> getObservablePurchaseProductListResult() {
		return observablePurchaseProductListResult;
	}

	public MutableLiveData<List<UsableCoupon>> getObservableUsableCouponList() {
		return observableUsableCouponList;
	}

	public int getPaymentPossibleProductSize(@NonNull final NPayPurchaseModel billingModel) {
		final Map<Integer, NPayModel> map = billingModel.getNPayModelMap();
		if (CollectionUtils.isEmpty(map)) {
			return 0;
		}

		int					count	= 0;
		final Collection<NPayModel>	values	= map.values();
		for (final NPayModel value : values) {
			// Free products are not counted. Example: three models with one free give 2.
			if (value.isFree()) {
				continue;
			}
			count++;
		}

		return count;
	}

	public int getPurchaseProductSize(@NonNull final NPayPurchaseModel billingModel) {
		final Map<Integer, NPayModel> map = billingModel.getNPayModelMap();
		if (CollectionUtils.isEmpty(map)) {
			return 0;
		}

		return map.values().size();
	}

	/**
	 * Copies each adapter item's checked state onto the entries that equal it; the internal list
	 * itself is returned, so changes to it affect this ViewModel.
	 */
	public List<BillingCoupon> getSyncBillingCouponListBy(@NonNull final CouponRecyclerAdapter adapter) {
		final List<BillingCoupon> viewBillingCouponList = adapter.getItemList();
		for (final BillingCoupon billingCoupon : billingCouponList) {
			for (final BillingCoupon viewBillingCoupon : viewBillingCouponList) {
				if (billingCoupon.equals(viewBillingCoupon)) {
					billingCoupon.setChecked(viewBillingCoupon.isChecked());
				}
			}
		}
		return billingCouponList;
	}

	public boolean hasCoupon(@Nullable final List<UsableCoupon> usableCouponList) {
		if (CollectionUtils.isEmpty(usableCouponList)) {
			return false;
		}

		int							count	= 0;
		for (final UsableCoupon usableCoupon : usableCouponList) {
			final List<CouponInfo> couponList = usableCoupon.getCouponList();
			if (CollectionUtils.isEmpty(couponList)) {
				continue;
			}

			// Counts coupon infos across all items; true once at least one exists.
			count += couponList.size();
		}

		return count > 0;
	}

	public void hidePurchaseLoadingDialog() {
		if (purchaseLoadingDialog == null) {
			return;
		}

		// The dialog is dismissed only while it is attached.
		if (purchaseLoadingDialog.isAdded()) {
			purchaseLoadingDialog.dismissAllowingStateLoss();
		}
	}

	public boolean isCouponExceedConstraintSize() {
		// The size includes the empty entry. Example: the empty entry plus three coupons gives 4,
		// above the limit of 3, so true.
		return billingCouponList.size() > getConstraintSize();
	}

	public boolean isMultiplePurchaseProduct(@NonNull final NPayPurchaseModel billingModel) {
		// True for two or more products in the model's map; a null or empty map gives 0.
		return getPurchaseProductSize(billingModel) >= 2;
	}

	public void requestPurchase(@NonNull final NPayPurchaseModel billingModel, final List<BillingCoupon> usedCouponList) {
		showPurchaseLoadingDialog();
		// The purchase request is built from the model and the coupons the caller passes as used.
		final PurchaseRequest request = NPayUtils.createPurchaseRequest(billingModel, usedCouponList);
		final Call<BaseModel<PurchaseProductResult>> call = PaymentApiV2Client.INSTANCE.getApi()
				.requestPurchaseItems(request);
		call.enqueue(new OnRetrofitCallback<BaseModel<PurchaseProductResult>>(onResponseErrorListener) {
			@Override
			public void onFailure(@NonNull final Throwable t) {
				observablePurchaseProductListResult.setValue(null);
			}

			@Override
			public void onResponse(@NonNull final BaseModel<PurchaseProductResult> response) {
				observablePurchaseProductListResult.setValue(response.getResult());
			}
		});
	}

	public void setOnResponseErrorListener(final ResponseErrorManager.OnErrorListener onResponseErrorListener) {
		this.onResponseErrorListener = onResponseErrorListener;
	}

	public void showPurchaseLoadingDialog() {
		// Any earlier dialog that is still attached is dismissed, so only the newest one stays
		// referenced for hidePurchaseLoadingDialog.
		if (purchaseLoadingDialog != null && purchaseLoadingDialog.isAdded()) {
			purchaseLoadingDialog.dismissAllowingStateLoss();
		}

		final LoadingDialog loadingDialog = new LoadingDialog.Builder().setCancelable(false)
				.setMessage(R.string.loading_purchase)
				.build();
		purchaseLoadingDialog = loadingDialog;
		final LoadingDialogUiModel uiModel = new LoadingDialogUiModel(loadingDialog);
		uiModel.setShown(true);
		// LiveData.setValue must run on the main thread, so this method must be called from it.
		observableLoadingDialogUiModel.setValue(uiModel);
	}
}
