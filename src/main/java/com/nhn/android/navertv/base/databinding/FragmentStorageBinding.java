/*
 * Gives typed access to the storage layout: the app bar, empty view, loading container, recycler,
 * root coordinator and the binding of the sort header layout. It also holds a bindable
 * MyDataLoadStatus that subclasses turn into view visibility. Static factories inflate or bind
 * R.layout.fragment_storage. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the deprecated ones.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.NestedCoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentStorageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ConstraintLayout loadingView;

  /**
   * A binding of its own rather than a view; its views are reached through it.
   */
  @NonNull
  public final LayoutMySortHeaderItemBinding sortHeader;

  @NonNull
  public final RecyclerView storageRecyclerView;

  @NonNull
  public final NestedCoordinatorLayout storageRootContainer;

  @Bindable
  protected MyDataLoadStatus mMyDataLoadStatus;

  protected FragmentStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EmptyView emptyView, ConstraintLayout loadingView,
      LayoutMySortHeaderItemBinding sortHeader, RecyclerView storageRecyclerView,
      NestedCoordinatorLayout storageRootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.sortHeader = sortHeader;
    this.storageRecyclerView = storageRecyclerView;
    this.storageRootContainer = storageRootContainer;
  }

  /**
   * FragmentStorageBindingImpl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setMyDataLoadStatus(@Nullable MyDataLoadStatus myDataLoadStatus);

  @Nullable
  public MyDataLoadStatus getMyDataLoadStatus() {
    // Returns the stored value without triggering any rebind; it may be null.
    return mMyDataLoadStatus;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentStorageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, R.layout.fragment_storage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, R.layout.fragment_storage, null, false, component);
  }

  @Deprecated
  public static FragmentStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's binding was built for fragment_storage.
    return (FragmentStorageBinding)bind(component, view, R.layout.fragment_storage);
  }
}
