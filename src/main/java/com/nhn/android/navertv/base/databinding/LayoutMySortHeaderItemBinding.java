/*
 * Base binding for a header row with an edit button and a sort button, exposing both views as
 * fields and offering static inflate and bind helpers. Every helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout_my_sort_header_item
 * resource; overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class LayoutMySortHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView editButton;

    @NonNull
    public final AppCompatTextView sortButton;

    /**
     * Receives views already found by the concrete binding; _localFieldCount is the number of
     * observable fields that subclass tracks.
     */
    protected LayoutMySortHeaderItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView editButton, AppCompatTextView sortButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.sortButton = sortButton;
    }

    /**
     * attachToRoot is forwarded unchanged, so with true the new layout is added to root.
     */
    @NonNull
    public static LayoutMySortHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMySortHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMySortHeaderItemBinding>inflateInternal(inflater, R.layout.layout_my_sort_header_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMySortHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMySortHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutMySortHeaderItemBinding>inflateInternal(inflater, R.layout.layout_my_sort_header_item, null, false, component);
    }

    /**
     * Binds an existing view of this layout and casts the result to this type.
     */
    public static LayoutMySortHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMySortHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMySortHeaderItemBinding)bind(component, view, R.layout.layout_my_sort_header_item);
    }
}
