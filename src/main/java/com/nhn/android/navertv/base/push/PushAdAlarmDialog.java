/*
 * Shows the dialogs of the ad-notification consent flow. showAgree and showAgreeWithReward ask for
 * consent in a non-cancelable two-button dialog; either button calls the caller's Listener, sends
 * a click statistic, and then opens showAgreeConfirm, which reports the choice together with
 * today's date and hands its own button events to the last-confirm listener the caller passed in.
 * showAlreadyAgreement and showOSAlarmTurnOff are standalone notices. Every dialog is shown as a
 * fragment on the activity's support fragment manager.
 */
package com.nhn.android.navertv.base.push;

import android.annotation.SuppressLint;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.listener.OnDialogListener;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.statistics.AceClientManager;
import com.nhn.android.navertv.base.statistics.ace.NewAction;
import com.nhn.android.navertv.base.statistics.ace.NewCategory;
import com.nhn.android.navertv.base.statistics.ace.NewScreen;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.base.utils.DateTimeUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.TextHighlighter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * Static helpers only; the private constructor blocks instantiation.
 */
public class PushAdAlarmDialog {

    private PushAdAlarmDialog() {
    }

    @SuppressLint("InflateParams")
    public static void showAgree(@NonNull final FragmentActivity activity, @Nullable final Listener listener, @Nullable String title,
                                 @Nullable String positiveBtnText, @Nullable String negativeBtnText,
                                 @Nullable OnDialogListener<ConfirmDialog> lastConfirmDialogListener) {
        // A null or blank title falls back to the default consent title string, so callers may
        // pass null to get the standard wording.
        String confirmTitle = StringUtils.isBlank(title)
                ? ResourceUtils.getString(R.string.ad_alarm_agree_title)
                : title;
        // Not cancelable, so the flow only continues through one of the two buttons; the button
        // texts are passed to the builder as given, even when null.
        new ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setTitle(confirmTitle)
                .setCheckMessage(ResourceUtils.getString(R.string.night_ad_alarm_check_box_desc))
                .setGravity(Gravity.CENTER)
                .setPositiveButtonText(positiveBtnText)
                .setNegativeButtonText(negativeBtnText)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull ColorfulDialog dialogFragment) {
                        // The caller's listener runs first, before the statistic is sent and
                        // before the follow-up confirmation is opened.
                        if (listener != null) {
                            listener.onNegativeClick();
                        }

                        AceClientManager.INSTANCE.sendNClick(NewScreen.POPUP, NewCategory.AD_RECEIVE, NewAction.CANCEL);
                        // Declining still leads to a confirmation, with isAgree false, so the user
                        // sees the outcome along with the date in both branches.
                        showAgreeConfirm(activity, false, lastConfirmDialogListener);
                    }

