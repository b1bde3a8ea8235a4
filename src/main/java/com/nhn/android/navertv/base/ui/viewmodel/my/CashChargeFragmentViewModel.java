/*
 * Drives the cash-charge screen by fetching the cash balance and the list of purchasable tickets,
 * and by preparing a loading dialog, each published through LiveData for the fragment to observe.
 * consumeOldPurchasesOnce is a one-time entry step: it runs the old-purchase launcher in the scope
 * that PlatformUtils derives from this ViewModel, and fetches the balance when the launcher calls
 * back. Tickets are filtered against a fixed set of supported prices. After a charge,
 * fetchCashBalanceResultAfterCashCharged publishes the new balance and also a value that combines
 * it with the charged amount. The dialog is shown through its LiveData model but hidden directly
 * through the kept reference.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.billing.CashTicketUiModel;
import com.nhn.android.navertv.base.billing.OldPurchasesChargeLauncher;
import com.nhn.android.navertv.base.billing.model.CashTicketsResponseV2;
import com.nhn.android.navertv.base.constants.PaymentPlatformType;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.CashApiV2Client;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.base.network.client.model.cash.ChargedCashWithCashBalance;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.platform.PlatformUtils;
import com.nhn.android.navertv.base.utils.platform.UnitFunction0;

import annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CashChargeFragmentViewModel extends ViewModel {
    private static final String TAG = CashChargeFragmentViewModel.class.getSimpleName();

    /**
     * A ticket is shown only when its total coin amount exactly equals one of these values; for
     * example, a 3,000 ticket is dropped and a 5,000 ticket is kept.
     */
    private static final int[] SUPPORTED_CASH_CHARGE_PRICE_LIST = new int[]{1_000, 5_000, 10_000, 50_000, 100_000};

    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    /**
     * Guard that makes consumeOldPurchasesOnce run at most once per ViewModel instance.
     */
    private boolean runConsumeOldPurchasesOne = false;

    private final MutableLiveData<CashBalanceResult> observableCashBalanceResult = new MutableLiveData<>();
    private final MutableLiveData<ChargedCashWithCashBalance> observableChargedCashWithCashBalance = new MutableLiveData<>();
    private final MutableLiveData<LoadingDialogUiModel> observableLoadingDialogUiModel = new MutableLiveData<>();
    /**
     * The last dialog built by showLoadingDialog; hideLoadingDialog dismisses this reference.
     */
    private LoadingDialog loadingDialog;
    private final MutableLiveData<List<CashTicketUiModel>> cashTicketsLiveData = new MutableLiveData<>();

    /**
     * Linear scan over the five supported prices; only an exact match counts.
     */
    private boolean supportsPrice(final int totalCoinAmount) {
        for (int price : SUPPORTED_CASH_CHARGE_PRICE_LIST) {
            if (price == totalCoinAmount) {
                return true;
            }
        }
        return false;
    }

    public MutableLiveData<CashBalanceResult> getObservableCashBalanceResult() {
        return observableCashBalanceResult;
    }

    public MutableLiveData<ChargedCashWithCashBalance> getObservableChargedCashWithCashBalance() {
        return observableChargedCashWithCashBalance;
    }

    public MutableLiveData<LoadingDialogUiModel> getObservableLoadingDialogUiModel() {
        return observableLoadingDialogUiModel;
    }

    /**
     * 1. 과거에 충전했던 캐시 모두 소비시키기
     */
    public void consumeOldPurchasesOnce() {
        if (runConsumeOldPurchasesOne) {
            return;
        }
        // The flag is set before launching and is never reset, so repeat calls, including calls
        // made while the launch is still running, return at once.
        runConsumeOldPurchasesOne = true;

        final OldPurchasesChargeLauncher oldPurchasesChargeLauncher = new OldPurchasesChargeLauncher(new UnitFunction0() {
            @Override
            public void onInvoke() {
                // 2. 보유캐시 현황 보여주기
                fetchCashBalanceResult();
            }
        });
        oldPurchasesChargeLauncher.launch(PlatformUtils.getLifecycleScope(this));
    }

    /**
     * 보유캐시 현황 보여주기
     */
    public void fetchCashBalanceResult() {
        final Call<BaseModel<CashBalanceResult>> call = CashApiV2Client.INSTANCE.getApi().getCashBalance();
        call.enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                // A null value tells observers the fetch failed; on success the payload inside
                // BaseModel is published.
                observableCashBalanceResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CashBalanceResult> cacheBalanceResultBaseModel) {
                observableCashBalanceResult.setValue(cacheBalanceResultBaseModel.getResult());
            }
        });
    }

    /**
     * chargedCash is captured by the callback and combined with the fresh balance. On failure both
     * values become null, so the charge-complete observer still gets a signal.
     */
    public void fetchCashBalanceResultAfterCashCharged(final int chargedCash) {
        final Call<BaseModel<CashBalanceResult>> call = CashApiV2Client.INSTANCE.getApi().getCashBalance();
        call.enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableCashBalanceResult.setValue(null);
                observableChargedCashWithCashBalance.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CashBalanceResult> cacheBalanceResultBaseModel) {
                CashBalanceResult cashBalanceResult = cacheBalanceResultBaseModel.getResult();
                // The balance is published before the combined value, so balance observers are
                // updated first.
                observableCashBalanceResult.setValue(cashBalanceResult);
                observableChargedCashWithCashBalance.setValue(
                        ChargedCashWithCashBalance.newInstance(cashBalanceResult, chargedCash)
                );
            }
        });
    }

    public void fetchChargingCashProductResult() {
        final Call<BaseModel<List<CashTicketsResponseV2>>> cashChargeProductListCall =
                CashApiV2Client.INSTANCE
                        .getApi()
                        .getExposureCashTickets(PaymentPlatformType.IAB.getParam());
        cashChargeProductListCall.enqueue(new OnRetrofitCallback<BaseModel<List<CashTicketsResponseV2>>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                cashTicketsLiveData.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<List<CashTicketsResponseV2>> listBaseModel) {
                final List<CashTicketsResponseV2> cashTicketsResult = listBaseModel.getResult();

                // An empty or missing list goes through onFailure, so observers get null just as
                // they would for a network error.
                if (CollectionUtils.isEmpty(cashTicketsResult)) {
                    onFailure(new IllegalStateException("cash tickets is empty"));
                    return;
                }

                // Server order is kept. If no ticket matches a supported price, an empty list (not
                // null) is published, which tells "nothing supported" apart from failure.
                final List<CashTicketUiModel> cashTicketUiModelList = new ArrayList<>();
                for (CashTicketsResponseV2 cashTicketsResponse : cashTicketsResult) {
                    final CashTicketUiModel cashTicketUiModel = cashTicketsResponse.toCashTicketUiModel();
                    if (supportsPrice(cashTicketUiModel.getTotalCoinAmount())) {
                        cashTicketUiModelList.add(cashTicketUiModel);
                    }
                }

                cashTicketsLiveData.setValue(cashTicketUiModelList);
            }
        });
    }

    public LiveData<List<CashTicketUiModel>> getCashTicketsLiveData() {
        return cashTicketsLiveData;
    }

    /**
     * With a non-blank item ID the result is the ID, an underscore and the charging-button code;
     * for example, item ID "A1" gives "A1_" followed by the code. A blank ID gives the code alone.
     */
    public String getChargeCashAceCategory(final CashTicketUiModel cashTicketUiModel) {
        final String itemId = cashTicketUiModel.getItemId();

        return StringUtils.isNotBlank(itemId) ? (itemId + "_" + NewCategory.CHARGING_BUTTON.getCode())
                : NewCategory.CHARGING_BUTTON.getCode();
    }

    public void showLoadingDialog() {
        // A new dialog is built unless the current one is already added; a dialog that was built
        // but not added yet is replaced.
        if (!(loadingDialog != null && loadingDialog.isAdded())) {

            loadingDialog = new LoadingDialog.Builder()
                    .setCancelable(false)
                    .setMessage(R.string.loading_purchase)
                    .build();

            final LoadingDialogUiModel loadingDialogUiModel = new LoadingDialogUiModel(loadingDialog);
            // The shown flag tells the observer to display the dialog; this ViewModel never
            // attaches it itself.
            loadingDialogUiModel.setShown(true);
            observableLoadingDialogUiModel.setValue(loadingDialogUiModel);
        }
    }

    /**
     * Does nothing if no dialog was ever built, and dismisses with the state-loss-tolerant call
     * only while the dialog is added.
     */
    public void hideLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }

        if (loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener listener) {
        onResponseErrorListener = listener;
    }
}
