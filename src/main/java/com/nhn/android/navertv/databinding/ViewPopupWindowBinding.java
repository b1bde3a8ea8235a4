/*
 * Exposes popupContainer, the single FrameLayout of view_popup_window, together with static ways
 * to obtain a binding: inflating the layout, with or without a parent, or binding a view that
 * already exists. Each path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_popup_window. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPopupWindowBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout popupContainer;

    /**
     * The subclass supplies popupContainer, taking it from the bindings array it builds from the
     * inflated roots.
     */
    protected ViewPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout popupContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.popupContainer = popupContainer;
    }

    @NonNull
    public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or whether root only
        // lends its layout parameters.
        return (ViewPopupWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_popup_window, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the result stays detached until a caller adds it.
        return (ViewPopupWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_popup_window, null, false, component);
    }

    public static ViewPopupWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built, so the view must come from
        // view_popup_window.
        return (ViewPopupWindowBinding)bind(component, view, R.layout.view_popup_window);
    }
}
