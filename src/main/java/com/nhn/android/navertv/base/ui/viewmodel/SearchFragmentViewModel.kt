/*
 * Requests search suggestions for a query and publishes them as a UI model in LiveData, alongside
 * a flag telling whether data has loaded before. Each fetchAutoComplete call enqueues its own
 * request over all search sections, and its callback sets observableAutoCompleteUiModel, so
 * observers keep whichever response arrives last.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.nhn.android.navertv.base.constants.SearchType
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.AutoCompleteApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.search.v2.AutoCompleteResult
import com.nhn.android.navertv.base.network.client.model.search.v2.AutoCompleteResultUiModel

class SearchFragmentViewModel : ViewModel() {

    companion object {
        // Suggestions are asked for over all sections, this many at most.
        private const val AUTO_COMPLETE_COUNT = 10
    }

    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()
    /**
     * False until setDataLoadedAtLeastOnce is called; nothing here sets it back.
     */
    val isDataLoadedAtLeastOnce: Boolean
        get() {
            return observableDataLoadedAtLeastOnce.value ?: false
        }

    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }

    /**
     * Null means either that the request failed or that it came back without a result; observers
     * cannot tell these two cases apart.
     */
    val observableAutoCompleteUiModel = MutableLiveData<AutoCompleteResultUiModel?>()
    fun fetchAutoComplete(query: String) {
        AutoCompleteApiClient.api.getAutoComplete(query, SearchType.ALL.param, AUTO_COMPLETE_COUNT).enqueue(object : OnRetrofitCallback<BaseModel<AutoCompleteResult>>() {
            override fun onResponse(baseModel: BaseModel<AutoCompleteResult>) {
                val result = baseModel.result
                if (result == null) {
                    observableAutoCompleteUiModel.setValue(null)
                } else {
                    val autoCompleteResultUiModel = result.toUiModel()
                    // Tags the model with the query it answers, since responses to earlier queries
                    // may arrive after later requests are sent.
                    autoCompleteResultUiModel.searchText = query
                    observableAutoCompleteUiModel.setValue(autoCompleteResultUiModel)
                }
            }

            override fun onFailure(t: Throwable) {
                observableAutoCompleteUiModel.setValue(null)
            }
        })
    }
}
