/*
 * Runs a Naver Pay purchase as its own screen and returns the outcome to the caller as a result
 * code. A caller starts it through startActivityForResult with one or more PurchaseModel items.
 * onCreate builds the purchase model in NPayActivityViewModel and shows an NPayFragment wired to
 * nPayListener. Cancel, failure and success end the activity with codes 2203, 2202 and 2201. A
 * single non-season product first goes through a purchase-status fetch, and handlePurchaseStatus
 * then decides the final result and quick view type.
 */
package com.nhn.android.navertv.npay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.databinding.ActivityNpayBinding;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.network.client.model.right.PurchaseContext;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.BaseLoginActivity;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.ui.model.NPayModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.FragmentSupportUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * 네이버페이 결제 전용 엑티비티
 */
public class NPayActivity extends BaseLoginActivity {
	private static final String TAG = NPayActivity.class.getSimpleName();

	/**
	 * Extra key under which a 2201 result carries the Parcels-wrapped NPaymentCompletedModel; the
	 * caller must unwrap it with Parcels.unwrap.
	 */
	public static final String RESULT_NPAYMENT_COMPLETED_MODEL = "resultNPaymentCompletedModel";
	/**
	 * Liquidation seq value that handlePurchaseStatus rejects: a status carrying it is reported as
	 * a failure rather than a quick view success.
	 */
	public static final int INVALID_LIQUID_SEQ = 0;

	/**
	 * Intent extra holding the Parcels-wrapped purchase list; written by startActivityForResult
	 * and read back in onCreate.
	 */
	private static final String ARGS_PURCHASE_LIST = "argsPurchaseList";
	private ActivityNpayBinding binding;
	private NPayActivityViewModel viewModel;

	/**
	 * Receives outcomes from NPayFragment. Cancel and failure end the activity at once. Success
	 * either finishes immediately or starts a status fetch, in which case finishing waits for
	 * handlePurchaseStatus.
	 */
	private final NPayListener nPayListener = new NPayListener() {
		@Override
		public void onBillingCanceled() {
			finishBillingCanceled();
		}

		@Override
		public void onBillingFailed() {
			finishBillingFailed();
		}

		@Override
		public void onBillingSucceed(@NonNull NPayPurchaseModel nPayPurchaseModel,
				@NonNull PurchaseProductResultUiModel purchaseProductResultUiModel,
				QuickViewType quickViewType) {
			NPayModel firstNPayModel = nPayPurchaseModel.getNPayModelAtFirst();
			// For example, a single non-season item with a product service triggers the fetch. A
			// two-item purchase finishes here with NOT_QUICK_VIEW, whatever quickViewType was
			// passed in.
			if (firstNPayModel != null && shouldFetchPurchaseStatus(nPayPurchaseModel)) {
				viewModel.fetchPurchaseStatus(firstNPayModel.getItemSeq(),
						purchaseProductResultUiModel, quickViewType);
			} else {
				finishBillingSucceed(new NPaymentCompletedModel(nPayPurchaseModel,
						purchaseProductResultUiModel, QuickViewType.NOT_QUICK_VIEW));
			}
		}
	};

	/**
	 * Observer for fetchPurchaseStatus results. A null status ends as failure. A missing purchase
	 * context is a plain success with NOT_QUICK_VIEW. A liquidation seq of 0 ends as failure.
	 * Otherwise the seq is stored on the item and the fetched quick view type is returned.
	 */
	private void handlePurchaseStatus(PurchaseStatusInfo purchaseStatusInfo) {
		if (purchaseStatusInfo == null) {
			// 바로보기 구매 정보를 가져오는 API 호출이 실패한 경우
			NLogger.e(TAG, "subscribeUi", "purchaseStatusInfo is null");
			finishBillingFailed();
			return;
		}

		// This is the view model's own instance, so updateLiquidSeqNo below changes the same
		// object that goes into the result.
		NPayPurchaseModel purchaseModel = viewModel.getNPayPurchaseModel();
		int itemSeq = purchaseStatusInfo.getItemSeq();
		PurchaseContext purchaseContext = purchaseStatusInfo.getPurchaseContext();
		PurchaseProductResultUiModel purchaseProductResultUiModel = purchaseStatusInfo.getPurchaseProductResultUiModel();
		if (purchaseContext == null) {
			finishBillingSucceed(new NPaymentCompletedModel(purchaseModel,
					purchaseProductResultUiModel, QuickViewType.NOT_QUICK_VIEW));
			return;
		}

		int liquidationSeq = purchaseContext.getLiquidationSeq();
		if (liquidationSeq == INVALID_LIQUID_SEQ) {
			NLogger.e(TAG, "subscribeUi", "[바로보기] 잘못 된 구매 번호 입니다.("
					+ liquidationSeq + ")");
			finishBillingFailed();
			return;
		}

		NLogger.i(TAG, "subscribeUi", "[바로보기] 영상 재생(" + liquidationSeq + ")");
		purchaseModel.updateLiquidSeqNo(itemSeq, liquidationSeq);
		finishBillingSucceed(new NPaymentCompletedModel(purchaseModel,
				purchaseProductResultUiModel, purchaseStatusInfo.getQuickViewType()));
	}

