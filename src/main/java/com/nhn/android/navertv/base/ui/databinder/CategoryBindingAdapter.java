/*
 * Data-binding adapters that let layout XML set a Fresco SimpleDraweeView's icon height and width
 * in pixels and choose whether the image is drawn as a circle.
 */
package com.nhn.android.navertv.base.ui.databinder;

import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class CategoryBindingAdapter {
    
    /**
     * The view must already have layout params. The float is truncated by the cast, so 24.7
     * becomes 24.
     */
    @BindingAdapter("icon_height")
    public static void setIconHeight(SimpleDraweeView view, float value) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = (int) value;
        view.setLayoutParams(lp);
    }
    
    @BindingAdapter("roundAsCircle")
    public static void setIconRoundAsCircle(SimpleDraweeView view, boolean roundAsCircle) {
        // A fresh RoundingParams replaces whatever rounding the hierarchy had, so any corner radii
        // or borders set elsewhere are dropped.
        view.getHierarchy().setRoundingParams(
                new RoundingParams().setRoundAsCircle(roundAsCircle));
    }
    
    @BindingAdapter("icon_width")
    public static void setIconWidth(SimpleDraweeView view, float value) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) value;
        // Handing the params back through setLayoutParams requests a new layout; changing the
        // width field alone does not.
        view.setLayoutParams(lp);
    }
}
