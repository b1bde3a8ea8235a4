/*
 * Shows the push-ad consent popups and, once the user answers, a one-button notice that repeats
 * the choice with today's date. The plain and reward variants each have a short overload that
 * supplies the default title and hands off to the full overload, and the full overload falls back
 * to that same title when the given one is blank. Both full overloads build a non-cancelable
 * ColorfulDialog whose button handlers always run in the same order: notify the optional Listener,
 * send an NClick statistic under a category specific to the variant, then open the notice through
 * showAgreeConfirm.
 */
package com.nhn.android.navertv.push;

import android.annotation.SuppressLint;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.DialogButtonType;
import com.nhn.android.navertv.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.statistics.AceClientManager;
import com.nhn.android.navertv.statistics.ace.NewAction;
import com.nhn.android.navertv.statistics.ace.NewCategory;
import com.nhn.android.navertv.statistics.ace.NewScreen;
import com.nhn.android.navertv.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.ui.dialog.ConfirmDialog;
import com.nhn.android.navertv.utils.DateTimeUtils;
import com.nhn.android.navertv.utils.ResourceUtils;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.TextHighlighter;

import org.joda.time.DateTime;

public class PushAdAlarmDialog {

    /**
     * Private so the class is used only through its static methods.
     */
    private PushAdAlarmDialog() {
    }

    @SuppressLint("InflateParams")
    public static void showAgree(@NonNull FragmentActivity activity, @Nullable Listener listener) {
        // Passes empty strings rather than null for both button labels, unlike the short
        // showAgreeWithReward.
        showAgree(activity, listener,
                ResourceUtils.getString(R.string.ad_alarm_agree_title),
                "", "");
    }

    /**
     * isAgreed picks the agree or disagree message, and each is formatted with the current date
     * from DateTime.now() through DateTimeUtils.formattedYearMonthAndDayUnit. The dialog has only
     * a positive button and cannot be cancelled, so the user has to tap it to dismiss it.
     */
    public static void showAgreeConfirm(@NonNull FragmentActivity activity, boolean isAgreed) {
        String message = activity.getString(isAgreed ? R.string.ad_alarm_agree_message_with_date :
                R.string.ad_alarm_disagree_message_with_date,
                DateTimeUtils.formattedYearMonthAndDayUnit(DateTime.now()));

        new ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .build()
                .show(activity.getSupportFragmentManager(), ConfirmDialog.TAG);
    }

    @SuppressLint("InflateParams")
    public static void showAgreeWithReward(@NonNull FragmentActivity activity, @Nullable Listener listener) {
        // Same hand-off as the short showAgree, but both button labels are passed as null.
        showAgreeWithReward(activity, listener,
                ResourceUtils.getString(R.string.ad_alarm_agree_with_reward_title),
                null, null);
    }

    @SuppressLint("InflateParams")
    public static void showAgree(@NonNull FragmentActivity activity, @Nullable Listener listener,
                                 @Nullable String title,
                                 @Nullable String positiveButtonText,
                                 @Nullable String negativeButtonText) {

        // A null, empty or blank title (as judged by StringUtils.isBlank) falls back to the
        // default agree title, so callers may pass null.
        final String dialogTitle = StringUtils.isBlank(title) ? ResourceUtils.getString(R.string.ad_alarm_agree_title) :
                title;
        new ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setTitle(dialogTitle)
                .setCheckMessage(ResourceUtils.getString(R.string.night_ad_alarm_check_box_desc))
                .setGravity(Gravity.CENTER)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull ColorfulDialog dialog) {
                        // The listener is optional; without one, the statistic and the notice
                        // still run.
                        if (listener != null) {
                            listener.onNegativeClick();
                        }

                        AceClientManager.INSTANCE.sendNClick(NewScreen.POPUP, NewCategory.AD_RECEIVE, NewAction.CANCEL);

                        // A decline is always followed by the disagree notice, whether or not a
                        // listener was given.
                        showAgreeConfirm(activity, false);
                    }

                    @Override
                    public void onPositiveClick(@NonNull ColorfulDialog dialog) {
                        if (listener != null) {
                            // isAgreed carries the checkbox state from isCheckedAgree, not which
                            // button was tapped; the positive tap itself is implied by this
                            // callback.
                            listener.onPositiveClick(dialog.isCheckedAgree());
                        }

                        AceClientManager.INSTANCE.sendNClick(NewScreen.POPUP, NewCategory.AD_RECEIVE, NewAction.OK);

                        // The agree notice is shown even when the checkbox was left unchecked.
                        showAgreeConfirm(activity, true);
                    }
                })
                .build()
                .show(activity.getSupportFragmentManager(), ColorfulDialog.TAG);
    }

    @SuppressLint("InflateParams")
    public static void showAgreeWithReward(@NonNull FragmentActivity activity, @Nullable Listener listener,
                                           @Nullable String title,
                                           @Nullable String positiveButtonText,
                                           @Nullable String negativeButtonText) {

        final String dialogTitle = StringUtils.isBlank(title) ?
                ResourceUtils.getString(R.string.ad_alarm_agree_with_reward_title) : title;

        // TextHighlighter marks the ad_alarm_reward_desc text inside this raw description with the
        // brand color and a coupon drawable, and the result becomes the dialog's description.
        String rawText = ResourceUtils.getString(R.string.ad_alarm_agree_with_reward_desc);
        TextHighlighter highlighter = new TextHighlighter.Builder(activity)
                .setRawText(rawText)
                .addHighlight(new TextHighlighter.Highlight.Builder(R.string.ad_alarm_reward_desc)
                        .setColorResId(R.color.color_brand_text_color)
                        .setDrawableResId(R.drawable.img_coupon)
                        .build())
                .build();

        new ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setTopIconResId(R.drawable.push_top_icon)
                .setTitle(dialogTitle)
                .setCheckMessage(R.string.night_ad_alarm_check_box_desc)
                .setDescription(highlighter.get())
                .setGravity(Gravity.CENTER)
                .setPositiveButtonText(positiveButtonText)
                .setNegativeButtonText(negativeButtonText)
                .setCancelable(false)
                .setOnDialogListener(new OnSimpleDialogListener<ColorfulDialog>() {
                    @Override
                    public void onNegativeClick(@NonNull ColorfulDialog dialog) {
                        if (listener != null) {
                            listener.onNegativeClick();
                        }

                        // Logged under AD_RECEIVE_COUPON_POPUP, so answers to the reward popup are
                        // counted apart from the plain popup's AD_RECEIVE.
                        AceClientManager.INSTANCE.sendNClick(
                                NewScreen.POPUP,
                                NewCategory.AD_RECEIVE_COUPON_POPUP,
                                NewAction.CANCEL);

                        showAgreeConfirm(activity, false);
                    }

                    @Override
                    public void onPositiveClick(@NonNull ColorfulDialog dialog) {
                        if (listener != null) {
                            listener.onPositiveClick(dialog.isCheckedAgree());
                        }

                        AceClientManager.INSTANCE.sendNClick(
                                NewScreen.POPUP,
                                NewCategory.AD_RECEIVE_COUPON_POPUP,
                                NewAction.OK);

                        showAgreeConfirm(activity, true);
                    }
                })
                .build()
                .show(activity.getSupportFragmentManager(), ColorfulDialog.TAG);
    }

    /**
     * Callbacks for both consent popups; each runs before the NClick statistic is sent and before
     * the notice dialog opens.
     */
    public interface Listener {

        /**
         * isAgreed is the checkbox state at the moment of the tap.
         */
        void onPositiveClick(boolean isAgreed);

        void onNegativeClick();
    }
}
