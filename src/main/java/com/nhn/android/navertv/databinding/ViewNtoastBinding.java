/*
 * Binds the view_ntoast layout and exposes its single message TextView as a final field. The bind
 * and inflate overloads without a component argument fetch DataBindingUtil's default component.
 * They then delegate to the overloads that pass R.layout.view_ntoast to ViewDataBinding's bind or
 * inflateInternal.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewNtoastBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;

    /**
     * Subclasses pass in the message view found during mapping; the field is final, so it stays
     * tied to that one view.
     */
    protected ViewNtoastBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
    }


    public static ViewNtoastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ViewNtoastBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ViewNtoastBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating a new one, so the view must come from
        // view_ntoast.
        return (ViewNtoastBinding) ViewDataBinding.bind(component, view, R.layout.view_ntoast);
    }

    @Deprecated
    @NonNull
    public static ViewNtoastBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewNtoastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_ntoast, root, attachToRoot, component);
    }


    @NonNull
    public static ViewNtoastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewNtoastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root is unattached and the
        // caller must add it to a hierarchy.
        return (ViewNtoastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_ntoast, null, false, component);
    }
}
