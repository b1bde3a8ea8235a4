/*
 * Holds the views of one category product page, fixed at construction, and the static entry points
 * that inflate fragment_category_product_pager_item or bind a tree already inflated from it. The
 * short overloads supply the default binding component and forward to the deprecated overloads.
 * Those call ViewDataBinding to inflate or bind and return the concrete subclass.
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
 * One page of a category's products (CategoryProductPagerItemFragment): count, filter and list.
 */
public abstract class FragmentCategoryProductPagerItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Group barrierFreeBannerVisibilityGroup;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterContainer;
    @NonNull
    public final android.widget.TextView filterLabel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView totalCategoryProductCount;

    /**
     * Stores each argument as given. The subclass casts its lookup slots 1 to 5 in this order, so
     * the layout must provide a ConstraintLayout Group at barrierFreeBannerVisibilityGroup and a
     * ConstraintLayout at filterContainer.
     */
    protected FragmentCategoryProductPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Group barrierFreeBannerVisibilityGroup
        , androidx.constraintlayout.widget.ConstraintLayout filterContainer
        , android.widget.TextView filterLabel
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView totalCategoryProductCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierFreeBannerVisibilityGroup = barrierFreeBannerVisibilityGroup;
        this.filterContainer = filterContainer;
        this.filterLabel = filterLabel;
        this.recyclerView = recyclerView;
        this.totalCategoryProductCount = totalCategoryProductCount;
    }

    @NonNull
    public static FragmentCategoryProductPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether root becomes the parent or only
        // lends layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCategoryProductPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root view gets its layout parameters
        // wherever the caller adds it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCategoryProductPagerItemBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCategoryProductPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflating variant ends here, with the layout id fixed to this page's layout.
        return ViewDataBinding.<FragmentCategoryProductPagerItemBinding>inflateInternal(inflater, R.layout.fragment_category_product_pager_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCategoryProductPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCategoryProductPagerItemBinding>inflateInternal(inflater, R.layout.fragment_category_product_pager_item, null, false, component);
    }

    @Deprecated
    public static FragmentCategoryProductPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts because the shared bind returns the general binding type for the given layout id.
        return (FragmentCategoryProductPagerItemBinding)bind(component, view, R.layout.fragment_category_product_pager_item);
    }
}
