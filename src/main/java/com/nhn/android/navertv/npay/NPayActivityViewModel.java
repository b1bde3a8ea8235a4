/*
 * Keeps the screen's purchase model and performs the purchase-status lookup that the activity
 * needs for quick view. initNPayPurchaseModel must run first, because getNPayPurchaseModel returns
 * null until then. fetchPurchaseStatus publishes either a PurchaseStatusInfo or null to a
 * LiveData. NPayActivity observes that LiveData and treats null as failure.
 */
package com.nhn.android.navertv.npay;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.constants.QuickViewType;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.PaymentApiV2Client;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.naverpay.PurchaseProductResultUiModel;
import com.nhn.android.navertv.network.client.model.right.PurchaseContext;
import com.nhn.android.navertv.ui.model.NPayModel;
import com.nhn.android.navertv.ui.model.NPayPurchaseModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NPayActivityViewModel extends ViewModel {
    /**
     * Null until initNPayPurchaseModel is called; shared with the activity and passed on to
     * NPayFragment.
     */
    private NPayPurchaseModel nPayPurchaseModel;
    /**
     * Carries the single outcome of fetchPurchaseStatus; null means the request failed or returned
     * no result.
     */
    private final MutableLiveData<PurchaseStatusInfo> observablePurchaseStatusInfo = new MutableLiveData<>();

    // QuickView인 경우 바로보기 수행을 위해 구매 정보 값을 받는다.
    public void fetchPurchaseStatus(int itemSeq,
            @NonNull PurchaseProductResultUiModel purchaseProductResultUiModel,
            QuickViewType quickViewType) {
        // Looks up status by the first purchase number in the billing result. Both callbacks use
        // setValue, which LiveData only allows on the main thread.
        PaymentApiV2Client.INSTANCE.getApi()
                .getPurchaseStatus(purchaseProductResultUiModel.getPurchaseNoAtFirst())
                .enqueue(new OnRetrofitCallback<BaseModel<PurchaseContext>>() {
                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        observablePurchaseStatusInfo.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<PurchaseContext> response) {
                        PurchaseContext purchaseContext = response.getResult();
                        if (purchaseContext == null) {
                            observablePurchaseStatusInfo.setValue(null);
                            return;
                        }

                        // itemSeq, the billing result and quickViewType pass through unchanged, so
                        // the observer can finish without keeping its own copies.
                        PurchaseStatusInfo purchaseStatusInfo = new PurchaseStatusInfo(itemSeq,
                                purchaseProductResultUiModel, quickViewType, purchaseContext);
                        observablePurchaseStatusInfo.setValue(purchaseStatusInfo);
                    }
                });
    }

    public NPayPurchaseModel getNPayPurchaseModel() {
        return nPayPurchaseModel;
    }

    public MutableLiveData<PurchaseStatusInfo> getObservablePurchaseStatusInfo() {
        return observablePurchaseStatusInfo;
    }

    public void initNPayPurchaseModel(@NonNull List<PurchaseModel> purchaseModels) {
        // Items are keyed by item seq, so a later valid item with the same seq replaces an earlier
        // one. An all-invalid list gives an empty model.
        Map<Integer, NPayModel> map = Collections.synchronizedMap(new HashMap<>());
        for (PurchaseModel purchaseModel : purchaseModels) {
            if (purchaseModel.isValid()) {
                map.put(purchaseModel.getItemSeq(), NPayModel.newInstance(purchaseModel));
            }
        }
        this.nPayPurchaseModel = new NPayPurchaseModel(map);
    }
}
