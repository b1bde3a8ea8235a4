/*
 * Declares the data-binding type for the player loading layout and exposes its progress bar and
 * text label as fields set once in the constructor. Every inflate overload ends in inflateInternal
 * with R.layout.view_player_loading, the ones without a component passing DataBindingUtil's
 * default component. bind wraps a view already inflated from that layout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

abstract public class ViewPlayerLoadingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar loadingProgressBar;
    @NonNull
    public final android.widget.TextView loadingText;


    /**
     * The concrete binding passes in the two views it mapped, in the order progress bar then text.
     */
    protected ViewPlayerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar loadingProgressBar
        , android.widget.TextView loadingText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingProgressBar = loadingProgressBar;
        this.loadingText = loadingText;


    }

    @NonNull
    public static ViewPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ViewPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ViewPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the inflated view to root; with root null no parent
        // layout params apply.
        return ViewDataBinding.<ViewPlayerLoadingBinding>inflateInternal(inflater, R.layout.view_player_loading, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ViewPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return ViewDataBinding.<ViewPlayerLoadingBinding>inflateInternal(inflater, R.layout.view_player_loading, null, false, component);
    }

    @Deprecated
    public static ViewPlayerLoadingBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // The cast assumes the view was inflated from view_player_loading.
        return (ViewPlayerLoadingBinding) bind(component, view, R.layout.view_player_loading);
    }

    public static ViewPlayerLoadingBinding bind(@NonNull View view) {
        // Uses the default component, as the plain inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
