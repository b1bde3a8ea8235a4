/*
 * Loads the daily free gift list over Retrofit, converts each product to a UI model and publishes
 * the list, or null when the call fails or returns nothing. It also records whether fetchData has
 * been called at least once. The error listener should be set before fetchData, because its
 * current value is handed to the callback when the request is enqueued.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.FreeGiftApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProduct;
import com.nhn.android.navertv.base.network.client.model.moviegift.GiftProductUiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;

import java.util.List;

public class DailyFreeGiftFragmentViewModel extends ViewModel {
    private final MutableLiveData<List<GiftProductUiModel>> observableGiftProductUiModels;
    /**
     * Set as soon as a request has been enqueued, not when its response arrives, so it means
     * "requested", not "received".
     */
    private final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce;

    /**
     * Its value is copied into each callback when fetchFreeGiftList builds it, so replacing it
     * later does not affect requests already enqueued.
     */
    private ResponseErrorManager.OnErrorListener onResponseErrorListener;

    public DailyFreeGiftFragmentViewModel() {
        this.observableGiftProductUiModels = new MutableLiveData<>();
        this.observableDataLoadedAtLeastOnce = new MutableLiveData<>();
    }

    public MutableLiveData<List<GiftProductUiModel>> getObservableGiftProductUiModels() {
        return observableGiftProductUiModels;
    }

    public void fetchData() {
        fetchFreeGiftList();
        // Runs right after enqueueing, before any response, so the flag is true even if the
        // request later fails.
        setDataLoadedAtLeastOnce();
    }

    private void fetchFreeGiftList() {
        FreeGiftApiClient.INSTANCE.getApi().getFreeGiftList().enqueue(new OnRetrofitCallback<BaseModel<List<GiftProduct>>>(
                onResponseErrorListener) {
            @Override
            public void onFailure(@NonNull Throwable throwable) {
                observableGiftProductUiModels.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<List<GiftProduct>> response) {
                final List<GiftProduct> giftProducts = response.getResult();
                // An empty or null list is published as null, so observers see no gifts the same
                // way as a failure.
                if (CollectionUtils.isEmpty(giftProducts)) {
                    observableGiftProductUiModels.setValue(null);
                    return;
                }

                final List<GiftProductUiModel> models = CollectionUtils.newArrayList();
                for (GiftProduct giftProduct : giftProducts) {
                    models.add(giftProduct.toUiModel());
                }

                observableGiftProductUiModels.setValue(models);
            }
        });
    }

    public void setOnResponseErrorListener(ResponseErrorManager.OnErrorListener onResponseErrorListener) {
        this.onResponseErrorListener = onResponseErrorListener;
    }

    public boolean isDataLoadedAtLeastOnce() {
        // Null before the first fetchData call, reported as false.
        return observableDataLoadedAtLeastOnce.getValue() == null ? false :
                observableDataLoadedAtLeastOnce.getValue();
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
