package com.nhn.android.navertv.ui.databinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CategoryFilter;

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
        view.getHierarchy().setRoundingParams(
                new RoundingParams().setRoundAsCircle(roundAsCircle));
    }
    
    @BindingAdapter("icon_width")
    public static void setIconWidth(SimpleDraweeView view, float value) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = (int) value;
        view.setLayoutParams(lp);
    }
    
    /**
     * A view is selected only when the type matches that view's own id. Any other view is
     * deselected, including one with an unlisted id. Binding the same type to every order button
     * therefore leaves at most one selected. LOW_PRICE pairs with order_type_price.
     */
    @BindingAdapter("setSelectedCategoryOrderType")
    public static void setSelectedSearchOrderBy(@NonNull View view, @NonNull CategoryFilter.OrderType type) {
        if (type == CategoryFilter.OrderType.NEW && view.getId() == R.id.order_type_new) {
            view.setSelected(true);
        } else if (type == CategoryFilter.OrderType.RELEASE && view.getId() == R.id.order_type_release) {
            view.setSelected(true);
        } else if (type == CategoryFilter.OrderType.SCORE && view.getId() == R.id.order_type_score) {
            view.setSelected(true);
        } else if (type == CategoryFilter.OrderType.SALE && view.getId() == R.id.order_type_sale) {
            view.setSelected(true);
        } else if (type == CategoryFilter.OrderType.LOW_PRICE && view.getId() == R.id.order_type_price) {
            view.setSelected(true);
        } else {
            view.setSelected(false);
        }
    }
}
