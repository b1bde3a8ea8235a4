/*
 * Draws the footer of an event detail list from an EventDetailResultUiModel, made of a push alarm
 * agreement area and an optional random event banner. Clicks on the alarm button and on the banner
 * thumbnail go to the OnEventDetailProductClickListener passed in. The holder keeps no state
 * beyond its binding.
 */
package com.nhn.android.navertv.base.ui.adapter.holder

import androidx.core.view.isVisible
import com.nhn.android.navertv.base.databinding.LayoutEventProductFooterBinding
import com.nhn.android.navertv.base.listener.OnEventDetailProductClickListener
import com.nhn.android.navertv.base.network.client.model.event.EventDetailResultUiModel
import com.nhn.android.navertv.base.utils.apache.ColorUtils
import com.nhn.android.navertv.base.utils.extensions.isNotNull
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import org.joda.time.DateTime
import org.joda.time.Days

class EventDetailFooterViewHolder(
    private val binding: LayoutEventProductFooterBinding,
    private val onEventDetailClickListener: OnEventDetailProductClickListener,
) : BindViewHolder<EventDetailResultUiModel>(binding) {

    /**
     * Days.daysBetween counts whole days. An end 3 days 20 hours away gives 3 and shows the
     * banner, 4 days gives 4 and hides it, and an end date already past gives zero or less and
     * also shows it.
     */
    private fun shouldShowFinishingSoonBanner(expireDate: DateTime?) =
        expireDate != null && Days.daysBetween(DateTime.now(), expireDate).days <= 3


    override fun bind(model: EventDetailResultUiModel?) {
        // A null model leaves the views as they were, with the listeners from an earlier bind
        // still set.
        if (model == null) return
        binding.baseBottomSizeView.isVisible = model.totalCount > 0
        binding.eventPushAlarmArea.setBackgroundColor(ColorUtils.colorIntOf(ColorUtils.getCalibratedRGB(model.backgroundColor, 60)))
        binding.eventPushAlarmButton.setOnSingleClickListener {
            onEventDetailClickListener.onEventPushAlarmAgreementClick()
        }
        binding.eventPushAlarmGroup.isVisible = model.isShowPushAlarm

        val randomEventDataUiModel = model.randomEventDataUiModel
        binding.randomEventGroup.isVisible = randomEventDataUiModel.isNotNull()
        binding.randomEventThumbnail.setImageURI(randomEventDataUiModel?.thumbnailUrl)
        binding.randomEventFinishingSoon.isVisible = shouldShowFinishingSoonBanner(randomEventDataUiModel?.eventEndDate)
        binding.randomEventThumbnail.setOnSingleClickListener {
            onEventDetailClickListener.onRandomEventBannerClick(randomEventDataUiModel)
        }
    }
}
