/*
 * Sends the push ad alarm dialog's answer back to the detail screen's purchase flow. Each click
 * first writes the ad and night ad alarm values through the fragment's
 * pushAgreePromotionProcessor. It then passes the model's data key to
 * MovieDetailPushPromotionListener.purchaseAgreedKey. The listener and model are set once at
 * construction and never replaced.
 */
package com.nhn.android.navertv.base.ui.fragment;

import com.nhn.android.navertv.base.network.client.model.push.PushAgreePromotionInfoUiModel;
import com.nhn.android.navertv.base.push.PushAdAlarmDialog;
import com.nhn.android.navertv.base.ui.model.PushAgreePromotionKey;

/**
 * Dialog listener. Either button updates the alarm settings first and then continues with the
 * purchase.
 */
class MovieDetailPushAdAlarmDialogListener implements PushAdAlarmDialog.Listener {

    /**
     * Gives both access to the detail fragment's processor and access to the private purchase
     * step.
     */
    final MovieDetailPushPromotionListener listener;
    final PushAgreePromotionInfoUiModel<PushAgreePromotionKey> pushAgreePromotionInfoUiModel;

    MovieDetailPushAdAlarmDialogListener(final MovieDetailPushPromotionListener listener, final PushAgreePromotionInfoUiModel<PushAgreePromotionKey> pushAgreePromotionInfoUiModel) {
        this.listener = listener;
        this.pushAgreePromotionInfoUiModel = pushAgreePromotionInfoUiModel;
    }

    @Override
    public void onNegativeClick() {
        // Declining turns off both the ad alarm and the night ad alarm.
        listener.fragment.pushAgreePromotionProcessor.updateAdAndNightAdAlarm(false, false);
        // The purchase starts right after the update call returns. A data key that is not a
        // ProductUiModel stops here with no purchase.
        MovieDetailPushPromotionListener.purchaseAgreedKey(listener, pushAgreePromotionInfoUiModel.getData());
    }

    @Override
    public void onPositiveClick(boolean isNightAgree) {
        // Accepting turns on the ad alarm. The night alarm follows the user's choice in the
        // dialog.
        listener.fragment.pushAgreePromotionProcessor.updateAdAndNightAdAlarm(true, isNightAgree);
        // Same ending as the negative click, so both buttons lead to the same purchase.
        MovieDetailPushPromotionListener.purchaseAgreedKey(listener, pushAgreePromotionInfoUiModel.getData());
    }

}
