/*
 * Static no-op bodies for three error-listener callbacks. Each takes the listener first, then the
 * callback's own arguments, and returns at once.
 */
package com.nhn.android.navertv.base.utils;

import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;

import androidx.annotation.NonNull;

public final class ErrorListenerDefaults {
    public static void onErrorHandled(final ResponseErrorManager.OnErrorListener listener) {
        // 아무것도 없다
    }

    public static void onRedirectRequested(final ResponseErrorManager.OnErrorListener listener, final String linkUrl) {
        // 아무것도 없다
    }

    public static void onErrorDialogShown(final ResponseErrorManager.OnErrorListener listener, @NonNull final BaseDialogFragment fragment) {
        // 아무것도 없다
    }
}
