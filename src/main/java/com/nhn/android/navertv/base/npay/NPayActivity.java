/*
 * Hosts the NPay purchase flow. onCreate reads a list of PurchaseModel parcels from the launching
 * intent, hands it to NPayActivityViewModel, and shows an NPayFragment that drives the purchase
 * and reports back through nPayListener. Every exit goes through one of three finish helpers. Each
 * helper sets an NPayUtils result code, plus an NPaymentCompletedModel extra on success, and then
 * finishes without a transition animation. When a success needs a purchase status lookup, the
 * activity does not finish at once; the observer registered in subscribeUi finishes it once status
 * info is published.
 */
package com.nhn.android.navertv.base.npay;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.QuickViewType;
import com.nhn.android.navertv.base.databinding.ActivityNpayBinding;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.base.network.client.model.right.PurchaseContextUiModel;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.BaseLoginActivity;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.model.NPayModel;
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.FragmentUtils;

import java.util.ArrayList;

/**
 * NPay 결제 Activity
 */
public class NPayActivity extends BaseLoginActivity {
    private static final String TAG = "NPayActivity";

    /**
     * A liquidation sequence equal to this value is treated as invalid in subscribeUi, which turns
     * a reported success into a billing failure.
     */
    public static final int INVALID_LIQUID_SEQ = 0;
    /**
     * Intent extra key under which the caller must put a non-empty parcelable list of
     * PurchaseModel; a missing or empty list cancels billing immediately.
     */
    public static final String ARGS_PURCHASE_LIST = "argsPurchaseList";

    private ActivityNpayBinding binding;
    private NPayActivityViewModel viewModel;

    @Override
    public void finish() {
        super.finish();
        // Zero resource ids suppress the exit animation for every way this activity finishes,
        // including the three finish helpers.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment in the root container is considered, and
        // FragmentUtils.getLatestFragment picks a fragment from it. The result is forwarded only
        // if that fragment is also a BaseFragment.
        Fragment fragment = getSupportFragmentManager().findFragmentById(binding.npayRootContainer.getId());
        if (fragment instanceof BaseFragment) {
            fragment = FragmentUtils.getLatestFragment(fragment);
            if (fragment instanceof BaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports cancellation to the caller instead of navigating within the purchase
        // fragments.
        finishBillingCanceled();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_npay);
        viewModel = new ViewModelProvider(this).get(NPayActivityViewModel.class);

        final Intent intent = getIntent();
        // Without an intent there is no purchase list, so the caller gets the canceled result
        // code.
        if (intent == null) {
            finishBillingCanceled();
            return;
        }

        // The status observer is registered before the fragment is attached, so it is in place
        // before any purchase success can request a status fetch.
        subscribeUi();

        final ArrayList<PurchaseModel> parcelableArrayList = intent.getParcelableArrayListExtra(ARGS_PURCHASE_LIST);
        if (CollectionUtils.isEmpty(parcelableArrayList)) {
            finishBillingCanceled();
            return;
        }

        viewModel.initNPayPurchaseModel(parcelableArrayList);
        // The fragment is built from the view model's NPayPurchaseModel rather than the raw parcel
        // list. The listener is attached by setter, so it is not part of the fragment's arguments.
        final NPayFragment newInstance = NPayFragment.newInstance(viewModel.getNPayPurchaseModel());
        newInstance.setNPayListener(nPayListener);
        FragmentUtils.replaceFragment(getSupportFragmentManager(), binding.npayRootContainer.getId(),
                newInstance, false);
    }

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
        public void onBillingSucceed(@NonNull final NPayPurchaseModel nPayPurchaseModel,
                                     @NonNull final PurchaseProductResultUiModel purchaseProductResultUiModel,
                                     @NonNull final QuickViewType quickViewType) {
            // There are two success routes. A purchase for which shouldFetchPurchaseStatus is true
            // gets its status fetched and finishes later in subscribeUi. Otherwise the activity
            // finishes at once, using NOT_QUICK_VIEW in place of the passed quickViewType.
            final NPayModel nPayModel = nPayPurchaseModel.getNPayModelAtFirst();
            if (nPayModel != null && shouldFetchPurchaseStatus(nPayPurchaseModel)) {
                viewModel.fetchPurchaseStatus(nPayModel.getItemSeq(), purchaseProductResultUiModel, quickViewType);
            } else {
                final NPaymentCompletedModel resultModel =
                        new NPaymentCompletedModel(nPayPurchaseModel, purchaseProductResultUiModel, QuickViewType.NOT_QUICK_VIEW);
                finishBillingSucceed(resultModel);
            }
        }
    };

