/*
 * Fetches autocomplete suggestions for the typed search text and exposes them as a UI model
 * LiveData, where null means the request failed. The loaded-once flag is independent of fetching:
 * it becomes true only when a caller invokes setDataLoadedAtLeastOnce.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.AutoCompleteApiClient;
import com.nhn.android.navertv.network.client.model.search.AutoCompleteResult;
import com.nhn.android.navertv.ui.model.AutoCompleteUiModel;

public class SearchFragmentViewModel extends ViewModel {

    private final MutableLiveData<AutoCompleteUiModel> observableAutoCompleteUiModel = new MutableLiveData<>();
    public MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    public void fetchAutoComplete(@NonNull String searchText) {
        // The query sent is the text with a fixed prefix, so "abc" goes out as "tvstore_abc". The
        // unprefixed text is what toUiModel receives below.
        String query = "tvstore_" + searchText;

        AutoCompleteApiClient.INSTANCE.getApi()
                .getAutoComplete(query)
                .enqueue(new RetrofitCallableCallback<AutoCompleteResult>() {
                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        // A failure replaces any earlier suggestions with null, so stale results
                        // do not stay on screen.
                        observableAutoCompleteUiModel.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull AutoCompleteResult autoCompleteResult) {
                        // The conversion gets the original searchText, not the prefixed query.
                        observableAutoCompleteUiModel.setValue(autoCompleteResult.toUiModel(searchText));
                    }
                });
    }

    public MutableLiveData<AutoCompleteUiModel> getObservableAutoCompleteUiModel() {
        return observableAutoCompleteUiModel;
    }

    /**
     * @return 최초 1회 이상 API 파라미터 세팅 완료되었는지 확인
     */
    public boolean isDataLoadedAtLeastOnce() {
        // The flag is false until setDataLoadedAtLeastOnce runs, and the null check guards the
        // initial empty LiveData.
        return observableDataLoadedAtLeastOnce.getValue() != null && observableDataLoadedAtLeastOnce.getValue();
    }

    /**
     * 최초 1회 이상 API 파라미터 세팅 완료
     */
    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
