/*
 * Provides the entry points for creating or attaching the subscribe-button binding. The inflate
 * overloads run inflateInternal on view_membership_subscribe_button, and the bind overloads look
 * up the binding for an existing view, both through ViewDataBinding. The shorter overloads only
 * fill in DataBindingUtil's default component and forward to the deprecated ones that take it
 * explicitly. No view fields are exposed, so subclasses pass only the root and the observed field
 * count.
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
 * Content of MembershipSubscribeButtonView: only the root.
 */
public abstract class ViewMembershipSubscribeButtonBinding extends ViewDataBinding {

    protected ViewMembershipSubscribeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ViewMembershipSubscribeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMembershipSubscribeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and without attaching, so the returned root has no parent
        // view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewMembershipSubscribeButtonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMembershipSubscribeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewMembershipSubscribeButtonBinding>inflateInternal(inflater, R.layout.view_membership_subscribe_button, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMembershipSubscribeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewMembershipSubscribeButtonBinding>inflateInternal(inflater, R.layout.view_membership_subscribe_button, null, false, component);
    }

    @Deprecated
    public static ViewMembershipSubscribeButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewMembershipSubscribeButtonBinding)bind(component, view, R.layout.view_membership_subscribe_button);
    }
}
