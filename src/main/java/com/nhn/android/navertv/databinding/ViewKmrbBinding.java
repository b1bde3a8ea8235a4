/*
 * Abstract binding for a layout holding a single RecyclerView. It carries three bindable inputs, a
 * list, an item decoration and a BaseRecyclerAdapter, which the subclass pushes into that
 * RecyclerView. It offers the usual static bind and inflate entry points for R.layout.view_kmrb.
 * Overloads without a component fetch DataBindingUtil's default component and delegate to the ones
 * that take it. The getters return the last values stored through the abstract setters.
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
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class ViewKmrbBinding extends ViewDataBinding {
    /**
     * The raw List controls the RecyclerView's visibility and is also handed to the adapter
     * together with mKrmbListAdapter.
     */
    @Bindable
    protected List mKmrbList;
    /**
     * This decoration is applied whenever it changes and again on full invalidation.
     */
    @Bindable
    protected RecyclerView.ItemDecoration mKrmbItemDecoration;
    /**
     * This adapter is paired with mKmrbList; a change to either one re-runs the adapter binding.
     */
    @Bindable
    protected BaseRecyclerAdapter mKrmbListAdapter;
    @NonNull
    public final RecyclerView kmrbRecyclerView;

    /**
     * Returns null until setKmrbList has been called.
     */
    @Nullable
    public List getKmrbList() {
        return this.mKmrbList;
    }

    @Nullable
    public RecyclerView.ItemDecoration getKrmbItemDecoration() {
        return this.mKrmbItemDecoration;
    }

    @Nullable
    public BaseRecyclerAdapter getKrmbListAdapter() {
        return this.mKrmbListAdapter;
    }

    /**
     * Implementations must mark the list dirty so that both the visibility binding and the adapter
     * binding run again.
     */
    public abstract void setKmrbList(@Nullable List list);

    public abstract void setKrmbItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

    public abstract void setKrmbListAdapter(@Nullable BaseRecyclerAdapter baseRecyclerAdapter);

    @Deprecated
    public static ViewKmrbBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast requires a view that was inflated from R.layout.view_kmrb.
        return (ViewKmrbBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_kmrb);
    }

    @NonNull
    public static ViewKmrbBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewKmrbBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // The view is inflated with a null parent and is not attached.
        return (ViewKmrbBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_kmrb, null, false, bindingComponent);
    }

    public static ViewKmrbBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewKmrbBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewKmrbBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (ViewKmrbBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_kmrb, viewGroup, attachToParent, bindingComponent);
    }

    /**
     * The only view is the RecyclerView, which is also the layout root in the subclass.
     */
    protected ViewKmrbBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.kmrbRecyclerView = recyclerView;
    }
}