    /**
     * True only when the purchase has single products, the first model exists and has a product
     * service, and the purchase is not single-season contents; for example, one single product
     * with a service but with isSingleSeasonContents true yields false.
     */
    private boolean shouldFetchPurchaseStatus(final NPayPurchaseModel nPayPurchaseModel) {
        if (!nPayPurchaseModel.hasSingleProducts()) {
            return false;
        }

        final NPayModel nPayModel = nPayPurchaseModel.getNPayModelAtFirst();
        if (nPayModel == null) {
            return false;
        }

        if (nPayModel.getProductService() == null) {
            return false;
        }

        return !nPayPurchaseModel.isSingleSeasonContents();
    }

    private void subscribeUi() {
        viewModel.getObservablePurchaseStatusInfo().observe(this, purchaseStatusInfo -> {
            // A null status is logged and treated as a failure, not as a cancellation.
            if (purchaseStatusInfo == null) {
                NLogger.e(TAG, "subscribeUi", "purchaseStatusInfo is null");
                finishBillingFailed();
                return;
            }

            final NPayPurchaseModel nPayPurchaseModel = viewModel.getNPayPurchaseModel();
            final int itemSeq = purchaseStatusInfo.getItemSeq();
            final PurchaseContextUiModel purchaseContextUiModel = purchaseStatusInfo.getPurchaseContextUiModel();
            final PurchaseProductResultUiModel purchaseProductResultUiModel = purchaseStatusInfo.getPurchaseProductResultUiModel();

            // The liquidation sequence is written into the view model's purchase model for that
            // item before success is reported, so the completed model carries it.
            final int liquidationSeq = purchaseContextUiModel.getLiquidationSeq();
            if (liquidationSeq == INVALID_LIQUID_SEQ) {
                NLogger.e(TAG, "subscribeUi", "[바로보기] 잘못 된 구매 번호 입니다.(" + liquidationSeq + ")");
                finishBillingFailed();
                return;
            } else {
                NLogger.i(TAG, "subscribeUi", "[바로보기] 영상 재생(" + liquidationSeq + ")");
                nPayPurchaseModel.updateLiquidSeqNo(itemSeq, liquidationSeq);
            }

            // Unlike the direct path in nPayListener, this uses the quick view type carried by the
            // status info.
            finishBillingSucceed(new NPaymentCompletedModel(nPayPurchaseModel, purchaseProductResultUiModel, purchaseStatusInfo.getQuickViewType()));
        });
    }

    private void finishBillingCanceled() {
        setResult(NPayUtils.RESULT_NPAY_BILLING_CANCELED);
        finish();
    }

    private void finishBillingFailed() {
        setResult(NPayUtils.RESULT_NPAY_BILLING_FAILED);
        finish();
    }

    private void finishBillingSucceed(@NonNull final NPaymentCompletedModel paymentSuccessModel) {
        final Intent intent = new Intent();
        // Success is the only outcome that returns data, with the completed model put under
        // RESULT_NPAYMENT_COMPLETED_MODEL.
        intent.putExtra(NPayUtils.RESULT_NPAYMENT_COMPLETED_MODEL, paymentSuccessModel);
        setResult(NPayUtils.RESULT_NPAY_BILLING_SUCCEED, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Notifies AceClientManager on each pause of this screen.
        AceClientManager.INSTANCE.onPauseActivity(this);
    }
}
