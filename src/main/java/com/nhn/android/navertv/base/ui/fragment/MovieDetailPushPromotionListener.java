/*
 * Turns the result of the fragment's push-agreement check into a purchase of the model's data key.
 * When no dialog is needed, the key is bought at once. Otherwise a PushAdAlarmDialog is shown with
 * a MovieDetailPushAdAlarmDialogListener bound to the same model. That listener calls back through
 * the static purchaseAgreedKey after it updates the alarms. Only keys that are ProductUiModel
 * instances reach MovieDetailFragment.purchase.
 */
package com.nhn.android.navertv.base.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.network.client.model.push.PushAgreePromotionInfoUiModel;
import com.nhn.android.navertv.base.push.PushAdAlarmDialog;
import com.nhn.android.navertv.base.ui.model.ProductUiModel;
import com.nhn.android.navertv.base.ui.model.PushAgreePromotionKey;
import com.nhn.android.navertv.base.utils.ActivityUtils;
import com.nhn.android.navertv.base.utils.PushAgreePromotionProcessor;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;

/**
 * Receives the push-agreement check result for the detail screen. Every path ends in a purchase
 * unless the dialog cannot be shown.
 */
class MovieDetailPushPromotionListener implements PushAgreePromotionProcessor.Listener<PushAgreePromotionKey> {

    /**
     * Shared with MovieDetailPushAdAlarmDialogListener, which reads the fragment's
     * pushAgreePromotionProcessor through this field.
     */
    final MovieDetailFragment fragment;

    MovieDetailPushPromotionListener(final MovieDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Lets the dialog listener reach the private purchase step.
     */
    static void purchaseAgreedKey(MovieDetailPushPromotionListener listener, PushAgreePromotionKey data) {
        // Static and package-visible so the dialog listener, a separate class, can run the private
        // purchase step.
        listener.purchasePushAgreePromotionKey(data);
    }

    private PushAdAlarmDialog.Listener createPushAdAlarmDialogListener(@NonNull PushAgreePromotionInfoUiModel<PushAgreePromotionKey> pushAgreePromotionInfoUiModel) {
        // A new listener is made for each dialog shown, so the key it buys is always that dialog's
        // own model data.
        return new MovieDetailPushAdAlarmDialogListener(this, pushAgreePromotionInfoUiModel);
    }

    private void purchasePushAgreePromotionKey(PushAgreePromotionKey pushAgreePromotionKey) {
        // Only ProductUiModel keys lead to a purchase. Other keys, and null, are ignored.
        if (pushAgreePromotionKey instanceof ProductUiModel) {
            fragment.purchase((ProductUiModel) pushAgreePromotionKey);
        }
    }

    @Override
    public void onPushAgreePromotionCheckCompleted(@NonNull PushAgreePromotionInfoUiModel<PushAgreePromotionKey> pushAgreePromotionInfoUiModel) {
        // No dialog is needed in this case, so the purchase goes ahead directly.
        purchasePushAgreePromotionKey(pushAgreePromotionInfoUiModel.getData());
    }

    @Override
    public void onShowPushAdAlarmDialog(boolean rewardReceived, @NonNull PushAgreePromotionInfoUiModel<PushAgreePromotionKey> pushAgreePromotionInfoUiModel) {
        // Both labels are assigned in each branch below before any dialog call reads them.
        String positiveButtonText;
        String negativeButtonText;
        // Read once and reused for both dialog variants. It can be null when the fragment is
        // detached, and the validity check below handles that case.
        FragmentActivity activity = fragment.getActivity();
        // Without a valid activity, neither the dialog nor the purchase happens.
        if (ActivityUtils.isNotValid(activity)) {
            return;
        }

        // Contents with this flag get dedicated button labels from resources. All other contents
        // pass empty strings.
        if (pushAgreePromotionInfoUiModel.isTowerOfGodContents()) {
            // Looked up only for the flagged contents, so other contents never load these strings.
            positiveButtonText = ResourceUtils.getString(R.string.push_promotion_dialog_only_tower_of_god_positive_button_text);
            negativeButtonText = ResourceUtils.getString(R.string.push_promotion_dialog_only_tower_of_god_negative_button_text);
        } else {
            positiveButtonText = "";
            negativeButtonText = "";
        }

        // The reward variant of the dialog is shown only when no reward has been received yet.
        if (rewardReceived) {
            // Both variants get the same listener, title and labels. The last argument is always
            // null here.
            PushAdAlarmDialog.showAgree(activity, createPushAdAlarmDialogListener(pushAgreePromotionInfoUiModel),
                    pushAgreePromotionInfoUiModel.getTitle(), positiveButtonText, negativeButtonText, null);
        } else {
            PushAdAlarmDialog.showAgreeWithReward(activity, createPushAdAlarmDialogListener(pushAgreePromotionInfoUiModel),
                    pushAgreePromotionInfoUiModel.getTitle(), positiveButtonText, negativeButtonText, null);
        }
    }
}
