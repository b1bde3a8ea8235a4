/*
 * Binds the mediaType layout attribute onto a HomeFooterBannerView, passing the value straight to
 * setMediaType with no conversion or null check.
 */
package com.nhn.android.navertv.base.ui.databinder;

import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.view.HomeFooterBannerView;

import androidx.annotation.NonNull;

public class HomeFooterBannerBindingAdapter {
    @BindingAdapter("mediaType")
    public static void setMediaType(@NonNull HomeFooterBannerView homeFooterBannerView, @NonNull MediaType mediaType) {
        homeFooterBannerView.setMediaType(mediaType);
    }
}
