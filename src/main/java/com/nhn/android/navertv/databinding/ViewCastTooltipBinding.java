/*
 * Holds typed references to the close button, text view and top image of the view_cast_tooltip
 * layout, and offers the static ways to obtain them. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads wrap a view that is
 * already inflated. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views and passes them
 * to the constructor, so each field is final and set once.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewCastTooltipBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView tooltipCloseButton;

    @NonNull
    public final TextView tooltipTextView;

    @NonNull
    public final AppCompatImageView topAllow;

    protected ViewCastTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView tooltipCloseButton, TextView tooltipTextView,
            AppCompatImageView topAllow) {
        // The base class receives the root view and the local field count, which is zero here
        // because the tooltip layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tooltipCloseButton = tooltipCloseButton;
        this.tooltipTextView = tooltipTextView;
        this.topAllow = topAllow;
    }

    @NonNull
    public static ViewCastTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCastTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.<ViewCastTooltipBinding>inflateInternal(inflater, R.layout.view_cast_tooltip, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCastTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCastTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the returned root is not attached anywhere and gets no layout
        // parameters from a container.
        return ViewDataBinding.<ViewCastTooltipBinding>inflateInternal(inflater, R.layout.view_cast_tooltip, null, false, component);
    }

    public static ViewCastTooltipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCastTooltipBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a view_cast_tooltip layout; the result is cast to this
        // type.
        return (ViewCastTooltipBinding)bind(component, view, R.layout.view_cast_tooltip);
    }
}
