/*
 * Abstract data binding for the empty card, which has only a root view and no child fields. The
 * short inflate and bind overloads supply DataBindingUtil's default component. The component
 * overloads pass the card_empty layout to ViewDataBinding, which does the inflating or binding and
 * returns the layout's binding.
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
 * Card with nothing to show (EmptyCardViewHolder): only the root.
 */
public abstract class CardEmptyBinding extends ViewDataBinding {

    /**
     * No child views to store; only the root and the local field count reach ViewDataBinding.
     */
    protected CardEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CardEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CardEmptyBinding bind(@NonNull View view) {
        // Binds a view already inflated from card_empty.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates card_empty under root and returns the binding for the new view.
        return ViewDataBinding.<CardEmptyBinding>inflateInternal(inflater, R.layout.card_empty, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back unattached, so the caller must add it to a parent.
        return ViewDataBinding.<CardEmptyBinding>inflateInternal(inflater, R.layout.card_empty, null, false, component);
    }

    @Deprecated
    public static CardEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view against card_empty, then casts it to this type.
        return (CardEmptyBinding)bind(component, view, R.layout.card_empty);
    }
}
