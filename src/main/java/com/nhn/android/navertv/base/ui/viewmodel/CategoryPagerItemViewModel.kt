/*
 * Loads one category group for a pager page. fetchCategoryList starts a coroutine in the ViewModel
 * scope, marks the loaded flag, calls the category-group API, and publishes the first group's UI
 * model through observableCategoryGroupDataUiModel for the UI to observe.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.navertv.base.constants.CategoryGroupType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.HomeApiV2Client
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryGroupDataUiModel
import kotlinx.coroutines.launch
import java.util.Locale

class CategoryPagerItemViewModel : ViewModel() {
    val observableCategoryGroupDataUiModel = MutableLiveData<CategoryGroupDataUiModel?>()

    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()
    fun isDataLoadedAtLeastOnce() = observableDataLoadedAtLeastOnce.value ?: false
    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }

    fun fetchCategoryList(mediaType: MediaType, categoryGroupType: CategoryGroupType) {
        // 카테고리 리스트 가져오기, 성공하면 UI 로 ViewMode 값을 전달. UI 는 그 값을 가지고 화면 구성
        viewModelScope.launch {
            // The flag is set before the request, so it turns true even when the fetch later
            // fails.
            setDataLoadedAtLeastOnce()

            // A thrown failure, a null result and a missing first group all publish null, so
            // observers must treat null as the failure case.
            observableCategoryGroupDataUiModel.value = runCatching {
                HomeApiV2Client.api.getCategoryGroups(
                    mediaType.param.lowercase(Locale.getDefault()),
                    CategoryGroupType.getParams(categoryGroupType),
                ).awaitBaseModel().result?.toUiModel()?.firstCategoryGroupDataUiModel
            }.getOrNull()
        }
    }
}
