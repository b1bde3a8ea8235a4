/*
 * Fetches movie tag bundles and exposes the genre and nation bundles as two LiveData lists of
 * TagUiModel, then lets callers mark one tag as selected. fetchTags runs the request in
 * viewModelScope and picks each bundle by matching its title to the TagBundleType title. It posts
 * an empty list when the request fails or the bundle is absent. selectOnly rebuilds both lists
 * from their current values, so it has an effect only after fetchTags has delivered them.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.TagApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.tag.TagBundleResult
import com.nhn.android.navertv.base.network.client.model.tag.TagBundleType
import com.nhn.android.navertv.base.network.client.model.tag.TagUiModel
import kotlinx.coroutines.launch

class TagListViewModel : ViewModel() {

    private val _observableGenreTags = MutableLiveData<List<TagUiModel>>()
    val observableGenreTags: LiveData<List<TagUiModel>> = _observableGenreTags

    private val _observableCountryTags = MutableLiveData<List<TagUiModel>>()
    val observableCountryTags: LiveData<List<TagUiModel>> = _observableCountryTags

    /**
     * Returns the tags of the first bundle whose title equals the type's title, mapped to UI
     * models; later bundles with the same title are ignored, and a missing bundle or null tags
     * gives an empty list.
     */
    private fun createTagUiModelsBasedOn(
        tagBundleResults: List<TagBundleResult>,
        tagBundleType: TagBundleType
    ) =
        tagBundleResults.find { tagBundleResult ->
            tagBundleResult.title == tagBundleType.title
        }?.tags?.map { tag ->
            tag.toUiModel()
        } ?: listOf()

    // Loads movie tags; a failed request leaves both tag lists empty
    fun fetchTags() {
        viewModelScope.launch {
            // runCatching turns anything thrown by the call or by awaitBaseModel into null, so a
            // failure falls through to the listOf() fallbacks below.
            val baseModel: BaseModel<List<TagBundleResult>>? = runCatching {
                TagApiClient.api.getTags(
                    MediaType.MOVIE,
                    "SVOD",
                    "FULL"
                ).awaitBaseModel()
            }.getOrNull()

            // Both lists are assigned on every run, even on failure, so observers always receive a
            // new value.
            _observableGenreTags.value = baseModel?.result?.let { tagBundleResults ->
                createTagUiModelsBasedOn(
                    tagBundleResults,
                    TagBundleType.GENRE
                )
            } ?: listOf()
            _observableCountryTags.value = baseModel?.result?.let { tagBundleResults ->
                createTagUiModelsBasedOn(
                    tagBundleResults,
                    TagBundleType.NATION
                )
            } ?: listOf()
        }
    }

    /**
     * Example: with genre tags 3 and 7 and country tag 7, selectOnly(7) selects both tag 7 entries
     * and unselects tag 3; an unknown tagSeq clears every selection.
     */
    fun selectOnly(tagSeq: Int) {
        // A list that was never loaded keeps its null value, because map is skipped on null.
        _observableCountryTags.value = _observableCountryTags.value?.map { tagUiModel ->
            tagUiModel.copy().apply {
                selected = tagUiModel.tag.tagSeq == tagSeq
            }
        }
        _observableGenreTags.value = _observableGenreTags.value?.map { tagUiModel ->
            tagUiModel.copy().apply {
                selected = tagUiModel.tag.tagSeq == tagSeq
            }
        }
    }

}
