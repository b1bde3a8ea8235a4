/*
 * Declares the charged-cash list screen's binding type: a RecyclerView and a SwipeRefreshLayout as
 * final view fields, four bindable values with getters and abstract setters, and static factories
 * for R.layout.fragment_cash_charged_list. The bindable values are an empty-view flag, a paged
 * list, a paged list adapter and an item decoration. A subclass supplies the views to the
 * protected constructor and implements the setters. Each getter returns what the setter last
 * stored: false or null before any call.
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
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.paging.BasePagedListAdapter;

public abstract class FragmentCashChargedListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView chargedCashRecyclerView;

    @Bindable
    protected boolean mIsShowEmptyView;

    /**
     * Raw types: nothing here checks item types, so the list and the adapter must agree on them at
     * run time.
     */
    @Bindable
    protected PagedList mPagedList;

    @Bindable
    protected BasePagedListAdapter mPagedListAdapter;

    @Bindable
    protected RecyclerView.ItemDecoration mVerticalItemDecoration;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The recycler view comes before the refresh layout; a subclass must pass them in this order.
     */
    protected FragmentCashChargedListBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount,
                                             RecyclerView chargedCashRecyclerView,
                                             SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargedCashRecyclerView = chargedCashRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setIsShowEmptyView(boolean isShowEmptyView);

    public boolean getIsShowEmptyView() {
        return mIsShowEmptyView;
    }

    public abstract void setPagedList(@Nullable PagedList pagedList);

    @Nullable
    public PagedList getPagedList() {
        return mPagedList;
    }

    public abstract void setPagedListAdapter(@Nullable BasePagedListAdapter pagedListAdapter);

    @Nullable
    public BasePagedListAdapter getPagedListAdapter() {
        return mPagedListAdapter;
    }

    public abstract void setVerticalItemDecoration(@Nullable RecyclerView.ItemDecoration verticalItemDecoration);

    @Nullable
    public RecyclerView.ItemDecoration getVerticalItemDecoration() {
        return mVerticalItemDecoration;
    }

    @NonNull
    public static FragmentCashChargedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCashChargedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashChargedListBinding>inflateInternal(inflater, R.layout.fragment_cash_charged_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCashChargedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCashChargedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and doesn't attach, so the caller adds getRoot() to a view tree
        // itself.
        return ViewDataBinding.<FragmentCashChargedListBinding>inflateInternal(inflater, R.layout.fragment_cash_charged_list, null, false, component);
    }

    public static FragmentCashChargedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCashChargedListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCashChargedListBinding)bind(component, view, R.layout.fragment_cash_charged_list);
    }
}
