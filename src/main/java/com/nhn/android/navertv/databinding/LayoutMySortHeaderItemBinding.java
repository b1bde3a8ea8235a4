/*
 * Gives typed access to a sort-header item with an edit TextView and a sort AppCompatTextView.
 * Instances come only from the static bind and inflate methods. The short overloads forward
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding for
 * R.layout.layout_my_sort_header_item and cast the result to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

/**
 * Holds no bindable variables; the two public fields are the only state exposed.
 */
public abstract class LayoutMySortHeaderItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView editButton;
    @NonNull
    public final AppCompatTextView sortButton;

    /**
     * The subclass supplies both views already located in the inflated layout. This class stores
     * them as given.
     */
    protected LayoutMySortHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView editButton, AppCompatTextView sortButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editButton = editButton;
        this.sortButton = sortButton;
    }

    /**
     * Equivalent to bind(view, DataBindingUtil.getDefaultComponent()).
     */
    public static LayoutMySortHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMySortHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMySortHeaderItemBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // Binds a view that is already inflated. The cast holds only if the view came from
        // R.layout.layout_my_sort_header_item.
        return (LayoutMySortHeaderItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_my_sort_header_item);
    }

    @Deprecated
    @NonNull
    public static LayoutMySortHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and binds it in one step. attachToRoot decides whether the new view
        // is added to root.
        return (LayoutMySortHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_sort_header_item, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMySortHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMySortHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view, with no parent layout
        // parameters applied.
        return (LayoutMySortHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_my_sort_header_item, (ViewGroup)null, false, component);
    }
}
