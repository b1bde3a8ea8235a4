/*
 * Turns an event list page into UI models and keeps only those that report themselves valid. It
 * then offers views of that filtered list for the home banner area and for picking an alternative
 * event. Filtering happens once at construction, so later calls all read the same fixed list.
 */
package com.nhn.android.navertv.base.network.client.model.event

import com.nhn.android.navertv.base.ui.model.UiModel

class EventListResultUiModel(eventListResult: EventListResult) : UiModel {

    val validatedEventDataUiModelList: List<EventDataUiModel>
    private val eventDataUiModelList: List<EventDataUiModel> = eventListResult.events?.map {
        it.toUiModel()
    } ?: emptyList()

    /**
     * This block must stay below eventDataUiModelList's initializer, because Kotlin runs
     * initializers in declaration order and the list would not yet be set here.
     */
    init {
        validatedEventDataUiModelList = eventDataUiModelList.filter {
            it.isValidEvent
        }
    }

    // first validated event whose number differs from the given one
    fun getOtherValidatedEventDataUiModel(eventNo: Int): EventDataUiModel? {
        return validatedEventDataUiModelList.firstOrNull { it.eventNo != eventNo }
    }

    fun getHomeDisplayedEventDataUiModelLists(): List<EventDataUiModel> {
        // With 7 valid events the result is the first 5 plus one footer item, 6 in all. With 5 or
        // fewer, all are returned and no footer is added.
        return if (validatedEventDataUiModelList.size <= DISPLAYED_EVENT_BANNER_LIST_MAX_SIZE) {
            validatedEventDataUiModelList.take(DISPLAYED_EVENT_BANNER_LIST_MAX_SIZE)
        } else {
            validatedEventDataUiModelList.take(DISPLAYED_EVENT_BANNER_LIST_MAX_SIZE) + EventDataUiModel.createFooterUiModel()
        }
    }

    /**
     * True exactly when getHomeDisplayedEventDataUiModelLists appends the footer.
     */
    val exceedDisplayedMaxEventBannerSize: Boolean
        get() {
            return validatedEventDataUiModelList.size > DISPLAYED_EVENT_BANNER_LIST_MAX_SIZE
        }

    companion object {
        private const val DISPLAYED_EVENT_BANNER_LIST_MAX_SIZE: Int = 5
    }
}
