/*
 * Loads the data behind a user's My screen and exposes it as LiveData: recent watch histories, the
 * profile and the cash balance. Each fetch runs in a coroutine on viewModelScope, turns any thrown
 * error into a null result, and then sets its LiveData on the main dispatcher. fetchData starts
 * these jobs together and keeps the refreshing flag true until every started job has finished.
 * Separately, a chosen watch-history item is resolved to a ValidationKey, preferring an existing
 * downloaded file over streaming, and deleting an item triggers a fresh watch-history load.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.CashApiV2Client
import com.nhn.android.navertv.base.network.client.MyApiClient
import com.nhn.android.navertv.base.network.client.ProfileApiClient
import com.nhn.android.navertv.base.network.client.model.cash.CashBalanceResult
import com.nhn.android.navertv.base.network.client.model.profile.Profile
import com.nhn.android.navertv.base.network.client.model.profile.ProfileResult
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryType
import com.nhn.android.navertv.base.network.client.model.watchhistories.WatchHistoryUiModel
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.repository.DownloadRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.ui.model.UiModelsConverter
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.extensions.isNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class MyViewModel : ViewModel() {

    companion object {
        private val TAG = MyViewModel::class.java.simpleName

        /**
         * Number of entries asked for on each watch-history load, passed as the count argument of
         * getWatchHistories.
         */
        private const val WATCH_HISTORY_COUNT = 10
    }

    /**
     * Set true at the start of fetchData and false only after all of its jobs have joined; being
     * an ObservableBoolean, it can be read from data binding.
     */
    val refreshing = ObservableBoolean(false)

    private val _watchHistoryUiModels = MutableLiveData<List<WatchHistoryUiModel>>()
    val watchHistoryUiModels: LiveData<List<WatchHistoryUiModel>>
        get() = _watchHistoryUiModels

    private val _observableProfile = MutableLiveData<Profile>()
    val observableProfile: LiveData<Profile>
        get() = _observableProfile

    private val _cashBalanceResult = MutableLiveData<CashBalanceResult>()
    val cashBalanceResult: LiveData<CashBalanceResult>
        get() = _cashBalanceResult

    private val _watchHistoryValidationKey = MutableLiveData<ValidationKey>()
    val watchHistoryValidationKey: LiveData<ValidationKey>
        get() = _watchHistoryValidationKey

    /**
     * Any thrown error leaves result null, so observers receive null instead of keeping the
     * previous balance.
     */
    private fun fetchCashBalanceResult(): Job {
        return viewModelScope.launch {
            val result = try {
                CashApiV2Client.api.getCashBalance().awaitBaseModel().result
            } catch (e: Throwable) {
                null
            }
            withContext(Dispatchers.Main) {
                _cashBalanceResult.value = result
            }
        }
    }

    private fun fetchProfile(): Job {
        return viewModelScope.launch {
            val profileResult = try {
                ProfileApiClient.api.getProfileResult()?.awaitResponse()?.body()
            } catch (e: Throwable) {
                null
            }
            withContext(Dispatchers.Main) {
                // The profile is published only when rtnMsg equals success, ignoring case; a
                // failed call, a null body or any other message all publish null.
                if ("success".equals(profileResult?.rtnMsg, true)) {
                    _observableProfile.value = profileResult?.toProfile()
                } else {
                    _observableProfile.value = null
                }
            }
        }
    }

    fun fetchData() {
        refreshing.set(true)
        // fetchWatchHistories returns null when logged out, so listOfNotNull keeps only the jobs
        // actually started, and joinAll waits for two or three jobs.
        val jobs = listOfNotNull(fetchWatchHistories(), fetchProfile(), fetchCashBalanceResult())
        viewModelScope.launch {
            jobs.joinAll()
            refreshing.set(false)
        }
    }

    /**
     * When logged out, it clears the list at once and starts no job; that assignment uses value,
     * so this method must be called on the main thread.
     */
    fun fetchWatchHistories(): Job? {
        if (!NidLoginManager.isLoggedIn) {
            _watchHistoryUiModels.value = null
            return null
        }

        return viewModelScope.launch {
            val result = try {
                MyApiClient.api.getWatchHistories(WatchHistoryType.ALL.param, WATCH_HISTORY_COUNT).awaitBaseModel().result
            } catch (e: Throwable) {
                null
            }
            withContext(Dispatchers.Main) {
                // After a failed call, result is null, so getModels receives a null list.
                _watchHistoryUiModels.value = UiModelsConverter.getModels(result?.watchHistories)
            }
        }
    }

    /**
     * Looks up the download records for the item's contentsSeq. The first record whose file exists
     * and whose path maps to a StorageType yields FilePlay with that record's purchaseId. If none
     * qualifies, including when the list is empty, Streaming with the item's viewSeq is posted. On
     * failure only a warning is logged and no key is posted.
     */
    fun fetchWatchHistoryValidationKey(watchHistoryUiModel: WatchHistoryUiModel) {
        val contentSeq = watchHistoryUiModel.contentsSeq
        val downloadRepository = RepositoryProvider.INSTANCE.get(DownloadRepository::class.java)
        downloadRepository.getDownloadsWithContentSeq(contentSeq, object : CallableCallback<List<DownloadEntity>> {
            override fun onResponse(response: List<DownloadEntity>) {
                for (downloadEntity in response) {
                    if (FileUtils.isExistFile(downloadEntity.videoPath)) {
                        val storageType = StorageType.of(downloadEntity.videoPath)
                        if (storageType != null) {
                            _watchHistoryValidationKey.value = ValidationKey.FilePlay(downloadEntity.purchaseId, storageType)
                            // Returning here leaves onResponse, so the Streaming fallback below is
                            // skipped.
                            return
                        }
                    }
                }
                _watchHistoryValidationKey.value = ValidationKey.Streaming(watchHistoryUiModel.viewSeq)
            }

            override fun onFailure(t: Throwable) {
                NLogger.w(TAG, "fetchValidationKey", "failed to get downloadEntity with contentSeq($contentSeq). cause: $t", t)
            }
        })
    }

    /**
     * Deletes the item's history on the server; a thrown error leaves result null instead of
     * ending the coroutine.
     */
    fun removeWatchHistory(watchHistoryUiModel: WatchHistoryUiModel) {
        viewModelScope.launch {
            val result = try {
                MyApiClient.api.deleteWatchHistory(watchHistoryUiModel.contentsSeq).awaitBaseModel()
            } catch (e: Throwable) {
                null
            }
            // The reload runs whether or not the delete succeeded.
            fetchWatchHistories()
            withContext(Dispatchers.Main) {
                if (result.isNull) {
                    NetworkUtils.isNetworkConnected()
                }
            }
        }
    }
}
