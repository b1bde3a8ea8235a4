/*
 * Holds the recycler view and swipe refresh layout of the charged cash list screen, together with
 * four bindable values: a paged list, the adapter that shows it, a vertical item decoration and an
 * empty view flag. The subclass setters feed those values into the recycler view on the next
 * binding pass; the getters return the last stored value, null for the three object values until
 * set. Factory methods inflate fragment_cash_charged_list or bind an existing view, the
 * non-deprecated ones filling in the default binding component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.paging.BasePagedListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentCashChargedListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView chargedCashRecyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected boolean mIsShowEmptyView;

    /**
     * Raw PagedList, handed together with mPagedListAdapter to the recycler view setup, so list
     * and adapter are always applied as a pair.
     */
    @Bindable
    protected PagedList mPagedList;

    @Bindable
    protected BasePagedListAdapter mPagedListAdapter;

    /**
     * Passed as is to the decoration setup when bindings run, null included.
     */
    @Bindable
    protected RecyclerView.ItemDecoration mVerticalItemDecoration;

    /**
     * The subclass passes 0 local fields, as none of these values is observed for internal
     * changes.
     */
    protected FragmentCashChargedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView chargedCashRecyclerView, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargedCashRecyclerView = chargedCashRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setIsShowEmptyView(boolean isShowEmptyView);

    public boolean getIsShowEmptyView() {
        return mIsShowEmptyView;
    }

    /**
     * Nullable; in the subclass, setting null still marks the list dirty and is passed on at the
     * next rebind.
     */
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
    public static FragmentCashChargedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCashChargedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root supplies layout params and, when attachToRoot is true, becomes the parent the
        // inflated layout is added to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCashChargedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCashChargedListBinding>inflateInternal(inflater, R.layout.fragment_cash_charged_list, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static FragmentCashChargedListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same layout with no parent and no attachment.
        return ViewDataBinding.<FragmentCashChargedListBinding>inflateInternal(inflater, R.layout.fragment_cash_charged_list, null, false, component);
    }
    /**
     * For a view already inflated from this layout, using the default binding component.
     */
    public static FragmentCashChargedListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCashChargedListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCashChargedListBinding)bind(component, view, R.layout.fragment_cash_charged_list);
    }
}
