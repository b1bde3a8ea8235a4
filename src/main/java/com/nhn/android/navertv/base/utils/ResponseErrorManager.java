/*
 * Turns a server ErrorResult into a user-facing reaction: it builds a ConfirmDialog or
 * ColorfulDialog, or decides to finish or redirect, and hands each outcome to the OnErrorListener
 * given at construction. The manager never displays anything itself; dialogs go to onShowDialog,
 * and their button callbacks later call onFinish or onFinishAfterRedirect on that same listener.
 * notifyErrorResult tests its cases in a fixed priority order, so a special response code wins
 * over a redirect URL and a redirect URL wins over a plain message. With a null listener the
 * manager does nothing, which isValid lets callers check first.
 */
package com.nhn.android.navertv.base.utils;

import android.view.Gravity;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.DialogButtonType;
import com.nhn.android.navertv.base.listener.OnDialogListener;
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener;
import com.nhn.android.navertv.base.network.client.model.ErrorResult;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog;
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ResponseErrorManager {

    private static final String TAG = ResponseErrorManager.class.getSimpleName();

    /**
     * Final and captured by the anonymous dialog listeners, so callbacks fired after a button
     * click reach the same listener that received the dialog.
     */
    private final @Nullable
    OnErrorListener onErrorListener;

    /**
     * onShowDialog receives a ready-built dialog to display; onFinish and onFinishAfterRedirect
     * are called either directly from notifyErrorResult or later from a dialog button.
     */
    public interface OnErrorListener {

        void onShowDialog(@NonNull BaseDialogFragment dialog);

        void onFinish();

        void onFinishAfterRedirect(String redirectUrl);
    }

    public ResponseErrorManager(@Nullable OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /**
     * Non-cancelable, so the dialog ends only through a button and the supplied listener decides
     * what follows.
     */
    private ConfirmDialog createConfirmDialog(String message, DialogButtonType dialogButtonType,
                                              @NonNull OnDialogListener<ConfirmDialog> onDialogListener) {
        return new ConfirmDialog.Builder(dialogButtonType)
                .setMessage(message)
                .setCancelable(false)
                .setOnDialogListener(onDialogListener)
                .build();
    }

    /**
     * Uses a fixed layout with a single positive button labelled from go_to_agreement; being
     * non-cancelable, that button is the way out.
     */
    private ColorfulDialog createNaverSeriesOnTermsOfServiceAgreeDialog(
            OnDialogListener<ColorfulDialog> onDialogListener
    ) {
        return new ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                .setContentsView(R.layout.dialog_naver_series_on_terms_of_service_agree)
                .setPositiveButtonText(ResourceUtils.getString(R.string.go_to_agreement))
                .setCancelable(false)
                .setOnDialogListener(onDialogListener)
                .build();
    }

    public boolean isValid() {
        return onErrorListener != null;
    }

    public void notifyErrorResult(ErrorResult errorResult) {
        // Checked before errorResult so a missing listener is logged even when there is nothing to
        // report.
        if (onErrorListener == null) {
            NLogger.w(TAG, "notifyErrorResult", "onErrorListener is null");
            return;
        }

        if (errorResult == null) {
            return;
        }

        final ResponseCode responseCode = errorResult.getResponseCode();
        final String redirectUrl = errorResult.getRedirectUrl();

        // Not final because the age-restriction branch below may replace it with a formatted
        // message.
        String description = responseCode.getDescription();

        NLogger.i(TAG, "notifyErrorResult", "redirectUrl: " + redirectUrl);

        // The three special codes are handled before the redirect check, so they show their dialog
        // even when a redirect URL is present; here redirectUrl is passed on as is, without the
        // blank check used for the generic redirect case.
        if (responseCode == ResponseCode.REAL_NAME_VERIFICATION_REQUIRED) {
            ConfirmDialog dialog = createConfirmDialog(
                    ResourceUtils.getString(R.string.need_confirm_real_name_check_your_real_name),
                    DialogButtonType.NEGATIVE_AND_POSITIVE,
                    new OnSimpleDialogListener<ConfirmDialog>() {
                        @Override
                        public void onNegativeClick(@NonNull ConfirmDialog dialogFragment) {
                            onErrorListener.onFinish();
                        }

                        @Override
                        public void onPositiveClick(@NonNull ConfirmDialog dialogFragment) {
                            onErrorListener.onFinishAfterRedirect(redirectUrl);
                        }
                    }
            );

            onErrorListener.onShowDialog(dialog);

        } else if (responseCode == ResponseCode.REQUIRED_NAVER_SERIES_ON_TERMS_OF_USE_AGREEMENT) {
            ColorfulDialog dialog = createNaverSeriesOnTermsOfServiceAgreeDialog(
                    new OnSimpleDialogListener<ColorfulDialog>() {
                        @Override
                        public void onPositiveClick(@NonNull ColorfulDialog dialogFragment) {
                            onErrorListener.onFinishAfterRedirect(redirectUrl);
                        }
                    }
            );

            onErrorListener.onShowDialog(dialog);

        } else if (responseCode == ResponseCode.ALREADY_SUBSCRIBE) {

            // No listener is set on this dialog, so pressing its button triggers neither onFinish
            // nor a redirect.
            ColorfulDialog dialog = new ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                    .setMessage(R.string.has_already_voucher)
                    .setGravity(Gravity.CENTER).build();

            onErrorListener.onShowDialog(dialog);

        } else if (StringUtils.isNotBlank(redirectUrl)) {
            // 리다이렉션이 필요한 경우
            onErrorListener.onFinishAfterRedirect(redirectUrl);

        } else if (StringUtils.isBlank(description)) {
            // 보여줄 에러 메시지가 없으면 그냥 종료.
            onErrorListener.onFinish();

        } else {
            // 연령 제한 문구는 나이를 포함해서 만든다.
            if (responseCode == ResponseCode.AGE_WHEN_CONTENT_IS_NOT_AVAILABLE) {
                // Reached only when there is no redirect URL and the description is not blank.
                // With ageOver 19 the message becomes age_over_alert_format filled with 19; an
                // ageOver of 0 or less keeps the server description.
                int ageOver = errorResult.getAgeOver();
                if (ageOver > 0) {
                    description = ResourceUtils.getString(R.string.age_over_alert_format, ageOver);
                }
            }

            // 클릭하면 종료하도록 한다.
            ConfirmDialog dialog = createConfirmDialog(
                    description,
                    DialogButtonType.POSITIVE,
                    new OnSimpleDialogListener<ConfirmDialog>() {
                        @Override
                        public void onPositiveClick(@NonNull ConfirmDialog dialogFragment) {
                            // Confirming the message ends the flow through onFinish.
                            onErrorListener.onFinish();
                        }
                    }
            );

            onErrorListener.onShowDialog(dialog);
        }
    }
}
