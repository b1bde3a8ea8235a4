/*
 * Holds the collapse button, icon, loading placeholder and text of the view_collapsed_text layout,
 * together with a boolean collapsed variable the layout reads. Instances come from the inflate and
 * bind overloads, which all resolve through ViewDataBinding with R.layout.view_collapsed_text and
 * fill in the default component when none is given. The subclass implements setCollapsed, which
 * stores the flag and schedules a rebind. getCollapsed returns the stored value, which is false
 * until first set.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewCollapsedTextBinding extends ViewDataBinding {
    @NonNull
    public final View collapsedButton;

    @NonNull
    public final View icon;

    @NonNull
    public final View loadingPlaceHolder;

    @NonNull
    public final TextView text;

    /**
     * Defaults to false; it is written through setCollapsed so that changes reach the views.
     */
    @Bindable
    protected boolean mCollapsed;

    protected ViewCollapsedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View collapsedButton, View icon, View loadingPlaceHolder, TextView text) {
        // The local field count is zero from the subclass, since collapsed is a plain boolean
        // rather than an observed field.
        super(_bindingComponent, _root, _localFieldCount);
        this.collapsedButton = collapsedButton;
        this.icon = icon;
        this.loadingPlaceHolder = loadingPlaceHolder;
        this.text = text;
    }

    public abstract void setCollapsed(boolean collapsed);

    public boolean getCollapsed() {
        return mCollapsed;
    }

    @NonNull
    public static ViewCollapsedTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCollapsedTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated views are added to root; with
        // false, root only supplies layout parameters.
        return ViewDataBinding.<ViewCollapsedTextBinding>inflateInternal(inflater, R.layout.view_collapsed_text, root, attachToRoot, component);
    }

    @NonNull
    public static ViewCollapsedTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewCollapsedTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so nothing is attached and no container layout parameters apply.
        return ViewDataBinding.<ViewCollapsedTextBinding>inflateInternal(inflater, R.layout.view_collapsed_text, null, false, component);
    }

    public static ViewCollapsedTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewCollapsedTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from a view_collapsed_text layout; the result is cast to this type.
        return (ViewCollapsedTextBinding)bind(component, view, R.layout.view_collapsed_text);
    }
}
