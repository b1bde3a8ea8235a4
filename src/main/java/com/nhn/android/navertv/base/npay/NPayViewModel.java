/*
 * Drives a multi-step NPay purchase over one shared NPayPurchaseModel held in an atomic reference.
 * startPurchase stores the model and validates it, and callers start the later steps through the
 * public fetch methods. Each step shows a loading dialog (except the cash-ticket fetch), marks the
 * model's purchase step, calls a payment or cash API, writes the response into the model and
 * republishes the same model through observableNPayPurchaseModel, or publishes null when a call
 * fails. The final purchase result goes out on its own LiveData, and loading dialogs are handed to
 * the UI as LoadingDialogUiModel values rather than shown directly.
 */
package com.nhn.android.navertv.base.npay;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.base.billing.CashTicketUiModel;
import com.nhn.android.navertv.base.billing.OldPurchasesChargeLauncher;
import com.nhn.android.navertv.base.billing.model.CashTicketsResponseV2;
import com.nhn.android.navertv.base.constants.PaymentPlatformType;
import com.nhn.android.navertv.base.constants.QuickViewType;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.CashApiV2Client;
import com.nhn.android.navertv.base.network.client.PaymentApiV2Client;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.base.network.client.model.naverpay.CheckRepurchaseItemResult;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResult;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseRequest;
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseValidation;
import com.nhn.android.navertv.base.network.client.model.product.v2.ProductService;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.base.ui.model.NPayModel;
import com.nhn.android.navertv.base.ui.model.NPayPurchaseModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.platform.PlatformUtils;
import com.nhn.android.navertv.base.utils.platform.UnitFunction0;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <pre>
 * com.nhn.android.navertv.base.npay
 *  |_ NPayViewModel.java
 * </pre>
 * NPay 관련 데이터를 가지는 ViewModel.
 */
public class NPayViewModel extends ViewModel {
    /**
     * Fragment tag used when showDialogAfterHideLoadingDialog shows the given dialog.
     */
    private static final String TAG = NPayViewModel.class.getSimpleName();
    /**
     * @see NPayPurchaseModel
     * @see AtomicReference
     */
    private final AtomicReference<NPayPurchaseModel> nPayPurchaseModel = new AtomicReference<>();

    /**
     * @see PurchaseProductResult
     * @see NPayUtils
     */
    private final MutableLiveData<PurchaseProductResult> observablePurchaseNowProductResult = new MutableLiveData<>();

    /**
     * 로딩 다이얼로그 표시 관련 observable
     *
     * @see LoadingDialog
     * @see LoadingDialogUiModel
     */
    private final MutableLiveData<LoadingDialogUiModel> observableLoadingDialogUiModel = new MutableLiveData<>();

    /**
     * @see NPayPurchaseModel
     */
    private final MutableLiveData<NPayPurchaseModel> observableNPayPurchaseModel = new MutableLiveData<>();

    /**
     * Read when a request is enqueued and passed only to the validation, product-service and
     * purchase callbacks; the other three requests use OnRetrofitCallback's no-argument
     * constructor, so this must be set before those calls for it to take effect.
     */
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    /**
     * @see LoadingDialog
     */
    private LoadingDialog purchaseLoadingDialog;

    /**
     * Picks the loading text from the current model: an empty message only when it has single
     * products and all of them are free, for example one free item; with no model or any paid item
     * the loading_purchase string is used.
     */
    private String getLoadingMessage() {
        final NPayPurchaseModel value = nPayPurchaseModel.get();

        if (value == null) {
            return ResourceUtils.getString(com.nhn.android.navertv.base.R.string.loading_purchase);
        } else if (value.hasSingleProducts() && value.hasAllFree()) {
            return "";
        } else {
            return ResourceUtils.getString(com.nhn.android.navertv.base.R.string.loading_purchase);
        }
    }

