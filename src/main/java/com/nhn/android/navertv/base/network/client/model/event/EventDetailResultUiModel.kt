/*
 * Flattens an EventDetailResult into display-ready values for an event detail screen, using 0, an
 * empty string or false wherever the detail data, the product page or a field is null. Plain
 * fields are read once at construction, while the background color and product list are recomputed
 * on every access.
 */
package com.nhn.android.navertv.base.network.client.model.event

import android.graphics.Color
import com.nhn.android.navertv.base.ui.model.UiModel

class EventDetailResultUiModel(private val eventDetailResult: EventDetailResult) : UiModel {

    private val eventDetailData: EventDetailData? = eventDetailResult.eventDetailData
    private val eventProductResult: EventProductResult? = eventDetailResult.eventProducts
    var randomEventDataUiModel: EventDataUiModel? = null

    val offSet: Int = eventProductResult?.offSet ?: 0
    val count: Int = eventProductResult?.count ?: 0
    val totalCount: Int = eventProductResult?.totalCount ?: 0
    val thumbnailUrl: String = eventDetailData?.thumbnailUrl ?: ""
    val externalLinkTitle: String = eventDetailData?.externalLinkContents ?: ""
    val externalLinkButtonText: String = eventDetailData?.externalLinkClickText ?: ""
    val schemeUrl: String = eventDetailData?.schemeUrl ?: ""
    val externalLinkUrl: String = eventDetailData?.externalLinkUrl ?: ""
    val eventTitle: String = eventDetailResult.eventTitle ?: ""
    /**
     * Only a case-insensitive match of "Y" enables the push alarm, so "y" counts, while null or
     * any other text gives false.
     */
    val isShowPushAlarm: Boolean = eventDetailResult.pushNoticeYn.equals("Y", true)

    val backgroundColor: Int
        get() {
            return try {
                // A null, empty or malformed color string makes parseColor throw, so the
                // background falls back to white instead of crashing.
                Color.parseColor(eventDetailResult.backgroundColor ?: "")
            } catch (e: Exception) {
                Color.WHITE
            }
        }

    val list: List<EventProductDataUiModel>
        get() {
            // Each read maps the product page again into fresh UI models, and a missing page or
            // list gives an empty list.
            return eventProductResult?.productList?.map { eventProductData ->
                eventProductData.toUiModel()
            } ?: emptyList()
        }

    companion object {
        const val CALIBRATE_COLOR_VALUE = 60
        const val EVENT_DEADLINE_DAYS: Int = 3
    }
}
