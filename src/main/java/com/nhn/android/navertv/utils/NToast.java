/*
 * Shows a toast built from a custom inflated layout, stretched full width at the bottom of the
 * screen. The static show methods route through Builder to an NToast holding the text and
 * duration. show posts showToast to the main executor, which inflates the view, creates a fresh
 * Toast and shows it.
 */
package com.nhn.android.navertv.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.asynctask.AppExecutors;
import com.nhn.android.navertv.databinding.ViewNtoastBinding;

public class NToast {

    public static class Builder {

        private CharSequence message;
        /**
         * Left at 0 unless set, which equals Toast.LENGTH_SHORT.
         */
        private int duration;

        @NonNull
        public NToast build() {
            return new NToast(message, duration);
        }

        public Builder setDuration(int duration) {

            this.duration = duration;
            return this;
        }

        public Builder setMessage(@StringRes int resId) {

            // The resource is resolved into text right here, not when the toast is shown.
            message = ResourceUtils.getString(resId);
            return this;
        }

        public Builder setMessage(@NonNull CharSequence message) {

            this.message = message;
            return this;
        }
    }

    @NonNull
    private final CharSequence message;

    private final int duration;

    @Nullable
    private Toast toast;

    private void showToast() {

        build();

        if (toast == null) {
            NToast.showShort("");
            return;
        }

        toast.show();
    }

    private void build() {

        Context context = NGlobalApplication.getContext();

        ViewNtoastBinding binding = ViewNtoastBinding.inflate(LayoutInflater.from(context));
        binding.message.setText(message);

        // A new Toast is created each time showToast runs, replacing any earlier one in the field.
        toast = new Toast(context);
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(duration);
        toast.setView(binding.getRoot());
    }

    public static void showLong(@StringRes int resId) {
        NToast.show(ResourceUtils.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showShort(@StringRes int resId) {
        NToast.show(ResourceUtils.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        NToast.show(message, Toast.LENGTH_LONG);
    }

    public static void showShort(CharSequence message) {
        NToast.show(message, Toast.LENGTH_SHORT);
    }

    private static void show(CharSequence message, int duration) {
        new Builder().setMessage(message).setDuration(duration).build().show();
    }

    private NToast(CharSequence message, int duration) {

        this.message = message;
        this.duration = duration;
    }

    /**
     * Inflating the layout and creating the Toast both happen inside showToast, so they too run on
     * the main thread, whatever thread calls this.
     */
    public void show() {

        // Background Thread 에서 호출될 수 있으므로 Toast 는 메인 스레드에서 띄운다.
        AppExecutors.MAIN.execute(this::showToast);
    }
}