    /**
     * LiveData.setValue must run on the main thread; observers get the same shared model instance
     * after each step, or null meaning the flow stopped.
     */
    private void notifyNPayPurchaseModelChanged(final NPayPurchaseModel nPayPurchaseModel) {
        observableNPayPurchaseModel.setValue(nPayPurchaseModel);
    }

    /**
     * NPayPurchaseModel 에 따라 로딩 문구를 다르게 표시한다.
     */
    private void showPurchaseLoadingDialog() {
        // A new dialog is built only when none exists or the previous one is no longer added, so
        // repeated calls during one step emit nothing new and the message stays the one computed
        // at creation.
        if (purchaseLoadingDialog == null || !purchaseLoadingDialog.isAdded()) {
            purchaseLoadingDialog = new LoadingDialog.Builder()
                    .setCancelable(false)
                    .setMessage(getLoadingMessage())
                    .build();

            // The dialog is not shown from here; it is handed out through
            // observableLoadingDialogUiModel with shown set to true.
            final LoadingDialogUiModel uiModel = new LoadingDialogUiModel(purchaseLoadingDialog);
            uiModel.setShown(true);

            observableLoadingDialogUiModel.setValue(uiModel);
        }
    }

    /**
     * Does nothing when startPurchase has not stored a model yet.
     */
    private void updatePurchaseStep(@NonNull final NPayPurchaseModel.PurchaseStep purchaseStep) {
        final NPayPurchaseModel nPayPurchaseModel = getNPayPurchaseModel();

        if (nPayPurchaseModel != null) {
            nPayPurchaseModel.setPurchaseStep(purchaseStep);
        }
    }

    /**
     * Runs as the first step of startPurchase, sending the item sequence numbers joined by commas
     * with the fixed platform value ANDROID.
     */
    private void validatePurchase() {
        showPurchaseLoadingDialog();
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.PURCHASE_VALIDATION);

