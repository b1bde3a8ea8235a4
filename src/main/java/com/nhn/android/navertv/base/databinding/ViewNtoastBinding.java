/*
 * Declares the data-binding type for the view_ntoast layout, exposing the layout's single TextView
 * as message. The inflate overloads that take no component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads hand R.layout.view_ntoast to
 * ViewDataBinding.inflateInternal. bind works the same way, but for a view that is already
 * inflated.
 */
package com.nhn.android.navertv.base.databinding;

import com.nhn.android.navertv.base.R;

public abstract class ViewNtoastBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set once in the constructor from the view that the subclass pulls out of the inflated
     * layout.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView message;

    protected ViewNtoastBinding(java.lang.Object _bindingComponent,
                                android.view.View _root, int _localFieldCount, android.widget.TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
    }

    @androidx.annotation.NonNull
    public static ViewNtoastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Goes through the two-argument overload, so the layout is inflated with no parent and is
        // not attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ViewNtoastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ViewNtoastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object component) {
        // The layout id decides which layout file is inflated, and root and attachToRoot keep
        // their usual LayoutInflater meaning.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_ntoast, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ViewNtoastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_ntoast, null, false, component);
    }

    public static ViewNtoastBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNtoastBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object component) {
        // Wraps a view of this layout that was already inflated, instead of inflating a new one.
        return (ViewNtoastBinding)bind(component, view, R.layout.view_ntoast);
    }
}
