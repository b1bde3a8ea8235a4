/*
 * Data binding adapter that passes the more_title attribute string straight to a MoreTitleView's
 * setMoreTitle, with no null check on the string.
 */
package com.nhn.android.navertv.ui.databinder;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.ui.view.MoreTitleView;

public class MoreTitleBindingAdapter {
    
    @BindingAdapter("more_title")
    public static void setMoreTitleText(@NonNull MoreTitleView view, String moreTitle) {
        view.setMoreTitle(moreTitle);
    }
    
}
