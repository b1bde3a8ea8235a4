/*
 * Gives typed access to a product header row: a category label, a separator view, a count label
 * and a title label. It also provides factory methods that create the binding or attach it to an
 * existing view. Overloads without a component argument pass DataBindingUtil's default component
 * on, and the component-taking overloads give this layout's id to ViewDataBinding, which returns
 * the concrete binding. The separator is held as a plain View, so only View methods are available
 * on it.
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

public abstract class LayoutUsableProductHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView productCategory;

    @NonNull
    public final View productCategorySeparator;

    @NonNull
    public final TextView usableTargetCount;

    @NonNull
    public final TextView usableTargetTitle;

    /**
     * The four views arrive already found and cast by the subclass and are stored in final fields,
     * so a binding never switches to other views.
     */
    protected LayoutUsableProductHeaderItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView productCategory, View productCategorySeparator,
            TextView usableTargetCount, TextView usableTargetTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productCategory = productCategory;
        this.productCategorySeparator = productCategorySeparator;
        this.usableTargetCount = usableTargetCount;
        this.usableTargetTitle = usableTargetTitle;
    }

    @NonNull
    public static LayoutUsableProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutUsableProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller receives a detached root and must attach it
        // before it is shown.
        return ViewDataBinding.<LayoutUsableProductHeaderItemBinding>inflateInternal(inflater, R.layout.layout_usable_product_header_item, null, false, component);
    }

    public static LayoutUsableProductHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUsableProductHeaderItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up the binding for an existing view tree by this layout's id and narrows it to
        // this type.
        return (LayoutUsableProductHeaderItemBinding)bind(component, view, R.layout.layout_usable_product_header_item);
    }

    @NonNull
    public static LayoutUsableProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUsableProductHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root, when given, supplies layout parameters and receives the inflated view only if
        // attachToRoot is true.
        return (LayoutUsableProductHeaderItemBinding)inflateInternal(inflater,R.layout.layout_usable_product_header_item, root, attachToRoot, component);
    }
}
