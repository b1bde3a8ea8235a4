/*
 * Data binding adapter for the mediaType attribute that passes the bound MediaType straight to
 * HomeFooterBannerView; the parameter is marked non-null, so layouts should bind a value.
 */
package com.nhn.android.navertv.ui.databinder;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.ui.view.HomeFooterBannerView;

public class HomeFooterBannerBindingAdapter {
    
    @BindingAdapter("mediaType")
    public static void setMediaType(@NonNull HomeFooterBannerView view, @NonNull MediaType mediaType) {
        view.setMediaType(mediaType);
    }
    
}
