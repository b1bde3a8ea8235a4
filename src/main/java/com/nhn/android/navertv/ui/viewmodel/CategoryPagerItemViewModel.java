/*
 * Fetches a category list for a media type and category type through the API client and publishes
 * the result in observableCategoryResultList for the screen to observe. fetchCategoryList sets the
 * loaded-once flag before the request is queued. As a result, the flag means that a fetch was
 * started, not that it succeeded.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.constants.CategoryType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.CategoryApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.category.CategoryResult;

public class CategoryPagerItemViewModel extends ViewModel {

    public final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();
    private final MutableLiveData<CategoryResult> observableCategoryResultList = new MutableLiveData<>();

    public void fetchCategoryList(MediaType mediaType, CategoryType categoryType) {
        setDataLoadedAtLeastOnce();

        CategoryApiClient.INSTANCE.getApi().getCategoryList(mediaType, categoryType).enqueue(new OnRetrofitCallback<BaseModel<CategoryResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                // A failed request publishes null, so observers handle null as the error case.
                observableCategoryResultList.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<CategoryResult> m) {
                // Only the result part of the response is kept; nothing else in the wrapper
                // reaches observers.
                observableCategoryResultList.setValue(m.getResult());
            }
        });
    }

    public MutableLiveData<CategoryResult> getObservableCategoryResultList() {
        return observableCategoryResultList;
    }

    public boolean isDataLoadedAtLeastOnce() {
        return observableDataLoadedAtLeastOnce.getValue() == null ? false : observableDataLoadedAtLeastOnce.getValue();
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
