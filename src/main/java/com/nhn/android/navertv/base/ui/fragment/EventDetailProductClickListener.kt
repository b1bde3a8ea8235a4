/*
 * Passes each list callback on to EventDetailFragment or its activity. Product and banner clicks
 * go back to the fragment's own navigation methods, links use the fragment's activity for the
 * browser, and schemes reach MainActivity only after an NScheme check. The agreement click only
 * starts a sync on the fragment's push alarm view model. The answer comes back later through that
 * view model's LiveData, and the agreement callbacks clear it once the dialog closes.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.net.Uri
import com.nhn.android.navertv.base.listener.OnEventDetailProductClickListener
import com.nhn.android.navertv.base.network.client.model.event.EventDataUiModel
import com.nhn.android.navertv.base.network.client.model.event.EventProductDataUiModel
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeCommander
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.utils.BrowserUtils

/**
 * Clicks on the event detail list: products open their detail screen, the random banner opens
 * its event, links open in the browser and N schemes are handled inside the app.
 */
internal class EventDetailProductClickListener(
    private val fragment: EventDetailFragment
) : OnEventDetailProductClickListener {

    override fun onClick(model: EventProductDataUiModel) {
        fragment.showContents(model.mediaType, model.productKey)
    }

    override fun onRandomEventBannerClick(eventDataUiModel: EventDataUiModel?) {
        // The banner model may be null and is passed on as it is.
        fragment.showEventDetail(eventDataUiModel)
    }

    override fun onExternalLinkClicked(url: String) {
        BrowserUtils.launchBrowserWithEmptyAppId(fragment.activity, url, true)
    }

    override fun onSchemeClicked(scheme: String) {
        // Strings that are not an N scheme are dropped.
        if (!NScheme.isNScheme(scheme)) {
            return
        }
        (fragment.activity as? MainActivity)?.processSchemeOnPostDelayed(
            SchemeCommander.INSTANCE.createScheme(Uri.parse(scheme))
        )
    }

    override fun onEventPushAlarmAgreementClick() {
        // The agreement state arrives in observableAdPushAlarmAgreement, which shows the dialog.
        fragment.setPushAlarmViewModel.syncMobilePushInfo()
    }
}
