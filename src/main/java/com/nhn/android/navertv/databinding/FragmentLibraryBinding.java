/*
 * Declares the public surface of the library screen binding: references to its bound views, two
 * bindable variables with getters, abstract setters left to a subclass, and static factories that
 * inflate or bind R.layout.fragment_library. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated overload, and that overload does the
 * inflating or binding and casts the result.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.NestedCoordinatorLayout;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

public abstract class FragmentLibraryBinding extends ViewDataBinding {

    /**
     * These fields are protected so a subclass's setters can write them directly. The getters just
     * return them, which gives false and null until a value is set.
     */
    @Bindable
    protected boolean mIsNetworkConnected;
    @Bindable
    protected MyDataLoadStatus mMyDataLoadStatus;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView libraryRecyclerView;
    @NonNull
    public final NestedCoordinatorLayout libraryRootContainer;
    @NonNull
    public final ConstraintLayout loadingView;
    @NonNull
    public final NetworkErrorView networkErrorView;
    /**
     * The included sort header's own binding rather than a plain view; the implementation forwards
     * invalidation, lifecycle owner and binding passes to it.
     */
    @NonNull
    public final LayoutMySortHeaderItemBinding sortHeader;

    /**
     * _localFieldCount tells the base class how many observed fields to track. The views are
     * stored exactly as given, so callers must pass them in this order.
     */
    protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
        EmptyView emptyView, RecyclerView libraryRecyclerView, NestedCoordinatorLayout libraryRootContainer,
        ConstraintLayout loadingView, NetworkErrorView networkErrorView,
        LayoutMySortHeaderItemBinding sortHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.emptyView = emptyView;
        this.libraryRecyclerView = libraryRecyclerView;
        this.libraryRootContainer = libraryRootContainer;
        this.loadingView = loadingView;
        this.networkErrorView = networkErrorView;
        this.sortHeader = sortHeader;
    }

    public abstract void setIsNetworkConnected(boolean isNetworkConnected);

    /**
     * Returns the stored value, not anything read back from the views.
     */
    public boolean getIsNetworkConnected() {
        return mIsNetworkConnected;
    }

    public abstract void setMyDataLoadStatus(
        @Nullable MyDataLoadStatus myDataLoadStatus);

    @Nullable
    public MyDataLoadStatus getMyDataLoadStatus() {
        return mMyDataLoadStatus;
    }

    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates fragment_library and returns its binding, which is cast here to
        // this type.
        return (FragmentLibraryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the tree comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentLibraryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library, null, false, component);
    }

    /**
     * Binds a view of this layout that is already inflated instead of inflating a new one.
     */
    public static FragmentLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLibraryBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only if the view really comes from fragment_library.
        return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
    }
}
