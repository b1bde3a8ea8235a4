/*
 * Redeems a free cash code and reports each outcome through LiveData. getEncodedValidFreeCashCode
 * turns the typed text into a URL-encoded code, or an empty string when it is blank. addFreeCash
 * sends the code to the V1 cash API and publishes the reply in freeCashAddedResult.
 * fetchCashBalanceResultAfterAddedFreeCash then reads the new balance from the V2 API into its own
 * LiveData. The loading dialog is built here but handed to observers to show, and
 * hideLoadingDialog can only dismiss the instance that showLoadingDialog built last.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import android.text.Editable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.CashApiV1Client;
import com.nhn.android.navertv.network.client.CashApiV2Client;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class FreeCashAddFragmentViewModel extends ViewModel {

    private static final String TAG = FreeCashAddFragmentViewModel.class.getName();
    /**
     * Input is rejected when its trimmed length is below this; with a value of 1 that means empty
     * or whitespace-only text.
     */
    private static final int MIN_LIMIT_FREE_CASH_CODE_LENGTH = 1;

    /**
     * Holds the reply to the latest redeem attempt, or null when the request failed.
     */
    private final MutableLiveData<BaseModel> freeCashAddedResult = new MutableLiveData<>();
    private final MutableLiveData<CashBalanceResult> observableCashBalanceResultAfterAddedFreeCash = new MutableLiveData<>();
    private final MutableLiveData<LoadingDialogUiModel> observableLoadingDialogUiModel = new MutableLiveData<>();

    private LoadingDialog loadingDialog;

    public void addFreeCash(@NonNull String freeCashCode) {
        // The second argument is a fixed constant sent with every request.
        CashApiV1Client.INSTANCE.getApi().givenFreeCashByCode(freeCashCode, "VOD_ANDROID")
                .enqueue(new RetrofitCallableCallback<BaseModel>() {

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        NLogger.e(TAG, "givenFreeCashByCode", "givenFreeCashByCode failed.", t);
                        // Null is the failure marker, so observers must check for it before
                        // reading the model.
                        freeCashAddedResult.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel response) {
                        freeCashAddedResult.setValue(response);
                    }
                });
    }

    public void fetchCashBalanceResultAfterAddedFreeCash() {
        CashApiV2Client.INSTANCE.getApi().getCashBalance()
                .enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableCashBalanceResultAfterAddedFreeCash.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<CashBalanceResult> response) {
                        // Only the inner result is published, unwrapped from its BaseModel; a
                        // failed request publishes null.
                        observableCashBalanceResultAfterAddedFreeCash.setValue(response.getResult());
                    }
                });
    }

    public String getEncodedValidFreeCashCode(@NonNull Editable editable) {
        // Trimming applies only to this length check. "  " is rejected, but " ab " passes and is
        // encoded with its spaces kept, giving "+ab+".
        if (editable.toString().trim().length() < MIN_LIMIT_FREE_CASH_CODE_LENGTH) {
            return "";
        } else {
            try {
                // URLEncoder turns spaces into '+' and reserved characters into %XX escapes. For
                // example, "A B&C" becomes "A+B%26C".
                return URLEncoder.encode(editable.toString(), StandardCharsets.UTF_8.name());
            } catch (Exception e) {
                NLogger.e(TAG, "Add Register Free Cash Code", "free cash code encode failed", e);
                return "";
            }
        }
    }

    public MutableLiveData<BaseModel> getFreeCashAddedResult() {
        return freeCashAddedResult;
    }

    public MutableLiveData<CashBalanceResult> getObservableCashBalanceResultAfterAddedFreeCash() {
        return observableCashBalanceResultAfterAddedFreeCash;
    }

    public MutableLiveData<LoadingDialogUiModel> getObservableLoadingDialogUiModel() {
        return observableLoadingDialogUiModel;
    }

    public void showLoadingDialog() {
        // Prevents stacking dialogs: while the previous one is still attached, nothing new is
        // built or posted.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            return;
        }

        // Because the dialog is non-cancelable, it goes away only through hideLoadingDialog or by
        // the host removing it.
        loadingDialog = new LoadingDialog.Builder()
                .setCancelable(false)
                .setMessage(R.string.free_cash_adding)
                .build();

        LoadingDialogUiModel loadingDialogUiModel = new LoadingDialogUiModel(loadingDialog);
        loadingDialogUiModel.setShown(true);
        // The view layer observes this model and shows the dialog. The field keeps the reference
        // so hideLoadingDialog can dismiss that same dialog later.
        observableLoadingDialogUiModel.setValue(loadingDialogUiModel);
    }

    public void hideLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }

        // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after the
        // host's state is saved. The isAdded check skips dialogs that are already gone.
        if (loadingDialog.isAdded()) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }
}
