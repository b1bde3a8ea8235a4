/*
 * Loads the "My" screen's data from three APIs, each into its own LiveData: recent watch history,
 * the user's profile and the cash balance. Null is published whenever a request fails or its
 * response is rejected. fetchData starts all three loads, and their callbacks set the values
 * independently, in whatever order the replies arrive. removeWatchHistory deletes one entry and
 * then reloads the history list whether or not the delete succeeded, so the list is refreshed from
 * the server either way.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.login.NLoginManager;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.callback.RetrofitCallableCallback;
import com.nhn.android.navertv.network.client.CashApiV2Client;
import com.nhn.android.navertv.network.client.MyApiClient;
import com.nhn.android.navertv.network.client.ProfileApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.CashBalanceResult;
import com.nhn.android.navertv.network.client.model.profile.Profile;
import com.nhn.android.navertv.network.client.model.profile.ProfileResult;
import com.nhn.android.navertv.network.client.model.watchhistories.WatchHistoriesResult;
import com.nhn.android.navertv.network.client.model.watchhistories.WatchHistoryType;
import com.nhn.android.navertv.network.client.model.watchhistories.WatchHistoryUiModel;
import com.nhn.android.navertv.ui.model.UiModelsConverter;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.NetworkUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.List;

public class MyViewModel extends ViewModel {
    /**
     * Number of history entries requested per fetch, across all history types.
     */
    private final static int WATCH_HISTORY_COUNT = 10;

    /**
     * An ObservableBoolean for data binding, unlike the other state, which is held as LiveData.
     */
    private final ObservableBoolean observableRefreshing = new ObservableBoolean(false);
    private final MutableLiveData<List<WatchHistoryUiModel>> watchHistoryUiModels = new MutableLiveData<>();

    private final MutableLiveData<Profile> observableProfile = new MutableLiveData<>();
    /**
     * Holds the result of the latest balance request; it is null after a failure.
     */
    private final MutableLiveData<CashBalanceResult> cacheBalanceResult = new MutableLiveData<>();

    public void removeWatchHistory(WatchHistoryUiModel watchHistory) {
        MyApiClient.INSTANCE.getApi().deleteWatchHistory(watchHistory.getContentSeq())
                .enqueue(new OnRetrofitCallback<BaseModel<Boolean>>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        // The list is reloaded on failure too, so what is shown matches the server
                        // whether or not the delete went through.
                        fetchWatchHistories();
                        // The current network state decides which message is shown: a generic
                        // delete failure, or a prompt to check the connection.
                        NToast.showLong(NetworkUtils.isNetworkConnected() ? R.string.delete_fail_message : R.string.check_your_network_connection);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<Boolean> response) {
                        // The response body is not inspected; any delivered response triggers the
                        // reload.
                        fetchWatchHistories();
                    }
                });
    }

    private void fetchProfile() {
        ProfileApiClient.INSTANCE.getApi().getProfileResult()
                .enqueue(new RetrofitCallableCallback<ProfileResult>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableProfile.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull ProfileResult response) {
                        // A profile is published only when rtnMsg equals "success" in any letter
                        // case. Any other message is treated like a failed request.
                        if (!StringUtils.equalsIgnoreCase(response.getRtnMsg(), "success")) {
                            observableProfile.setValue(null);
                            return;
                        }

                        observableProfile.setValue(response.toProfile());
                    }
                });
    }

    public void fetchCashBalanceResult() {
        CashApiV2Client.INSTANCE.getApi().getCashBalance()
                .enqueue(new OnRetrofitCallback<BaseModel<CashBalanceResult>>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        cacheBalanceResult.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<CashBalanceResult> response) {
                        cacheBalanceResult.setValue(response.getResult());
                    }
                });
    }


    public void fetchData() {
        observableRefreshing.set(true);
        // Each fetch only enqueues its request, so these calls return before any response and the
        // results arrive in no fixed order.
        fetchWatchHistories();
        fetchProfile();
        fetchCashBalanceResult();
        observableRefreshing.set(false);
    }

    public void fetchWatchHistories() {
        // When logged out, the list is cleared to null without sending a request.
        if (!NLoginManager.isLoggedIn()) {
            watchHistoryUiModels.setValue(null);
            return;
        }

        MyApiClient.INSTANCE.getApi().getWatchHistories(WatchHistoryType.ALL.getParam(), WATCH_HISTORY_COUNT)
                .enqueue(new OnRetrofitCallback<BaseModel<WatchHistoriesResult>>() {

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        watchHistoryUiModels.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<WatchHistoriesResult> response) {
                        // The history entries inside the result are converted to UI models before
                        // publishing.
                        watchHistoryUiModels.setValue(UiModelsConverter.getModels(response.getResult().getWatchHistories()));
                    }
                });
    }

    public MutableLiveData<CashBalanceResult> getCacheBalanceResult() {
        return cacheBalanceResult;
    }

    public MutableLiveData<Profile> getProfile() {
        return observableProfile;
    }

    public ObservableBoolean getRefreshing() {
        return observableRefreshing;
    }

    public MutableLiveData<List<WatchHistoryUiModel>> getWatchHistoryUiModels() {
        return watchHistoryUiModels;
    }
}
