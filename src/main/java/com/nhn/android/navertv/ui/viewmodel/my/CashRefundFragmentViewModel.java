/*
 * Backs the cash refund screen with two calls to the refund API, both keyed by the charged
 * product's purchase number. fetchRefundInfo loads the refund details, and doRefund performs the
 * refund. Each call posts the whole response model to its own LiveData, or null on failure, and
 * logs the failure. doRefund first posts a loading dialog model. Nothing in this class dismisses
 * that dialog on its own; it stays up until a caller invokes hideLoadingDialog. Set the response
 * error listener before either call, because each callback reads it when it is created.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.RefundApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.charged.CashChargedProductUiModel;
import com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfoResult;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.utils.ResponseErrorManager;

public class CashRefundFragmentViewModel extends ViewModel {
    /**
     * Used as the tag for the error logs written by both network callbacks.
     */
    private static final String TAG = CashRefundFragmentViewModel.class.getSimpleName();

    /**
     * Holds the full response model, not just a result body, so getRefundedResponseMessage can map
     * its code to a message. It is null on failure.
     */
    private final MutableLiveData<BaseModel> observableDoRefundResult = new MutableLiveData<>();
    private final MutableLiveData<BaseModel<RefundInfoResult>> observableRefundInfoResult = new MutableLiveData<>();
    private final MutableLiveData<LoadingDialogUiModel> observableLoadingDialogUiModel = new MutableLiveData<>();

    private ResponseErrorManager.OnErrorListener onResponseErrorListener;
    /**
     * Points to the dialog from the most recent showLoadingDialog call. hideLoadingDialog
     * dismisses that one.
     */
    private LoadingDialog refundLoadingDialog;

    /**
     * Returns early while the previous dialog is still attached. Otherwise it builds a new dialog
     * that cannot be cancelled and hands it to the view through the LiveData.
     */
    private void showLoadingDialog() {
        if (refundLoadingDialog != null && refundLoadingDialog.isAdded()) {
            return;
        }
        refundLoadingDialog = new LoadingDialog.Builder()
                .setCancelable(false)
                .setMessage(R.string.loading_refund)
                .build();

        LoadingDialogUiModel loadingDialogUiModel = new LoadingDialogUiModel(refundLoadingDialog);
        loadingDialogUiModel.setShown(true);

        observableLoadingDialogUiModel.setValue(loadingDialogUiModel);
    }

    public void doRefund(@NonNull CashChargedProductUiModel cashChargedProductUiModel) {
        // The dialog is requested before the request is enqueued. Neither callback below dismisses
        // it.
        showLoadingDialog();
        RefundApiClient.INSTANCE.getApi()
                .doRefund(cashChargedProductUiModel.getSplPurchaseNo())
                .enqueue(new OnRetrofitCallback<BaseModel>(onResponseErrorListener) {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableDoRefundResult.setValue(null);
                        // The product's string form is logged together with the throwable to
                        // identify which refund failed.
                        NLogger.e(TAG, "doRefund", "refund failed. cashChargedProductUiModel : " + cashChargedProductUiModel, t);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel result) {
                        observableDoRefundResult.setValue(result);
                    }
                });
    }

    /**
     * Does not show a loading dialog, unlike doRefund.
     */
    public void fetchRefundInfo(@NonNull CashChargedProductUiModel cashChargedProductUiModel) {
        RefundApiClient.INSTANCE.getApi()
                .getRefundInfo(cashChargedProductUiModel.getSplPurchaseNo())
                .enqueue(new OnRetrofitCallback<BaseModel<RefundInfoResult>>(onResponseErrorListener) {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableRefundInfoResult.setValue(null);
                        NLogger.e(TAG, "fetchRefundInfo", "fetch refundInfo failed. cashChargedProductUiModel : " + cashChargedProductUiModel, t);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<RefundInfoResult> result) {
                        // The whole model is posted, so observers can read both the response code
                        // and the RefundInfoResult inside it.
                        observableRefundInfoResult.setValue(result);
                    }
                });
    }

    public MutableLiveData<BaseModel> getObservableDoRefundResult() {
        return observableDoRefundResult;
    }

    public MutableLiveData<LoadingDialogUiModel> getObservableLoadingDialogUiModel() {
        return observableLoadingDialogUiModel;
    }

    public MutableLiveData<BaseModel<RefundInfoResult>> getObservableRefundInfoResult() {
        return observableRefundInfoResult;
    }

    /**
     * Maps a refund response to a user-facing description. A null model, which is what a failed
     * doRefund posts, gives the unknown-error description; otherwise the model's code is converted
     * through ResponseCode.
     */
    public String getRefundedResponseMessage(BaseModel baseModel) {
        if (baseModel == null) {
            return ResponseCode.UNKNOWN_ERROR.getDescription();
        }

        return ResponseCode.toResponseCode(baseModel.getCode()).getDescription();
    }

    /**
     * Does nothing when no dialog was built or it is no longer attached. State loss is allowed on
     * dismissal.
     */
    public void hideLoadingDialog() {
        if (refundLoadingDialog == null) {
            return;
        }
        if (refundLoadingDialog.isAdded()) {
            refundLoadingDialog.dismissAllowingStateLoss();
        }
    }

    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }
}
