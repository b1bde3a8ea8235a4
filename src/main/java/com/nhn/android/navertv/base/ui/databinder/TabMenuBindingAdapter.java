/*
 * Data-binding setters for tab menu views: one loads a Lottie animation by asset file name, the
 * other stores a Menu in a view's tag so code reading the tag can tell which menu the view stands
 * for.
 */
package com.nhn.android.navertv.base.ui.databinder;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.nhn.android.navertv.base.constants.Menu;

import androidx.annotation.NonNull;

public class TabMenuBindingAdapter {

    @BindingAdapter("lottie_asset_file_name")
    public static void setLottieAnimation(@NonNull LottieAnimationView view, String lottieAssetFileName) {
        view.setAnimation(lottieAssetFileName);
    }

    // Tag 에 Menu 정보를 가지도록 함
    @BindingAdapter("setMenu")
    public static void setMenu(@NonNull View view, Menu menu) {
        // Overwrites any tag already set on the view.
        view.setTag(menu);
    }
}
