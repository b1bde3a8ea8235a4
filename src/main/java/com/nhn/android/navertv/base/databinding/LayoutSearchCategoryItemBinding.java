/*
 * Wraps the search category item layout, whose only named view is the categoryName text. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with the
 * layout_search_category_item resource. The subclass created there then fills categoryName through
 * the protected constructor.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutSearchCategoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView categoryName;

    /**
     * The TextView has already been located in the inflated tree by the caller, and
     * _localFieldCount goes straight to ViewDataBinding with no use here.
     */
    protected LayoutSearchCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView categoryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryName = categoryName;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil and expects the root view of
     * an inflated layout_search_category_item.
     */
    public static LayoutSearchCategoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutSearchCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout resource id passed here decides which binding class is built for the view,
        // and the cast relies on that class extending this one.
        return (LayoutSearchCategoryItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_search_category_item);
    }

    @Deprecated
    @NonNull
    public static LayoutSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutSearchCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_category_item, root, attachToRoot, component);
    }

    /**
     * With no parent, the layout is inflated unattached, since the overload at the bottom passes a
     * null root and false. The root's layout_ attributes are therefore not applied until the view
     * is added to a parent.
     */
    @NonNull
    public static LayoutSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutSearchCategoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_category_item, null, false, component);
    }
}
