/*
 * Static factories that create or attach a binding for the dialog_purchase_loading layout, which
 * has no bound variables or views with ids, so the class exposes no view fields. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin. That twin
 * leaves the work to ViewDataBinding's inflateInternal or bind and casts the result.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class DialogPurchaseLoadingBinding extends ViewDataBinding {


    /**
     * Takes no view parameters; the local field count goes straight to the superclass.
     */
    protected DialogPurchaseLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogPurchaseLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPurchaseLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<DialogPurchaseLoadingBinding>inflateInternal(inflater, R.layout.dialog_purchase_loading, null, false, component);
    }

    
    public static DialogPurchaseLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPurchaseLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the view is expected to come from
        // dialog_purchase_loading.
        return (DialogPurchaseLoadingBinding)bind(component, view, R.layout.dialog_purchase_loading);
    }

    
    @NonNull
    public static DialogPurchaseLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPurchaseLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogPurchaseLoadingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_purchase_loading, root, attachToRoot, component);
    }

}
