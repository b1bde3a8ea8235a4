/*
 * Loads a product "more" list for one media type, more type and period, and publishes the result
 * through a LiveData that the fragment observes. A failed request publishes null.
 * fetchMoreProductList sets the loaded-once flag before the request is even enqueued. Because of
 * that, isDataLoadedAtLeastOnce reports that a fetch was started, not that one succeeded.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MorePeriodType;
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.HomeApiV1Client;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.more.ProductMoreListResult;

public class ProductMoreListPagerItemFragmentViewModel extends ViewModel {
    private static final String TAG = ProductMoreListPagerItemFragmentViewModel.class.getSimpleName();

    private final MutableLiveData<ProductMoreListResult> observableMoreProductList = new MutableLiveData<>();
    public MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    /**
     * The period goes out as its code value, so morePeriodType must not be null. A null period
     * would throw here, after the loaded-once flag has already been set.
     */
    public void fetchMoreProductList(MediaType mediaType, MoreType moreType, MorePeriodType morePeriodType) {
        setDataLoadedAtLeastOnce();

        HomeApiV1Client.INSTANCE.getApi()
                .getProductMoreList(mediaType, moreType, morePeriodType.getCode())
                .enqueue(new OnRetrofitCallback<BaseModel<ProductMoreListResult>>() {

                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        // Null is the only failure signal, so observers must treat a null value as
                        // an error state rather than as an empty list.
                        observableMoreProductList.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<ProductMoreListResult> baseModel) {
                        // Only the unwrapped result is published, not the BaseModel envelope
                        // around it.
                        observableMoreProductList.setValue(baseModel.getResult());
                    }
                });
    }

    public MutableLiveData<ProductMoreListResult> getObservableMoreProductList() {
        return observableMoreProductList;
    }

    /**
     * @return 최초 1회 이상 API 호출 완료 되었는지 확인
     */
    public boolean isDataLoadedAtLeastOnce() {
        // The null check is needed because the LiveData starts with no value, and unboxing that
        // null Boolean would throw.
        return observableDataLoadedAtLeastOnce.getValue() != null && observableDataLoadedAtLeastOnce.getValue();
    }

    /**
     * 최초 1회 이상 API 호출 완료
     */
    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
