/*
 * Binding adapters for tab menu views: one stores the bound Menu as the view's tag so code holding
 * the view can read it back with getTag, and one passes an asset file name on to the animation
 * view.
 */
package com.nhn.android.navertv.ui.databinder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.navertv.constants.Menu;

public class TabMenuBindingAdapter {
    @BindingAdapter("setMenu")
    public static void setMenu(@NonNull View view, Menu menu) {
        view.setTag(menu);
    }

    @BindingAdapter("lottie_asset_file_name")
    public static void setLottieAnimation(@NonNull LottieAnimationView view, String fileName) {
        view.Y(fileName);
    }
}
