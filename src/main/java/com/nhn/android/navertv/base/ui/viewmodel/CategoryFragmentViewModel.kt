/*
 * Keeps a one-way loaded flag and builds one pager fragment per category group, using the movie
 * group list for MOVIE and the broadcast group list for every other media type.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.navertv.base.constants.CategoryGroupType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.ui.fragment.CategoryPagerItemFragment

class CategoryFragmentViewModel : ViewModel() {
    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()
    /**
     * Reads false until setDataLoadedAtLeastOnce runs, because the LiveData starts with no value,
     * and nothing sets it back to false.
     */
    fun isDataLoadedAtLeastOnce() = observableDataLoadedAtLeastOnce.value ?: false
    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }

    fun createPagerItemFragmentList(
        mediaType: MediaType,
    ): List<CategoryPagerItemFragment> = (if (mediaType == MediaType.MOVIE) CategoryGroupType.MOVIE_CATEGORY_GROUP else CategoryGroupType.BROADCAST_CATEGORY_GROUP).map {
        CategoryPagerItemFragment.newInstance(mediaType, it)
    }
}
