/*
 * Declares the binding for the favorite filter layout: a root ConstraintLayout, a filter button,
 * and two bindable values. The favorite meta type is shown as the button label, and the click
 * listener serves the button. The setters are abstract so the concrete binding can set dirty bits
 * and rebind, while the getters read the protected fields directly. Static inflate and bind
 * methods resolve to R.layout.layout_favorite_filter, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.FavoriteMetaType;

public abstract class LayoutFavoriteFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout favoriteFilterRootLayer;
    @NonNull
    public final AppCompatTextView filterButton;
    /**
     * Written by the concrete setter; when null, the button shows the label of
     * FavoriteMetaType.ALL instead.
     */
    @Bindable
    protected FavoriteMetaType mFavoriteMetaType;
    /**
     * Not set on the button directly; the concrete binding wraps it in a reusable forwarding
     * listener.
     */
    @Bindable
    protected View.OnClickListener mFilterClickListener;

    protected LayoutFavoriteFilterBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout favoriteFilterRootLayer,
        AppCompatTextView filterButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteFilterRootLayer = favoriteFilterRootLayer;
        this.filterButton = filterButton;
    }

    public abstract void setFilterClickListener(@Nullable View.OnClickListener filterClickListener);
    @Nullable
    public View.OnClickListener getFilterClickListener() {
        // Returns the stored listener, not the wrapper installed on the button.
        return mFilterClickListener;
    }

    public abstract void setFavoriteMetaType(@Nullable FavoriteMetaType favoriteMetaType);
    @Nullable
    public FavoriteMetaType getFavoriteMetaType() {
        return mFavoriteMetaType;
    }

    @NonNull
    public static LayoutFavoriteFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFavoriteFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through, so with a parent and false the view only borrows the
        // parent's layout parameters.
        return (LayoutFavoriteFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_favorite_filter, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutFavoriteFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutFavoriteFilterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated without a parent, so the root view is returned detached.
        return (LayoutFavoriteFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_favorite_filter, null, false, component);
    }

    public static LayoutFavoriteFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFavoriteFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutFavoriteFilterBinding)bind(component, view, R.layout.layout_favorite_filter);
    }
}
