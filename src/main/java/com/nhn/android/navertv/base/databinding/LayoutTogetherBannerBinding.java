/*
 * Abstract binding for the banner layout, which has no id-tagged views, so it holds nothing beyond
 * the root that ViewDataBinding manages. Its static overloads fill in the default
 * DataBindingComponent and delegate to inflateInternal or bind with layout_together_banner. The
 * runtime chooses the concrete subclass from the inflated layout, so the default and sw600dp
 * variants share this type for callers.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

/**
 * Footer banner of movie categories (HomeFooterBannerView inflates it): only the root.
 */
public abstract class LayoutTogetherBannerBinding extends ViewDataBinding {

    /**
     * There are no view fields, so only the component, root and local observable-field count are
     * passed up.
     */
    protected LayoutTogetherBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutTogetherBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The attach decision is left to inflateInternal, which returns this binding whether or
        // not the view was added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTogetherBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutTogetherBannerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutTogetherBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutTogetherBannerBinding>inflateInternal(inflater, R.layout.layout_together_banner, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutTogetherBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the inflated root gets no layout params from a container until it is
        // added somewhere.
        return ViewDataBinding.<LayoutTogetherBannerBinding>inflateInternal(inflater, R.layout.layout_together_banner, null, false, component);
    }

    @Deprecated
    public static LayoutTogetherBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds for either concrete variant, because both the default and sw600dp classes
        // extend this one.
        return (LayoutTogetherBannerBinding)bind(component, view, R.layout.layout_together_banner);
    }
}
