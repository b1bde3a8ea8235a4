/*
 * Handles cancelling a purchase. fetchRefundInfo loads refund details for a purchased product, and
 * doRefund requests the refund itself. Both calls are keyed by the product's splPurchaseNo, and
 * each publishes its response, or null on failure, to its own LiveData. Each request passes the
 * current onResponseErrorListener to its callback, so setOnResponseErrorListener must be called
 * before the requests for the listener to apply. doRefund first posts a non-cancelable loading
 * dialog model, and hideLoadingDialog dismisses the dialog built last.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.RefundApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.purchasehistory.MyPurchasedProduct;
import com.nhn.android.navertv.network.client.model.purchasehistory.RefundInfoResult;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.dialog.LoadingDialog;
import com.nhn.android.navertv.ui.model.LoadingDialogUiModel;
import com.nhn.android.navertv.utils.ResponseErrorManager;

public class PurchaseCancelViewModel extends ViewModel {
    private static final String TAG = PurchaseCancelViewModel.class.getName();

    private final MutableLiveData<BaseModel> observableDoRefundResult = new MutableLiveData<>();
    private final MutableLiveData<BaseModel<RefundInfoResult>> observableRefundInfoResult = new MutableLiveData<>();
    private final MutableLiveData<LoadingDialogUiModel> observableLoadingDialogUiModel = new MutableLiveData<>();

    /**
     * Read when each request's callback is constructed. A later setter call does not reach
     * requests already sent, and the value is null if the setter never ran.
     */
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    private LoadingDialog refundLoadingDialog;

    public void doRefund(@NonNull MyPurchasedProduct myPurchasedProduct) {
        // The dialog model is posted before the request is enqueued, so observers can show it
        // while the refund runs.
        showLoadingDialog();

        RefundApiClient.INSTANCE.getApi().doRefund(myPurchasedProduct.getSplPurchaseNo())
                .enqueue(new OnRetrofitCallback<BaseModel>(onResponseErrorListener) {

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableDoRefundResult.setValue(null);
                        // The product's string form is logged, so the failing purchase can be
                        // identified.
                        NLogger.e(TAG, "doRefund", "refund failed. myPurchasedProduct : " + myPurchasedProduct, t);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel response) {
                        observableDoRefundResult.setValue(response);
                    }
                });
    }

    private void showLoadingDialog() {
        // While the previous dialog is still attached, no second one is built or posted.
        if (refundLoadingDialog != null && refundLoadingDialog.isAdded()) {
            return;
        }

        refundLoadingDialog = new LoadingDialog.Builder()
                .setCancelable(false)
                .setMessage(R.string.loading_refund)
                .build();

        // The model is marked shown so the observing view displays the dialog. The field keeps the
        // reference for hideLoadingDialog.
        LoadingDialogUiModel loadingDialogUiModel = new LoadingDialogUiModel(refundLoadingDialog);
        loadingDialogUiModel.setShown(true);
        observableLoadingDialogUiModel.setValue(loadingDialogUiModel);
    }

    public void fetchRefundInfo(@NonNull MyPurchasedProduct myPurchasedProduct) {
        RefundApiClient.INSTANCE.getApi().getRefundInfo(myPurchasedProduct.getSplPurchaseNo())
                .enqueue(new OnRetrofitCallback<BaseModel<RefundInfoResult>>(onResponseErrorListener) {

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableRefundInfoResult.setValue(null);
                        NLogger.e(TAG, "fetchRefundInfo", "fetch refundInfo failed. myPurchasedProduct : " + myPurchasedProduct, t);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<RefundInfoResult> response) {
                        // The whole BaseModel is published, not just its result, so observers can
                        // read the wrapper as well.
                        observableRefundInfoResult.setValue(response);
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

    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }

    public void hideLoadingDialog() {
        if (refundLoadingDialog == null) {
            return;
        }

        if (refundLoadingDialog.isAdded()) {
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after
            // the host's state is saved. The isAdded check skips a dialog that is already gone.
            refundLoadingDialog.dismissAllowingStateLoss();
        }
    }
}
