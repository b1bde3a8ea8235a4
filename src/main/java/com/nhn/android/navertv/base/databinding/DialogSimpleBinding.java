/*
 * Exposes the views of the simple dialog layout, plus static factories that inflate dialog_simple
 * or bind an existing tree. The short overloads add the default component before delegating. The
 * buttons come as two sets: type1PositiveButton on its own, and the type2 negative and positive
 * pair next to a separate type2Group field.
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
 * Simple dialog (SimpleDialog): title, message, and one or two buttons.
 */
public abstract class DialogSimpleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView type1PositiveButton;
    @NonNull
    public final androidx.constraintlayout.widget.Group type2Group;
    @NonNull
    public final android.widget.TextView type2NegativeButton;
    @NonNull
    public final android.widget.TextView type2PositiveButton;

    /**
     * Stores the views handed over by the subclass in parameter order. Five of the six are
     * TextViews, so a swapped argument still compiles and would silently mix up message, title and
     * buttons.
     */
    protected DialogSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView message
        , android.widget.TextView titleText
        , android.widget.TextView type1PositiveButton
        , androidx.constraintlayout.widget.Group type2Group
        , android.widget.TextView type2NegativeButton
        , android.widget.TextView type2PositiveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.titleText = titleText;
        this.type1PositiveButton = type1PositiveButton;
        this.type2Group = type2Group;
        this.type2NegativeButton = type2NegativeButton;
        this.type2PositiveButton = type2PositiveButton;
    }

    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. root and attachToRoot keep their LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, which leaves placing the root view to
        // the caller.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DialogSimpleBinding bind(@NonNull View view) {
        // Returns a binding for a view tree already inflated from dialog_simple.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogSimpleBinding>inflateInternal(inflater, R.layout.dialog_simple, null, false, component);
    }

    @Deprecated
    public static DialogSimpleBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, because ViewDataBinding.bind returns the general binding type for
        // R.layout.dialog_simple.
        return (DialogSimpleBinding)bind(component, view, R.layout.dialog_simple);
    }
}
