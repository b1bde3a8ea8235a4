/*
 * Maps the more_title layout attribute onto a MoreTitleView by handing the text unchecked to
 * setMoreTitle.
 */
package com.nhn.android.navertv.base.ui.databinder;

import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.base.ui.view.MoreTitleView;

import androidx.annotation.NonNull;

public class MoreTitleBindingAdapter {
    @BindingAdapter("more_title")
    public static void setMoreTitleText(@NonNull MoreTitleView moreTitleView, String text) {
        moreTitleView.setMoreTitle(text);
    }
}
