/*
 * Declares the binding for the product sub-header layout and exposes its media type text view. Its
 * static inflate and bind entry points all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_event_product_sub_header. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated ones are needed only to supply a
 * specific component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class LayoutEventProductSubHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView mediaTypeText;

    protected LayoutEventProductSubHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView mediaTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view is supplied by the concrete subclass, which reads it from slot 1 of the mapped
        // bindings.
        this.mediaTypeText = mediaTypeText;
    }

    @NonNull
    public static LayoutEventProductSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutEventProductSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed through to the inflater: with a parent and false, the parent only
        // supplies layout parameters.
        return (LayoutEventProductSubHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_event_product_sub_header, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutEventProductSubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutEventProductSubHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the inflated view is left detached and gets no parent layout
        // parameters.
        return (LayoutEventProductSubHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_event_product_sub_header, null, false, component);
    }

    public static LayoutEventProductSubHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEventProductSubHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this layout; the layout id is what selects
        // the matching binding class.
        return (LayoutEventProductSubHeaderBinding)bind(component, view, R.layout.layout_event_product_sub_header);
    }
}
