/*
 * Abstract data-binding base for the event-list layout. It exposes the recycler view, the root
 * container and the swipe-refresh layout, plus one bindable item-decoration variable whose setter
 * each subclass supplies. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those either inflate R.layout.fragment_event_list through
 * ViewDataBinding.inflateInternal or bind an existing view against that layout id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentEventListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView eventListRecyclerView;
    @Bindable
    protected RecyclerView.ItemDecoration mEventListItemDecoration;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final CommonSwipeRefreshLayout swipeRefresh;

    protected FragmentEventListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView eventListRecyclerView, ConstraintLayout rootContainer,
            CommonSwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eventListRecyclerView = eventListRecyclerView;
        this.rootContainer = rootContainer;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * An implementation must store the value in mEventListItemDecoration and mark it dirty so that
     * the next binding pass applies it to the list.
     */
    public abstract void setEventListItemDecoration(
            @Nullable RecyclerView.ItemDecoration eventListItemDecoration);

    @Nullable
    public RecyclerView.ItemDecoration getEventListItemDecoration() {
        return mEventListItemDecoration;
    }

    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component, so attachToRoot with a
        // non-null root attaches the inflated layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEventListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type, so the caller receives the layout's
        // binding already typed as FragmentEventListBinding.
        return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentEventListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentEventListBinding>inflateInternal(inflater, R.layout.fragment_event_list, null, false, component);
    }

    @Deprecated
    public static FragmentEventListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the base class returns for this layout id to
        // FragmentEventListBinding.
        return (FragmentEventListBinding)bind(component, view, R.layout.fragment_event_list);
    }
}
