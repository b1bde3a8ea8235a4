/*
 * Abstract data-binding base for the event-menu layout, exposing its ChainTabLayout and
 * FixedViewPager and declaring no bindable variables. The overloads without a component supply
 * DataBindingUtil's default component to the deprecated overloads. Those inflate
 * R.layout.fragment_event_menu through ViewDataBinding.inflateInternal or bind an existing view
 * against that layout id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.FixedViewPager;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentEventMenuBinding extends ViewDataBinding {
    @NonNull
    public final ChainTabLayout tabLayout;
    @NonNull
    public final FixedViewPager viewPager;

    /**
     * _localFieldCount goes to ViewDataBinding, and the shown subclass passes 0 because it
     * observes no fields.
     */
    protected FragmentEventMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChainTabLayout tabLayout, FixedViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot true and a non-null root, the
        // inflated layout is attached to that root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument makes inflateInternal return the binding already typed for this
        // layout.
        return ViewDataBinding.<FragmentEventMenuBinding>inflateInternal(inflater, R.layout.fragment_event_menu, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEventMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEventMenuBinding>inflateInternal(inflater, R.layout.fragment_event_menu, null, false, component);
    }

    @Deprecated
    public static FragmentEventMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's binding for this layout id to FragmentEventMenuBinding.
        return (FragmentEventMenuBinding)bind(component, view, R.layout.fragment_event_menu);
    }
}
