/*
 * Drives the cash charging screen. It loads the chargeable products and the current cash balance,
 * runs a charge for a chosen product, and reports every outcome through MutableLiveData fields
 * that the view observes. A charge starts at fetchCashChargeWithCheckValidation. That method posts
 * a loading dialog model. For non-manual products it first validates the ticket with the payment
 * API, and fetchCashCharge then issues the charge; manual products go straight to the charge.
 * Network failures come out as null values on the matching LiveData. The error listener and the
 * dialog are shared state: the listener must be set before a charge starts, and hideLoadingDialog
 * dismisses whichever dialog showLoadingDialog last built.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.CashApiV1Client;
import com.nhn.android.navertv.network.client.CashApiV2Client;
import com.nhn.android.navertv.network.client.PaymentApiV1Client;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.network.client.model.cash.CashChargeResult;
import com.nhn.android.navertv.network.client.model.cash.CashChargeResultUiModel;
import com.nhn.android.navertv.network.client.model.cash.CashProductUiModel;
import com.nhn.android.navertv.network.client.model.cash.ChargedCashWithCashBalance;
import com.nhn.android.navertv.network.client.model.cash.charging.TicketsResult;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.utils.ResponseErrorManager;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

public class CashChargeFragmentViewModel extends ViewModel {
    /**
     * Holds the latest balance. Both balance fetches write here, and on failure it is null.
     */
    private final MutableLiveData<CashBalanceResult> observableCashBalanceResult = new MutableLiveData<>();
    /**
     * Written only by fetchCashBalanceResultAfterCashCharged. It pairs the fresh balance with the
     * amount that was just charged.
     */
    private final MutableLiveData<ChargedCashWithCashBalance> observableChargedCashWithCashBalance = new MutableLiveData<>();
    private final MutableLiveData<List<CashProductUiModel>> observableCashProductUiModelList = new MutableLiveData<>();
    /**
     * Holds the outcome of a charge. It is null when the request fails or the server returns no
     * result body.
     */
    private final MutableLiveData<CashChargeResultUiModel> observableCashChargeResult = new MutableLiveData<>();
    /**
     * The ViewModel does not show the dialog itself. It hands a model with shown=true to the view,
     * which is expected to display it.
     */
    private final MutableLiveData<LoadingDialogUiModel> observableLoadingDialogUiModel = new MutableLiveData<>();

    /**
     * Read when each charge or validation callback is constructed, so the value current at that
     * moment is the one used. Balance and product fetches do not receive it.
     */
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;
    /**
     * Points to the dialog from the most recent showLoadingDialog call, or null if none has been
     * built yet.
     */
    private LoadingDialog loadingDialog;

    /**
     * Requires showLoadingDialog to have run, since both callbacks dismiss the dialog. For a
     * manual product the request carries the product's cash amount; for any other product it
     * carries 1 in that argument, along with the product's price.
     */
    private void fetchCashCharge(CashProductUiModel cashProductUiModel) {
        PaymentApiV1Client.INSTANCE.getApi().cashCharge(
                "VOD_ANDROID",
                cashProductUiModel.getItemId(),
                cashProductUiModel.isManual() ? cashProductUiModel.getCash() : 1L,
                cashProductUiModel.getPrice()
        ).enqueue(new OnRetrofitCallback<BaseModel<CashChargeResult>>(onResponseErrorListener) {
            @Override
            public void onFailure(@NonNull Throwable t) {
                // The dialog is dismissed before the null result is posted, so an observer
                // reacting to the result does not find it still open.
                hideLoadingDialog();
                observableCashChargeResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CashChargeResult> result) {
                hideLoadingDialog();
                CashChargeResult cashChargeResult = result.getResult();
                // A response without a result body is treated like a failure and posts null.
                if (cashChargeResult == null) {
                    observableCashChargeResult.setValue(null);
                } else {
                    CashChargeResultUiModel cashChargeResultUiModel = cashChargeResult.toUiModel();
                    // The charged amount is taken from the selected product, not from the server
                    // response. Callers can pass it on to fetchCashBalanceResultAfterCashCharged.
                    cashChargeResultUiModel.setChargeCash(cashProductUiModel.getCash());

                    observableCashChargeResult.setValue(cashChargeResultUiModel);
                }
            }
        });
    }

    /**
     * Plain balance refresh. A missing result body posts null, the same as a failure.
     */
    public void fetchCashBalanceResult() {
        CashApiV2Client.INSTANCE.getApi().getCashBalance().enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableCashBalanceResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CashBalanceResult> result) {
                observableCashBalanceResult.setValue(result.getResult());
            }
        });
    }

    /**
     * Makes the same balance request as fetchCashBalanceResult, then also posts a combined value.
     * Example: with chargedCash 1000, observers get the new balance and then a
     * ChargedCashWithCashBalance built from that balance and 1000.
     */
    public void fetchCashBalanceResultAfterCashCharged(int chargedCash) {
        CashApiV2Client.INSTANCE.getApi().getCashBalance().enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableCashBalanceResult.setValue(null);
                // Both LiveData fields are cleared, so each observer hears about the failure.
                observableChargedCashWithCashBalance.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CashBalanceResult> result) {
                CashBalanceResult cashBalanceResult = result.getResult();
                observableCashBalanceResult.setValue(cashBalanceResult);
                // Posted after the balance field, so an observer of this value can rely on the
                // balance LiveData already holding the same result. cashBalanceResult may be null
                // here.
                observableChargedCashWithCashBalance.setValue(ChargedCashWithCashBalance.newInstance(
                        cashBalanceResult,
                        chargedCash
                ));
            }
        });
    }

    /**
     * Entry point for a charge. The loading dialog is requested first and is dismissed by
     * whichever callback ends the flow.
     */
    public void fetchCashChargeWithCheckValidation(CashProductUiModel cashProductUiModel) {
        showLoadingDialog();
        // A manual amount has no ticket to validate, so it goes straight to the charge request.
        if (cashProductUiModel.isManual()) {
            fetchCashCharge(cashProductUiModel);
        } else {
            PaymentApiV1Client.INSTANCE.getApi().validateCashTickets(
                    cashProductUiModel.getItemId(),
                    "VOD_ANDROID",
                    cashProductUiModel.getCurrency()
            ).enqueue(new OnRetrofitCallback<BaseModel>(onResponseErrorListener) {
                @Override
                public void onFailure(@NonNull Throwable t) {
                    // A failed validation dismisses the dialog but posts nothing to
                    // observableCashChargeResult. The listener passed to the callback receives the
                    // error.
                    hideLoadingDialog();
                }

                @Override
                public void onResponse(@NonNull BaseModel result) {
                    // The charge is chained inside the validation callback, so it runs only after
                    // validation responds successfully.
                    fetchCashCharge(cashProductUiModel);
                }
            });
        }
    }

    /**
     * Loads the products offered for charging. The request is made with the fixed value "NPAY".
     */
    public void fetchChargingCashProductResult() {
        CashApiV1Client.INSTANCE.getApi().getTickets("NPAY").enqueue(new OnRetrofitCallback<BaseModel<TicketsResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableCashProductUiModelList.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<TicketsResult> result) {
                TicketsResult ticketsResult = result.getResult();
                if (ticketsResult == null) {
                    // Sends a missing result body through onFailure so that both cases post a null
                    // list from one place.
                    onFailure(new NullPointerException());
                    return;
                }
                observableCashProductUiModelList.setValue(ticketsResult.toUiModelList());
            }
        });
    }

    /**
     * Builds the statistics category for a charge button tap. Manual charges get one fixed code.
     * Other products prefix the charging-button code with their item id when it is not blank, e.g.
     * item id X gives X + "_" + that code; a blank id gives the bare code.
     */
    public String getChargeCashAceCategory(CashProductUiModel cashProductUiModel) {
        String category;
        if (cashProductUiModel.isManual()) {
            category = NewCategory.MANUAL_CHARGING_BUTTON.getCode();
        } else {
            String itemId = cashProductUiModel.getItemId();
            if (StringUtils.isNotBlank(itemId)) {
                category = itemId + "_" + NewCategory.CHARGING_BUTTON.getCode();
            } else {
                category = NewCategory.CHARGING_BUTTON.getCode();
            }
        }

        return category;
    }

    public MutableLiveData<CashBalanceResult> getObservableCashBalanceResult() {
        return observableCashBalanceResult;
    }

    public MutableLiveData<CashChargeResultUiModel> getObservableCashChargeResult() {
        return observableCashChargeResult;
    }

    public MutableLiveData<List<CashProductUiModel>> getObservableCashProductUiModelList() {
        return observableCashProductUiModelList;
    }

    public MutableLiveData<ChargedCashWithCashBalance> getObservableChargedCashWithCashBalance() {
        return observableChargedCashWithCashBalance;
    }

    public MutableLiveData<LoadingDialogUiModel> getObservableLoadingDialogUiModel() {
        return observableLoadingDialogUiModel;
    }

    /**
     * Safe to call when no dialog was ever built, or when it is no longer attached. State loss is
     * allowed, so the dismissal can run even after the host has saved its state.
     */
    public void hideLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }

    public void showLoadingDialog() {
        // Skips building a second dialog while the current one is still attached, so repeated
        // calls do not stack dialogs.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            return;
        }
        loadingDialog = new LoadingDialog.Builder()
                .setCancelable(false)
                .setMessage(R.string.loading_purchase)
                .build();

        LoadingDialogUiModel loadingDialogUiModel = new LoadingDialogUiModel(loadingDialog);
        // Marks the model as one to be shown. The view decides how to display the dialog.
        loadingDialogUiModel.setShown(true);

        observableLoadingDialogUiModel.setValue(loadingDialogUiModel);
    }
}
