/*
 * Binds the library series footer layout, which exposes a single FrameLayout, showAllSeriesButton,
 * and declares no bindable variables. Static inflate and bind factories pass
 * R.layout.layout_library_series_footer_item to ViewDataBinding and cast the result to this type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutLibrarySeriesFooterItemBinding extends ViewDataBinding {

    /**
     * The only view reference; it is final and set once by the constructor.
     */
    @NonNull
    public final FrameLayout showAllSeriesButton;

    protected LayoutLibrarySeriesFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout showAllSeriesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showAllSeriesButton = showAllSeriesButton;
    }

    /**
     * Uses the default component; with attachToRoot true the footer is added to root.
     */
    @NonNull
    public static LayoutLibrarySeriesFooterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLibrarySeriesFooterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((LayoutLibrarySeriesFooterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_library_series_footer_item, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and without attaching, for callers that add the view themselves.
     */
    @NonNull
    public static LayoutLibrarySeriesFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutLibrarySeriesFooterItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ((LayoutLibrarySeriesFooterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_library_series_footer_item, null, false, component));
    }

    /**
     * Wraps an already inflated footer view rather than creating a new one.
     */
    public static LayoutLibrarySeriesFooterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLibrarySeriesFooterItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (LayoutLibrarySeriesFooterItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_library_series_footer_item);
    }
}
