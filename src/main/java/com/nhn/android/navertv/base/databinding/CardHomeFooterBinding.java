/*
 * Abstract data binding for the home list footer card, which has only a root view and no child
 * fields. The short overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. Those hand the card_home_footer layout to ViewDataBinding to
 * inflate the view, or to bind an existing one.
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
 * Footer card of the home list (HomeFooterCardViewHolder): only the root.
 */
public abstract class CardHomeFooterBinding extends ViewDataBinding {

    /**
     * Holds no child views; only the root and the local field count reach ViewDataBinding.
     */
    protected CardHomeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CardHomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardHomeFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CardHomeFooterBinding bind(@NonNull View view) {
        // Binds a view already inflated from card_home_footer rather than inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardHomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates card_home_footer under root and returns the binding for the new view.
        return ViewDataBinding.<CardHomeFooterBinding>inflateInternal(inflater, R.layout.card_home_footer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardHomeFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is not attached to any parent, so the caller must add it.
        return ViewDataBinding.<CardHomeFooterBinding>inflateInternal(inflater, R.layout.card_home_footer, null, false, component);
    }

    @Deprecated
    public static CardHomeFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view against card_home_footer, then casts it to this type.
        return (CardHomeFooterBinding)bind(component, view, R.layout.card_home_footer);
    }
}
