/*
 * Drives a purchase through a chain of server calls and reports each outcome through LiveData.
 * startPurchase stores the purchase model and starts validation. The public fetch methods also
 * read that stored model, so startPurchase must run before any of them. Each request shows one
 * shared loading dialog and records a PurchaseStep on the model. A successful reply is written
 * into the same model, which is then republished; a failure publishes null instead. The immediate
 * purchase publishes its result on a separate LiveData, and the dialog is handed to observers
 * wrapped in a LoadingDialogUiModel.
 */
package com.nhn.android.navertv.npay;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.CashApiV2Client;
import com.nhn.android.navertv.network.client.PaymentApiV2Client;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.network.client.model.naverpay.CheckRepurchaseItemResult;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResult;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseRequest;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseValidation;
import com.nhn.android.navertv.network.client.model.product.v2.ProductService;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.ui.model.NPayModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.ResponseErrorManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class NPayViewModel extends ViewModel {

    private static final String TAG = NPayViewModel.class.getSimpleName();

    /**
     * Every getNPayPurchaseModel call reads this one reference, including those inside response
     * callbacks. A later startPurchase therefore sends replies that arrive afterwards into the new
     * model.
     */
    private final AtomicReference<NPayPurchaseModel> nPayPurchaseModel = new AtomicReference<>();

    private final MutableLiveData<PurchaseProductResult> observablePurchaseNowProductResult = new MutableLiveData<>();
    private final MutableLiveData<LoadingDialogUiModel> observableLoadingDialogUiModel = new MutableLiveData<>();
    private final MutableLiveData<NPayPurchaseModel> observableNPayPurchaseModel = new MutableLiveData<>();

    /**
     * Kept so that repeated show calls across the request chain reuse one dialog, and so hide can
     * dismiss it.
     */
    private LoadingDialog purchaseLoadingDialog;
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    /**
     * Returns an empty message only for a single-product purchase where everything is free. With
     * no model stored, it falls back to the generic purchase text.
     */
    private String getLoadingMessage() {
        NPayPurchaseModel purchaseModel = nPayPurchaseModel.get();
        if (purchaseModel == null) {
            return ResourceUtils.getString(R.string.loading_purchase);
        }

        if (purchaseModel.hasSingleProducts() && purchaseModel.hasAllFree()) {
            return "";
        }

        return ResourceUtils.getString(R.string.loading_purchase);
    }

    private void notifyNPayPurchaseModelChanged(NPayPurchaseModel purchaseModel) {
        observableNPayPurchaseModel.setValue(purchaseModel);
    }

    private void showPurchaseLoadingDialog() {
        // A dialog that is still added is reused, so validation followed by a cash-balance fetch
        // shows one dialog, not two.
        if (purchaseLoadingDialog != null && purchaseLoadingDialog.isAdded()) {
            return;
        }

        purchaseLoadingDialog = new LoadingDialog.Builder()
                .setCancelable(false)
                .setMessage(getLoadingMessage())
                .build();

        // Publishing the dialog lets an observer that holds a FragmentManager show it. setValue
        // must run on the main thread, as must every LiveData write here.
        final LoadingDialogUiModel uiModel = new LoadingDialogUiModel(purchaseLoadingDialog);
        uiModel.setShown(true);
        observableLoadingDialogUiModel.setValue(uiModel);
    }

    /**
     * Does nothing when startPurchase has not yet stored a model.
     */
    private void updatePurchaseStep(@NonNull NPayPurchaseModel.PurchaseStep purchaseStep) {
        final NPayPurchaseModel payPurchaseModel = getNPayPurchaseModel();
        if (payPurchaseModel != null) {
            payPurchaseModel.setPurchaseStep(purchaseStep);
        }
    }

    private void validatePurchase() {
        showPurchaseLoadingDialog();
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.PURCHASE_VALIDATION);

        // Item sequences are sent as one comma-joined string. This call, fetchProductServices and
        // the immediate purchase pass the error listener to their callbacks; the cash and
        // repurchase checks do not.
        PaymentApiV2Client.INSTANCE.getApi()
                .validatePurchase(getNPayPurchaseModel().getItemSeqsAsCommaJoinedString(), "ANDROID")
                .enqueue(new OnRetrofitCallback<BaseModel<PurchaseValidation>>(onResponseErrorListener) {
            @Override
            public void onFailure(@NonNull Throwable t) {
                notifyNPayPurchaseModelChanged(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<PurchaseValidation> response) {
                PurchaseValidation purchaseValidation = response.getResult();
                // A reply with no result is reported the same way as a failure, by publishing
                // null.
                if (purchaseValidation == null) {
                    notifyNPayPurchaseModelChanged(null);
                    return;
                }

                // The validation is stored on the current model and the same instance is
                // republished, so observers see step PURCHASE_VALIDATION together with its result.
                getNPayPurchaseModel().setPurchaseValidation(purchaseValidation);
                notifyNPayPurchaseModelChanged(getNPayPurchaseModel());
            }
        });
    }

    /**
     * Publishes null just as a failed request does, so observers handle a cancel and a failure
     * through the same path.
     */
    public void cancelPurchased() {
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.NONE);
        hidePurchaseLoadingDialog();
        notifyNPayPurchaseModelChanged(null);
    }

    public void fetchCashBalanceResult() {
        showPurchaseLoadingDialog();
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.CASH_BALANCE);

        CashApiV2Client.INSTANCE.getApi().getCashBalance()
                .enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                notifyNPayPurchaseModelChanged(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CashBalanceResult> response) {
                // The balance is stored even when the result is null, whereas validation treats a
                // missing result as a failure.
                getNPayPurchaseModel().setCashBalanceResult(response.getResult());
                notifyNPayPurchaseModelChanged(getNPayPurchaseModel());
            }
        });
    }

    public void fetchCheckRepurchaseItem() {
        showPurchaseLoadingDialog();
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.CHECK_REPURCHASE);

        PaymentApiV2Client.INSTANCE.getApi()
                .checkRepurchaseItem(getNPayPurchaseModel().getItemSeqsAsCommaJoinedString())
                .enqueue(new OnRetrofitCallback<BaseModel<CheckRepurchaseItemResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                notifyNPayPurchaseModelChanged(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CheckRepurchaseItemResult> response) {
                // Only the purchased flag of the reply is kept on the model.
                getNPayPurchaseModel().setHasRepurchaseItem(response.getResult().isPurchased());
                notifyNPayPurchaseModelChanged(getNPayPurchaseModel());
            }
        });
    }

    /**
     * Unlike the other fetches, the step becomes GET_PRODUCT_SERVICE only after a successful
     * reply. On failure the model keeps its previous step.
     */
    public void fetchProductServices() {
        showPurchaseLoadingDialog();

        PaymentApiV2Client.INSTANCE.getApi()
                .getProductServices(getNPayPurchaseModel().getItemSeqsAsCommaJoinedString())
                .enqueue(new OnRetrofitCallback<BaseModel<List<ProductService>>>(onResponseErrorListener) {
            @Override
            public void onFailure(@NonNull Throwable t) {
                notifyNPayPurchaseModelChanged(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<List<ProductService>> response) {
                getNPayPurchaseModel().setProductServices(response.getResult());
                updatePurchaseStep(NPayPurchaseModel.PurchaseStep.GET_PRODUCT_SERVICE);
                notifyNPayPurchaseModelChanged(getNPayPurchaseModel());
            }
        });
    }

    /**
     * Builds the request from the passed model, not the stored one, but the step update still goes
     * to the stored model. No coupons are applied, because null is passed to
     * createPurchaseRequest.
     */
    public void fetchPurchaseNowProductResult(@NonNull NPayPurchaseModel purchaseModel) {
        showPurchaseLoadingDialog();
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.PROCESS_PURCHASE);

        final PurchaseRequest purchaseRequest = NPayUtils.createPurchaseRequest(purchaseModel, null);
        PaymentApiV2Client.INSTANCE.getApi().requestPurchaseItems(purchaseRequest)
                .enqueue(new OnRetrofitCallback<BaseModel<PurchaseProductResult>>(onResponseErrorListener) {
            @Override
            public void onFailure(@NonNull Throwable t) {
                // A failure publishes null here and leaves observableNPayPurchaseModel untouched.
                observablePurchaseNowProductResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<PurchaseProductResult> response) {
                observablePurchaseNowProductResult.setValue(response.getResult());
            }
        });
    }

    public NPayPurchaseModel getNPayPurchaseModel() {
        return nPayPurchaseModel.get();
    }

    public MutableLiveData<LoadingDialogUiModel> getObservableLoadingDialogUiModel() {
        return observableLoadingDialogUiModel;
    }

    public MutableLiveData<NPayPurchaseModel> getObservableNPayPurchaseModel() {
        return observableNPayPurchaseModel;
    }

    public MutableLiveData<PurchaseProductResult> getObservablePurchaseNowProductResult() {
        return observablePurchaseNowProductResult;
    }

    /**
     * dismissAllowingStateLoss avoids an exception when the host state is already saved. A dialog
     * that was never shown, or was already removed, is left alone.
     */
    public void hidePurchaseLoadingDialog() {
        if (purchaseLoadingDialog == null) {
            return;
        }

        if (purchaseLoadingDialog.isAdded()) {
            purchaseLoadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Visible only for a quick-view purchase of exactly one item that is neither single-season
     * content nor a reservation. Example: one non-reservation item, a quick-view type other than
     * NOT_QUICK_VIEW and isSingleSeasonContents false give true. Adding a second item gives false.
     */
    public boolean isQuickViewVisible() {
        if (getNPayPurchaseModel().getQuickViewType() == QuickViewType.NOT_QUICK_VIEW) {
            return false;
        }

        final Map<Integer, NPayModel> nPayModelMap = getNPayPurchaseModel().getNPayModelMap();

        if (CollectionUtils.isEmpty(nPayModelMap)) {
            return false;
        }

        if (nPayModelMap.size() >= 2) {
            return false;
        }

        // The body returns on the first entry, so it only ever reads the single model left after
        // the size checks.
        for (NPayModel payModel : nPayModelMap.values()) {
            if (getNPayPurchaseModel().isSingleSeasonContents()) {
                return false;
            }

            return !payModel.isReservation();
        }

        return false;
    }

    /**
     * Set this before the requests that use it are started. Each callback receives the value
     * current when it is created at enqueue time.
     */
    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }

    /**
     * Hides the loading dialog first so the two dialogs do not stack. TAG serves as the fragment
     * tag.
     */
    public void showDialogAfterHideLoadingDialog(@NonNull DialogFragment dialogFragment, FragmentManager fragmentManager) {
        hidePurchaseLoadingDialog();
        dialogFragment.show(fragmentManager, TAG);
    }

    public void startPurchase(NPayPurchaseModel purchaseModel) {
        this.nPayPurchaseModel.set(purchaseModel);
        validatePurchase();
    }

    /**
     * Stores the visibility on the model as a flag that does not update itself. Call this again
     * after the items or the quick-view type change.
     */
    public void updateQuickViewVisibility() {
        getNPayPurchaseModel().setQuickViewVisible(isQuickViewVisible());
    }
}
