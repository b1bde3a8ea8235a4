/*
 * Abstract binding for the home theme layout, which pairs a MoreTitleView header with a
 * RecyclerView. It holds two bindable values, a product list and a horizontal item decoration,
 * that the subclass turns into visibility and decoration on those views. It offers the same static
 * bind and inflate entry points as the other bindings, all tied to R.layout.view_home_theme.
 * Overloads without a component fetch DataBindingUtil's default component and delegate to the ones
 * that take it.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.MoreTitleView;

import java.util.List;

public abstract class ViewHomeThemeBinding extends ViewDataBinding {
    /**
     * Holds whatever setHorizontalItemDecoration last stored; it is read during the next
     * executeBindings.
     */
    @Bindable
    protected RecyclerView.ItemDecoration mHorizontalItemDecoration;
    /**
     * A raw List whose element type is not checked here; null and empty lists are both passed on
     * to the visibility adapter.
     */
    @Bindable
    protected List mProductList;
    @NonNull
    public final MoreTitleView moreTitleView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Returns null until a decoration has been set.
     */
    @Nullable
    public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
        return this.mHorizontalItemDecoration;
    }

    @Nullable
    public List getProductList() {
        return this.mProductList;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind rather than touching
     * the RecyclerView directly.
     */
    public abstract void setHorizontalItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

    public abstract void setProductList(@Nullable List list);

    @Deprecated
    public static ViewHomeThemeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast fails unless the view came from R.layout.view_home_theme.
        return (ViewHomeThemeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_home_theme);
    }

    @NonNull
    public static ViewHomeThemeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeThemeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The view is inflated detached, with no parent, so the caller decides where to add it.
        return (ViewHomeThemeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_home_theme, null, false, bindingComponent);
    }

    public static ViewHomeThemeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHomeThemeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewHomeThemeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ViewHomeThemeBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_home_theme, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * recyclerView is the view that receives the decoration and item animator in the subclass's
     * bindings.
     */
    protected ViewHomeThemeBinding(Object bindingComponent, View view, int localFieldCount, MoreTitleView moreTitleView, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.moreTitleView = moreTitleView;
        this.recyclerView = recyclerView;
    }
}