        PaymentApiV2Client.INSTANCE.getApi()
                .validatePurchase(getNPayPurchaseModel().getItemSeqsAsCommaJoinedString(), "ANDROID")
                .enqueue(new OnRetrofitCallback<BaseModel<PurchaseValidation>>(onResponseErrorListener) {
                    @Override
                    public void onFailure(@NonNull final Throwable t) {
                        notifyNPayPurchaseModelChanged(null);
                    }

                    @Override
                    public void onResponse(@NonNull final BaseModel<PurchaseValidation> baseModel) {
                        final PurchaseValidation result = baseModel.getResult();

                        // A response without a result is treated like a failure and ends the flow
                        // with null.
                        if (result == null) {
                            notifyNPayPurchaseModelChanged(null);
                            return;
                        }

                        getNPayPurchaseModel().setPurchaseValidation(result);
                        notifyNPayPurchaseModelChanged(getNPayPurchaseModel());
                    }
                });
    }

    /**
     * 로딩 다이얼로그 닫고, 상태값 초기화, {@link #notifyNPayPurchaseModelChanged(NPayPurchaseModel)} 에 null 을 넘겨 로직 종료 등의 처리를 한번에 한다.
     */
    public void cancelPurchased() {
        // The stored model itself stays in the reference; only its step is reset to NONE.
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.NONE);

        hidePurchaseLoadingDialog();
        notifyNPayPurchaseModelChanged(null);
    }

    /**
     * Needs a model stored by startPurchase, since the callback writes into it directly. The
     * balance request runs only when OldPurchasesChargeLauncher invokes the UnitFunction0,
     * launched in this ViewModel's lifecycle scope obtained from PlatformUtils.
     */
    public void fetchCashBalanceResult() {
        showPurchaseLoadingDialog();
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.CASH_BALANCE);

        new OldPurchasesChargeLauncher(new UnitFunction0() {
            @Override
            public void onInvoke() {
                CashApiV2Client.INSTANCE.getApi().getCashBalance()
                        .enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
                            @Override
                            public void onFailure(@NonNull final Throwable t) {
                                notifyNPayPurchaseModelChanged(null);
                            }

                            @Override
                            public void onResponse(@NonNull final BaseModel<CashBalanceResult> baseModel) {
                                getNPayPurchaseModel().setCashBalanceResult(baseModel.getResult());
                                notifyNPayPurchaseModelChanged(getNPayPurchaseModel());
                            }
                        });
            }
        }).launch(PlatformUtils.getLifecycleScope(this));
    }

    /**
     * Unlike the other steps this one shows no loading dialog and sets its step only after
     * success, moving the model to GET_PRODUCT_SERVICE.
     */
    public void fetchCashTickets() {
        CashApiV2Client.INSTANCE.getApi().getAllCashTickets(PaymentPlatformType.IAB.getParam())
                .enqueue(new OnRetrofitCallback<BaseModel<List<CashTicketsResponseV2>>>() {
                    @Override
                    public void onFailure(@NonNull final Throwable t) {
                        notifyNPayPurchaseModelChanged(null);
                    }

                    @Override
                    public void onResponse(@NonNull final BaseModel<List<CashTicketsResponseV2>> baseModel) {
                        final List<CashTicketsResponseV2> result = baseModel.getResult();

                        // An empty ticket list is routed through onFailure so it ends the flow
                        // with null, the same as a network error.
                        if (CollectionUtils.isEmpty(result)) {
                            onFailure(new IllegalStateException("cash tickets is empty"));
                            return;
                        }

                        final List<CashTicketUiModel> cashTicketUiModelList = new ArrayList<>();

                        // Each ticket response is converted one to one into a UI model, keeping
                        // the server's order.
                        for (CashTicketsResponseV2 response : result) {
                            cashTicketUiModelList.add(response.toCashTicketUiModel());
                        }

                        getNPayPurchaseModel().setCashTicketUiModelList(cashTicketUiModelList);

                        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.GET_PRODUCT_SERVICE);
                        notifyNPayPurchaseModelChanged(getNPayPurchaseModel());
                    }
                });
    }

    public void fetchCheckRepurchaseItem() {
        showPurchaseLoadingDialog();
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.CHECK_REPURCHASE);

        PaymentApiV2Client.INSTANCE.getApi().checkRepurchaseItem(getNPayPurchaseModel().getItemSeqsAsCommaJoinedString())
                .enqueue(new OnRetrofitCallback<BaseModel<CheckRepurchaseItemResult>>() {
                    @Override
                    public void onFailure(@NonNull final Throwable t) {
                        notifyNPayPurchaseModelChanged(null);
                    }

                    @Override
                    public void onResponse(@NonNull final BaseModel<CheckRepurchaseItemResult> baseModel) {
                        // Only the isPurchased flag of the result is kept, stored as
                        // hasRepurchaseItem.
                        getNPayPurchaseModel().setHasRepurchaseItem(baseModel.getResult().isPurchased());

                        notifyNPayPurchaseModelChanged(getNPayPurchaseModel());
                    }
                });
    }

    /**
     * Shows the loading dialog but leaves the step unchanged until the response arrives, after
     * which the model is marked CASH_TICKETS.
     */
    public void fetchProductServices() {
        showPurchaseLoadingDialog();

        PaymentApiV2Client.INSTANCE.getApi()
                .getProductServices(getNPayPurchaseModel().getItemSeqsAsCommaJoinedString()).enqueue(new OnRetrofitCallback<BaseModel<List<ProductService>>>(onResponseErrorListener) {
                    @Override
                    public void onFailure(@NonNull final Throwable t) {
                        notifyNPayPurchaseModelChanged(null);
                    }

                    @Override
                    public void onResponse(@NonNull final BaseModel<List<ProductService>> baseModel) {
                        getNPayPurchaseModel().setProductServices(baseModel.getResult());

                        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.CASH_TICKETS);
                        notifyNPayPurchaseModelChanged(getNPayPurchaseModel());
                    }
                });
    }

    /**
     * 구매 진행.
     *
     * @see #getObservablePurchaseNowProductResult()
     */
    public void fetchPurchaseNowProductResult(@NonNull final NPayPurchaseModel nPayPurchaseModel) {
        showPurchaseLoadingDialog();
        updatePurchaseStep(NPayPurchaseModel.PurchaseStep.PROCESS_PURCHASE);

        // The request is built from the passed model, while the step change above goes to the
        // stored model; the second argument to createPurchaseRequest is null here.
        final PurchaseRequest purchaseRequest = NPayUtils.createPurchaseRequest(nPayPurchaseModel, null);

        PaymentApiV2Client.INSTANCE.getApi().requestPurchaseItems(purchaseRequest).enqueue(new OnRetrofitCallback<BaseModel<PurchaseProductResult>>(onResponseErrorListener) {
            @Override
            public void onFailure(@NonNull final Throwable t) {
                // Failure publishes null on the result LiveData, not on
                // observableNPayPurchaseModel.
                observablePurchaseNowProductResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull final BaseModel<PurchaseProductResult> baseModel) {
                observablePurchaseNowProductResult.setValue(baseModel.getResult());
            }
        });
    }

    public NPayPurchaseModel getNPayPurchaseModel() {
        return nPayPurchaseModel.get();
    }

    /**
     * 로딩 다이얼로그 표시 업데이트 observable 리턴
     *
     * @return {@link MutableLiveData}
     * @see LoadingDialog
     * @see LoadingDialogUiModel
     */
    public MutableLiveData<LoadingDialogUiModel> getObservableLoadingDialogUiModel() {
        return observableLoadingDialogUiModel;
    }

    public MutableLiveData<NPayPurchaseModel> getObservableNPayPurchaseModel() {
        return observableNPayPurchaseModel;
    }

    /**
     * 구매 결과 observable 반환.
     *
     * @return MutableLiveData
     * @see PurchaseProductResult
     */
    public MutableLiveData<PurchaseProductResult> getObservablePurchaseNowProductResult() {
        return observablePurchaseNowProductResult;
    }

    /**
     * Keeps the dialog reference; dismissAllowingStateLoss lets dismissal happen even after the
     * host has saved its state, and a dialog that is not currently added is left alone.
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
     * Needs a stored model. Returns false for NOT_QUICK_VIEW, an empty map, two or more entries,
     * or single-season content; otherwise true only when the one NPayModel is not a reservation,
     * so one regular item gives true and one reserved item gives false.
     */
    public boolean isQuickViewVisible() {
        if (getNPayPurchaseModel().getQuickViewType() == QuickViewType.NOT_QUICK_VIEW) {
            return false;
        }

        final Map<Integer, NPayModel> linkedHashMap = getNPayPurchaseModel().getNPayModelMap();

        if (CollectionUtils.isEmpty(linkedHashMap)) {
            return false;
        }

        if (linkedHashMap.size() >= 2) {
            return false;
        }

        // The loop body returns on its first pass, so only the single remaining entry is read.
        for (NPayModel nPayModel : linkedHashMap.values()) {
            if (getNPayPurchaseModel().isSingleSeasonContents()) {
                return false;
            }

            return !nPayModel.isReservation();
        }

        return false;
    }

    public void setOnResponseErrorListener(final ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }

    /**
     * Dismisses the loading dialog before showing the given one under TAG.
     */
    public void showDialogAfterHideLoadingDialog(@NonNull final DialogFragment colorfulDialog, final FragmentManager fragmentManager) {
        hidePurchaseLoadingDialog();

        colorfulDialog.show(fragmentManager, TAG);
    }

    /**
     * Replaces any earlier model, so a new purchase discards the previous one's state, then starts
     * validation.
     */
    public void startPurchase(final NPayPurchaseModel nPayPurchaseModel) {
        this.nPayPurchaseModel.set(nPayPurchaseModel);

        validatePurchase();
    }

    /**
     * Writes the computed visibility into the model so later readers need not recompute it; needs
     * a stored model.
     */
    public void updateQuickViewVisibility() {
        getNPayPurchaseModel().setQuickViewVisible(isQuickViewVisible());
    }
}
