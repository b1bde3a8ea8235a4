/*
 * Extends item clicks on event products with callbacks for a random event banner, whose model may
 * be null, an external URL, an app scheme string, and push alarm agreement.
 */
package com.nhn.android.navertv.base.listener

import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel
import com.nhn.android.navertv.base.network.client.model.event.EventProductDataUiModel

interface OnEventDetailProductClickListener : OnItemClickListener<EventProductDataUiModel> {

    fun onRandomEventBannerClick(eventDataUiModel: EventDataUiModel?)

    fun onExternalLinkClicked(url: String)

    fun onSchemeClicked(scheme: String)

    fun onEventPushAlarmAgreementClick()

}
