/*
 * Shows toasts with a custom inflated layout that spans the screen width at the bottom. The static
 * showLong and showShort helpers resolve the message, build an NToast through Builder and call
 * show(). show() posts to AppExecutors.MAIN, and the Toast itself is created only inside that
 * posted task, so inflation and Toast construction run on that executor's thread.
 */
package com.nhn.android.navertv.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.asynctask.AppExecutors;
import com.nhn.android.navertv.base.databinding.ViewNtoastBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class NToast {
    private final CharSequence message;
    private final int duration;

    /**
     * Null until build() runs inside show(); each show() call replaces it with a new Toast.
     */
    @Nullable
    private Toast toast;

    /**
     * Inflates the custom layout from the application context and sets it as the Toast's view, so
     * it replaces the default toast appearance.
     */
    private void build() {
        final Context context = NGlobalApplication.getContext();
        final ViewNtoastBinding binding = ViewNtoastBinding.inflate(LayoutInflater.from(context));
        binding.message.setText(message);
        toast = new Toast(context);
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(duration);
        toast.setView(binding.getRoot());
    }

    public static void showLong(@StringRes final int messageResourceId) {
        show(ResourceUtils.getString(messageResourceId), Toast.LENGTH_LONG);
    }

    public static void showShort(@StringRes final int messageResourceId) {
        show(ResourceUtils.getString(messageResourceId), Toast.LENGTH_SHORT);
    }

    /**
     * Builds a fresh Toast on every call, so calling show() twice creates and shows two separate
     * Toasts with the same message and duration.
     */
    public void show() {
        final NToast self = this;
        AppExecutors.MAIN.execute(() -> {
            self.build();
            if (self.toast == null) {
                NToast.show("", Toast.LENGTH_SHORT);
            } else {
                self.toast.show();
            }
        });
    }
    private NToast(CharSequence message, int duration) {
        this.message = message;
        this.duration = duration;
    }

    private static void show(final CharSequence message,
                             final int duration) {
        new NToast.Builder()
                .setMessage(message)
                .setDuration(duration)
                .build()
                .show();
    }

    public static void showLong(final CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showShort(final CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }



    /**
     * duration defaults to 0, the value of Toast.LENGTH_SHORT, when setDuration is never called;
     * message defaults to null.
     */
    public static class Builder {
        private CharSequence message;
        private int duration;

        public NToast build() {
            return new NToast(message, duration);
        }

        public NToast.Builder setDuration(final int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Resolves the resource id through ResourceUtils when this is called, not when the toast
         * is shown.
         */
        public NToast.Builder setMessage(@StringRes final int messageResourceId) {
            message = ResourceUtils.getString(messageResourceId);
            return this;
        }

        public NToast.Builder setMessage(@NonNull final CharSequence message) {
            this.message = message;
            return this;
        }
    }


}
