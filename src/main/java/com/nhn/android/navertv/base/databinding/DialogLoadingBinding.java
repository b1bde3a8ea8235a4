/*
 * Abstract binding for the dialog_loading layout that exposes its single loading-message TextView
 * and offers static factories. Every bind and inflate overload funnels into ViewDataBinding.bind
 * or inflateInternal with R.layout.dialog_loading. The overloads without a component argument pass
 * DataBindingUtil's default component, and the deprecated ones take it explicitly. A concrete
 * subclass supplies the located view through the protected constructor.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class DialogLoadingBinding extends ViewDataBinding {
    @NonNull
    public final TextView loadingMessage;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The view is assigned
     * once here and the final field never changes.
     */
    protected DialogLoadingBinding(Object bindingComponent, View view, int localFieldCount, TextView loadingMessage) {
        super(bindingComponent, view, localFieldCount);
        this.loadingMessage = loadingMessage;
    }

    public static DialogLoadingBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's current default component, which is null unless one was
        // installed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from dialog_loading.
        return (DialogLoadingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_loading);
    }

    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DialogLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_loading, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return (DialogLoadingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_loading, null, false, bindingComponent);
    }
}
