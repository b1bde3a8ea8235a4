/*
 * Holds typed references to the six views of the home theme product item layout and one bindable
 * input, the accessibility element type. Static factories either inflate that layout or wrap a
 * view that is already inflated. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_home_theme_product_item and casts the result to this
 * type, so callers get back the concrete subclass that fills the view fields and applies the
 * variable. The variable is written only through the abstract setter and read back through the
 * getter.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutHomeThemeProductItemBinding extends ViewDataBinding {

    @NonNull
    public final View adultPosterBadge;

    @NonNull
    public final View captionOrDubbingBadge;

    @NonNull
    public final ConstraintLayout homeProductContainer;

    @NonNull
    public final PosterBadgeView posterBadge;

    @NonNull
    public final SimpleDraweeView posterImage;

    @NonNull
    public final TextView posterTitle;

    /**
     * Written by the subclass setter before it schedules a rebind; the getter returns it
     * unchanged, and it is null until a value is set.
     */
    @Bindable
    protected AccessibilityElementType mAccessibilityElementType;

    /**
     * The view arguments come already located in the inflated hierarchy and are stored once; the
     * fields are final, so a binding stays tied to one view tree.
     */
    protected LayoutHomeThemeProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View adultPosterBadge, View captionOrDubbingBadge, ConstraintLayout homeProductContainer,
        PosterBadgeView posterBadge, SimpleDraweeView posterImage, TextView posterTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adultPosterBadge = adultPosterBadge;
        this.captionOrDubbingBadge = captionOrDubbingBadge;
        this.homeProductContainer = homeProductContainer;
        this.posterBadge = posterBadge;
        this.posterImage = posterImage;
        this.posterTitle = posterTitle;
    }

    public abstract void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType);

    @Nullable
    public AccessibilityElementType getAccessibilityElementType() {
        return mAccessibilityElementType;
    }

    /**
     * Uses the default binding component from DataBindingUtil; pass attachToRoot true only when
     * root is the parent that should receive the new view.
     */
    @NonNull
    public static LayoutHomeThemeProductItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeThemeProductItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((LayoutHomeThemeProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_theme_product_item, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and without attaching, for callers that add the returned root to a
     * container themselves.
     */
    @NonNull
    public static LayoutHomeThemeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeThemeProductItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ((LayoutHomeThemeProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_theme_product_item, null, false, component));
    }

    /**
     * Wraps a view already inflated from this same layout instead of creating a new one, using the
     * default component.
     */
    public static LayoutHomeThemeProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHomeThemeProductItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutHomeThemeProductItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_home_theme_product_item);
    }
}
