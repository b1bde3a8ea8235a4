/*
 * Backs a category product screen that is split into sub-category pages. fetchSubCategoryList
 * fetches the expanded sub-category list and publishes it through a read-only LiveData. The UI can
 * then pass such a list to createFragments, which turns it into request parameters and makes one
 * pager fragment per parameter set. A one-way flag records that fragments were built at least
 * once.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.navertv.base.constants.CategoryProductType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.HomeApiV2Client
import com.nhn.android.navertv.base.network.client.model.category.CategoryProductManager
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryDataUiModel
import com.nhn.android.navertv.base.network.client.model.category.product.CategoryProductRequestParams
import com.nhn.android.navertv.base.ui.fragment.CategoryProductPagerItemFragment
import kotlinx.coroutines.launch
import java.util.Locale

class CategoryProductFragmentViewModel : ViewModel() {
    private val _observableSubCategoryDataUiModels = MutableLiveData<List<CategoryDataUiModel>>()
    /**
     * Exposed as read-only LiveData so that only this ViewModel writes the list.
     */
    val observableSubCategoryDataUiModels: LiveData<List<CategoryDataUiModel>> = _observableSubCategoryDataUiModels

    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()
    fun isDataLoadedAtLeastOnce() = observableDataLoadedAtLeastOnce.value ?: false
    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }

    fun createFragments(
        mediaType: MediaType,
        parentCategoryProductType: CategoryProductType,
        categoryProductRequestParams: CategoryProductRequestParams?,
        categoryDataUiModels: List<CategoryDataUiModel>,
        showTotalCount: Boolean = true,
    ): List<CategoryProductPagerItemFragment> {
        // Here, building the fragments counts as the load, not the network fetch.
        setDataLoadedAtLeastOnce()
        // Only the order type is taken from the incoming params, and a null params object passes a
        // null order type on to CategoryProductManager.
        return CategoryProductManager.createRequestParams(
            mediaType,
            parentCategoryProductType,
            categoryProductRequestParams?.orderType,
            categoryDataUiModels = categoryDataUiModels,
        ).map {
            CategoryProductPagerItemFragment.newInstance(it, showTotalCount)
        }
    }

    fun fetchSubCategoryList(mediaType: MediaType, subCategoryType: String) {
        // 카테고리 리스트 가져오기, 성공하면 UI 로 ViewMode 값을 전달. UI 는 그 값을 가지고 화면 구성
        viewModelScope.launch {
            // Failures and null results publish an empty list instead of null, so this fetch never
            // posts null to observers.
            _observableSubCategoryDataUiModels.value = runCatching {
                HomeApiV2Client.api.getSubCategoryGroups(
                    mediaType.param.lowercase(Locale.getDefault()),
                    subCategoryType,
                ).awaitBaseModel().result?.toUiModel()
                    ?.firstCategoryGroupDataUiModel?.categoryDataUiModelsByExpanded
            }.getOrNull() ?: emptyList()
        }
    }
}