	private void finishBillingCanceled() {
		// The caller tells the outcomes apart by code alone: 2203 cancel, 2202 failure, 2201
		// success with data.
		setResult(2203);
		finish();
	}

	private void finishBillingFailed() {
		setResult(2202);
		finish();
	}

	// 결제 성공 후 실행하기 위한 함수에요.
	// quickViewType를 값을 반드시 인자로 넣어줘야해요.
	private void finishBillingSucceed(@NonNull NPaymentCompletedModel nPaymentCompletedModel) {
		Intent intent = new Intent();
		// The completed model is a Parceler type, so it has to be wrapped to travel in the result
		// Intent.
		intent.putExtra(RESULT_NPAYMENT_COMPLETED_MODEL, Parcels.wrap(nPaymentCompletedModel));
		setResult(2201, intent);
		finish();
	}

	/**
	 * Every check must pass: exactly one product, a first model that exists, a product service on
	 * it, and no season content.
	 */
	private boolean shouldFetchPurchaseStatus(NPayPurchaseModel nPayPurchaseModel) {
		// 단건 구매만 바로보기 검사를 할 수 있다.
		if (!nPayPurchaseModel.hasSingleProducts()) {
			return false;
		}

		NPayModel firstNPayModel = nPayPurchaseModel.getNPayModelAtFirst();
		if (firstNPayModel == null) {
			return false;
		}

		if (firstNPayModel.getProductService() == null) {
			return false;
		}

		// 시즌 상품은 바로 보기로 보내지 않는다.
		return !nPayPurchaseModel.isSingleSeasonContents();
	}

	/**
	 * Single-item shortcut that wraps the model in a one-element list and delegates.
	 */
	public static void startActivityForResult(@NonNull Activity activity, @NonNull PurchaseModel purchaseModel) {
		List<PurchaseModel> purchaseModels = new ArrayList<>();
		purchaseModels.add(purchaseModel);
		startActivityForResult(activity, purchaseModels);
	}

	public static void startActivityForResult(@NonNull Activity activity, @NonNull List<PurchaseModel> purchaseList) {
		Intent intent = new Intent(activity, NPayActivity.class);
		intent.putExtra(ARGS_PURCHASE_LIST, Parcels.wrap(purchaseList));
		// Request code 2200 identifies this flow in the caller's onActivityResult. The zero
		// transition removes the opening animation, matching the finish override.
		activity.startActivityForResult(intent, 2200);
		activity.overridePendingTransition(0, 0);
	}

	private void subscribeUi() {
		// Bound to the activity lifecycle, so status results are delivered only while it is at
		// least started.
		viewModel.getObservablePurchaseStatusInfo().observe(this, this::handlePurchaseStatus);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * Passes results down to the most recent fragment in the root container, so nested fragments
	 * that launched activities receive them. This happens only when both the root fragment and
	 * that latest fragment are BaseFragment.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Fragment fragment = getSupportFragmentManager().findFragmentById(binding.npayRootContainer.getId());
		if (fragment instanceof BaseFragment) {
			Fragment visibleFragment = FragmentSupportUtils.getLatestFragment(fragment);
			if (visibleFragment instanceof BaseFragment) {
				visibleFragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Back does not use default handling; it always ends the flow as a cancellation (2203).
	 */
	@Override
	public void onBackPressed() {
		finishBillingCanceled();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_npay);
		viewModel = ViewModelProviders.of(this).get(NPayActivityViewModel.class);

		Intent intent = getIntent();
		// Without an Intent there is no purchase list, so the flow ends as a cancellation.
		if (intent == null) {
			finishBillingCanceled();
			return;
		}

		subscribeUi();

		List<PurchaseModel> purchaseModelList = Parcels.unwrap(intent.getParcelableExtra(ARGS_PURCHASE_LIST));

		// An empty list ends as a cancellation before any purchase request is made.
		if (CollectionUtils.isEmpty(purchaseModelList)) {
			finishBillingCanceled();
			return;
		}

		// init
		viewModel.initNPayPurchaseModel(purchaseModelList);

		// 처음 화면 확정 함.
		NPayFragment newContentsListFragment = NPayFragment.newInstance(viewModel.getNPayPurchaseModel());
		// The listener is set as a field rather than an argument; it is how every fragment outcome
		// reaches the result codes above.
		newContentsListFragment.setNPayListener(nPayListener);
		FragmentSupportUtils.replaceFragment(getSupportFragmentManager(), binding.npayRootContainer.getId(),
				newContentsListFragment, false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AceClientManager.INSTANCE.onPauseActivity(this);
	}
}
