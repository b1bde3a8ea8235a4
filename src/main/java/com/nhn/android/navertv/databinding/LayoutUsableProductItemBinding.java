/*
 * Gives typed access to a usable-product row with a title label, an image named rightAllow and a
 * bottom separator view, and supplies ways to obtain that binding. The overloads without a
 * component argument pass DataBindingUtil's default component on. The overloads that take one give
 * this layout's id to ViewDataBinding, by inflating the layout or by attaching to a view tree that
 * already exists. The separator is typed as a plain View.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class LayoutUsableProductItemBinding extends ViewDataBinding {

    @NonNull
    public final View bottomSeparator;

    @NonNull
    public final AppCompatImageView rightAllow;

    @NonNull
    public final TextView title;

    /**
     * Called by the subclass with views it has already found and cast; the fields are final, so
     * they keep pointing at these views for the binding's lifetime.
     */
    protected LayoutUsableProductItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bottomSeparator, AppCompatImageView rightAllow,
            TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSeparator = bottomSeparator;
        this.rightAllow = rightAllow;
        this.title = title;
    }

    @NonNull
    public static LayoutUsableProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutUsableProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller owns adding the returned root
        // to a container.
        return ViewDataBinding.<LayoutUsableProductItemBinding>inflateInternal(inflater, R.layout.layout_usable_product_item, null, false, component);
    }

    public static LayoutUsableProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUsableProductItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Uses this layout's id to resolve the binding for an already inflated view, then casts
        // the result.
        return (LayoutUsableProductItemBinding)bind(component, view, R.layout.layout_usable_product_item);
    }

    @NonNull
    public static LayoutUsableProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUsableProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only to build layout parameters for the
        // inflated view.
        return (LayoutUsableProductItemBinding)inflateInternal(inflater,R.layout.layout_usable_product_item, root, attachToRoot, component);
    }
}