                    @Override
                    public void onPositiveClick(@NonNull ColorfulDialog dialogFragment) {
                        if (listener != null) {
                            // isCheckedAgree reports the state of the check box whose text was set
                            // by setCheckMessage; only the positive button forwards it.
                            listener.onPositiveClick(dialogFragment.isCheckedAgree());
                        }

                        AceClientManager.INSTANCE.sendNClick(NewScreen.POPUP, NewCategory.AD_RECEIVE, NewAction.OK);
                        showAgreeConfirm(activity, true, lastConfirmDialogListener);
                    }
                })
                .build()
                .show(activity.getSupportFragmentManager(), ColorfulDialog.TAG);
    }

    /**
     * Picks the agree or disagree message by isAgree and fills its format argument with today's
     * date from DateTimeUtils; for example isAgree true yields ad_alarm_agree_message_with_date
     * with the current date inserted. The single positive button's events go to
     * confirmDialogListener, which may be null.
     */
    public static void showAgreeConfirm(@NonNull final FragmentActivity activity, final boolean isAgree,
                                        @Nullable OnDialogListener<ConfirmDialog> confirmDialogListener) {
        String today = DateTimeUtils.formattedYearMonthAndDayUnit(DateTime.now());
        String desc = activity.getString(isAgree
                        ? R.string.ad_alarm_agree_message_with_date
                        : R.string.ad_alarm_disagree_message_with_date,
                today);
        // Shown under ConfirmDialog.TAG, the same tag the other confirm notices in this class use.
        new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setTitle(R.string.app_name)
                .setMessage(desc)
                .setCancelable(false)
                .setOnDialogListener(confirmDialogListener)
                .build()
                .show(activity.getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @SuppressLint("InflateParams")
    public static void showAgreeWithReward(@NonNull final FragmentActivity activity, @Nullable final Listener listener, @Nullable String title,
            @Nullable String positiveBtnText, @Nullable String negativeBtnText,
            @Nullable OnDialogListener<ConfirmDialog> lastConfirmDialogListener) {
        String confirmTitle = StringUtils.isBlank(title)
                ? ResourceUtils.getString(R.string.ad_alarm_agree_with_reward_title)
                : title;

        String desc = ResourceUtils.getString(R.string.ad_alarm_agree_with_reward_desc);
        // Builds the description by highlighting, inside ad_alarm_agree_with_reward_desc, the text
        // of ad_alarm_reward_desc with the brand text colour and a coupon drawable.
        TextHighlighter textHighlighter = new TextHighlighter.Builder(activity)
                           .setRawText(desc)
                           .addHighlight(new TextHighlighter.Highlight.Builder(R.string.ad_alarm_reward_desc)
                           .setColorResId(R.color.color_brand_text_color)
                           .setDrawableResId(R.drawable.img_coupon).build()).build();
        // Same flow as showAgree, with a top icon and the highlighted description added; click
        // statistics use the AD_RECEIVE_COUPON_POPUP category instead of AD_RECEIVE.
        new ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setTopIconResId(R.drawable.push_top_icon)
                .setTitle(confirmTitle)
                .setCheckMessage(R.string.night_ad_alarm_check_box_desc)
                .setDescription(textHighlighter.get())
                .setGravity(Gravity.CENTER)
                .setPositiveButtonText(positiveBtnText)
                .setNegativeButtonText(negativeBtnText)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull ColorfulDialog dialogFragment) {
                        if (listener != null) {
                            listener.onNegativeClick();
                        }

                        AceClientManager.INSTANCE.sendNClick(NewScreen.POPUP, NewCategory.AD_RECEIVE_COUPON_POPUP, NewAction.CANCEL);
                        showAgreeConfirm(activity, false, lastConfirmDialogListener);
                    }

                    @Override
                    public void onPositiveClick(@NonNull ColorfulDialog dialogFragment) {
                        if (listener != null) {
                            // As in showAgree, the check box state goes to the listener before the
                            // confirmation with isAgree true is opened.
                            listener.onPositiveClick(dialogFragment.isCheckedAgree());
                        }

                        AceClientManager.INSTANCE.sendNClick(NewScreen.POPUP, NewCategory.AD_RECEIVE_COUPON_POPUP, NewAction.OK);
                        showAgreeConfirm(activity, true, lastConfirmDialogListener);
                    }
                })
                .build()
                .show(activity.getSupportFragmentManager(), ColorfulDialog.TAG);
    }

    /**
     * Single-button notice showing the ad_alarm_already_agreement_message text; the listener is
     * required here, unlike the other methods.
     */
    public static void showAlreadyAgreement(@NonNull final FragmentActivity activity,
            @NonNull OnDialogListener<ConfirmDialog> confirmDialogOnDialogListener) {
        new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setTitle(R.string.app_name)
                .setMessage(R.string.ad_alarm_already_agreement_message)
                .setCancelable(false)
                .setOnDialogListener(confirmDialogOnDialogListener)
                .build()
                .show(activity.getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    /**
     * Two-button notice with the os_alarm_turn_off message; what each button does is left entirely
     * to confirmDialogOnDialogListener, and with a null listener the buttons carry no action from
     * this class.
     */
    public static void showOSAlarmTurnOff(@NonNull final FragmentActivity activity,
                                          @Nullable OnDialogListener<ConfirmDialog> confirmDialogOnDialogListener) {
        new ConfirmDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setTitle(R.string.app_name)
                .setMessage(R.string.os_alarm_turn_off)
                .setCancelable(false)
                .setOnDialogListener(confirmDialogOnDialogListener)
                .build()
                .show(activity.getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    /**
     * Callback for the two consent dialogs; onPositiveClick receives the check box state at the
     * moment of the click, while onNegativeClick receives nothing.
     */
    public interface Listener {
        void onNegativeClick();
        void onPositiveClick(boolean isChecked);
    }
}
