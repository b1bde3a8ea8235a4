/*
 * Backs the free-cash code screen. It turns the typed code into a URL-encoded value, redeems that
 * value with the server, and then refreshes the balance, publishing each result through LiveData.
 * The class does not chain these steps: the caller is expected to encode, call addFreeCash only
 * with a non-empty result, and fetch the balance after the redemption result arrives. A loading
 * dialog is kept by reference; it is shown through its LiveData model and dismissed directly.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my;

import android.text.Editable;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.base.network.client.CashApiV1Client;
import com.nhn.android.navertv.base.network.client.CashApiV2Client;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel;

import androidx.annotation.NonNull;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;

public class FreeCashAddFragmentViewModel extends ViewModel {

    private static final String TAG = FreeCashAddFragmentViewModel.class.getName();
    /**
     * Input shorter than this after trimming is rejected; with a value of 1, only empty or
     * whitespace-only input is rejected.
     */
    private static final int MIN_LIMIT_FREE_CASH_CODE_LENGTH = 1;

    /**
     * Holds the raw redemption response, or null when the request failed; observers have to read
     * the model itself for the server's outcome.
     */
    private final MutableLiveData<BaseModel> freeCashAddedResult = new MutableLiveData<>();
    /**
     * A separate LiveData from other balance holders, so this observer fires only for the refresh
     * done after redeeming free cash.
     */
    private final MutableLiveData<CashBalanceResult> observableCashBalanceResultAfterAddedFreeCash = new MutableLiveData<>();
    private final MutableLiveData<LoadingDialogUiModel> observableLoadingDialogUiModel = new MutableLiveData<>();

    private LoadingDialog loadingDialog;

    public MutableLiveData<LoadingDialogUiModel> getObservableLoadingDialogUiModel() {
        return observableLoadingDialogUiModel;
    }

    public void showLoadingDialog() {
        // Builds a new dialog unless the current one is already added, and publishes it with the
        // shown flag set for the observer to display.
        if (!(loadingDialog != null && loadingDialog.isAdded())) {

            loadingDialog = new LoadingDialog.Builder()
                    .setCancelable(false)
                    .setMessage(R.string.free_cash_adding)
                    .build();

            final LoadingDialogUiModel loadingDialogUiModel = new LoadingDialogUiModel(loadingDialog);
            loadingDialogUiModel.setShown(true);
            observableLoadingDialogUiModel.setValue(loadingDialogUiModel);
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }

        if (loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public MutableLiveData<CashBalanceResult> getObservableCashBalanceResultAfterAddedFreeCash() {
        return observableCashBalanceResultAfterAddedFreeCash;
    }

    public MutableLiveData<BaseModel> getFreeCashAddedResult() {
        return freeCashAddedResult;
    }

    public String getEncodedValidFreeCashCode(@NonNull final Editable editable) {
        // The length is checked on trimmed text, but the untrimmed text is encoded, so "  AB "
        // becomes "++AB+".
        if (editable.toString().trim().length() < MIN_LIMIT_FREE_CASH_CODE_LENGTH) {
            return "";
        }

        try {
            return URLEncoder.encode(editable.toString(), StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            NLogger.e(TAG, "Add Register Free Cash Code", "free cash code encode failed", e);
            return "";
        }
    }

    public void addFreeCash(@NonNull final String freeCashCode) {
        // The code is sent with a fixed platform identifier, "VOD_ANDROID".
        final Call<BaseModel> call = CashApiV1Client.INSTANCE.getApi().givenFreeCashByCode(
                freeCashCode, "VOD_ANDROID"
        );
        call.enqueue(new RetrofitCallableCallback<BaseModel>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                NLogger.e(TAG,
                        "givenFreeCashByCode",
                        "givenFreeCashByCode failed.", t);
                // The failure is logged and null is published, so observers can tell a failed
                // request apart from a server response.
                freeCashAddedResult.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel response) {
                freeCashAddedResult.setValue(response);
            }
        });
    }

    public void fetchCashBalanceResultAfterAddedFreeCash() {
        final Call<BaseModel<CashBalanceResult>> cacheBalanceCall = CashApiV2Client.INSTANCE.getApi().getCashBalance();
        cacheBalanceCall.enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableCashBalanceResultAfterAddedFreeCash.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CashBalanceResult> cacheBalanceResultBaseModel) {
                observableCashBalanceResultAfterAddedFreeCash.setValue(cacheBalanceResultBaseModel.getResult());
            }
        });
    }
}
