/*
 * Maps the ranking pager's positions to the DAILY and WEEKLY period types and back, and keeps a
 * flag recording that data has loaded at least once.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.nhn.android.navertv.base.constants.MorePeriodType

class TvodRankingListFragmentViewModel : ViewModel() {

    private val observableDataLoadedAtLeastOnce = MutableLiveData<Boolean>()

    val supportMorePeriodTypes = listOf(MorePeriodType.DAILY, MorePeriodType.WEEKLY)

    /**
     * Position must be 0 or 1; any other index throws IndexOutOfBoundsException.
     */
    fun getMorePeriodType(position: Int) = supportMorePeriodTypes[position]

    fun getSelectPageIndex(morePeriodType: MorePeriodType): Int {
        for (i in supportMorePeriodTypes.indices) {
            if (supportMorePeriodTypes[i] == morePeriodType) {
                return i
            }
        }

        // 아무것도 찾지 못했다면 앞의 인덱스로 페이지 이동
        return 0
    }

    /**
     * Returns false until setDataLoadedAtLeastOnce runs; nothing here resets the flag.
     */
    fun isDataLoadedAtLeastOnce() = observableDataLoadedAtLeastOnce.value ?: false

    fun setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.value = true
    }

}
