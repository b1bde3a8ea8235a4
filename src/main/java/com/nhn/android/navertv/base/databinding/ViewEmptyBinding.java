/*
 * Declares the data-binding holder for the empty-state layout and exposes its button, image and
 * message views. The bind and inflate overloads that take no component use DataBindingUtil's
 * default component and delegate to the overloads that take one. Those overloads call the
 * ViewDataBinding helpers with R.layout.view_empty and cast the result to this type.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class ViewEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyButton;
    @NonNull
    public final AppCompatImageView emptyImage;
    @NonNull
    public final TextView emptyMessage;

    /**
     * The views arrive already found and are stored once in final fields. _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyButton, AppCompatImageView emptyImage, TextView emptyMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyButton = emptyButton;
        this.emptyImage = emptyImage;
        this.emptyMessage = emptyMessage;
    }

    public static ViewEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that already exists instead of inflating a new one, using the same layout
        // ID as the inflate overloads.
        return (ViewEmptyBinding)bind(component, view, R.layout.view_empty);
    }
    @Deprecated
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewEmptyBinding)inflateInternal(inflater, R.layout.view_empty, root, attachToRoot, component);
    }


    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is detached. The caller must add getRoot()
        // to a container.
        return (ViewEmptyBinding)inflateInternal(inflater, R.layout.view_empty, (ViewGroup)null, false, component);
    }
}
