/*
 * Declares the typed view handles and the load-status variable for the fragment_storage layout,
 * plus the static entry points that create or attach a binding for it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_storage, using
 * DataBindingUtil's default component when none is passed. The concrete subclass supplies the
 * views and implements the status setter. Callers inflate or bind first, then set the status,
 * which the subclass turns into view visibility on its next binding pass.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.NestedCoordinatorLayout;

public abstract class FragmentStorageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ConstraintLayout loadingView;

  /**
   * A nested binding for the included header layout rather than a view; reach its views through
   * its own fields or getRoot().
   */
  @NonNull
  public final LayoutMySortHeaderItemBinding sortHeader;

  @NonNull
  public final RecyclerView storageRecyclerView;

  @NonNull
  public final NestedCoordinatorLayout storageRootContainer;

  /**
   * Written only by the subclass's setMyDataLoadStatus; stays null, and the getter returns null,
   * until a status is set.
   */
  @Bindable
  protected MyDataLoadStatus mMyDataLoadStatus;

  /**
   * Positional arguments from the subclass must keep this order; the view types differ, so a
   * swapped pair fails at the casts in the subclass rather than silently.
   */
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
   * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setMyDataLoadStatus(@Nullable MyDataLoadStatus myDataLoadStatus);

  @Nullable
  public MyDataLoadStatus getMyDataLoadStatus() {
    return mMyDataLoadStatus;
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root is neither attached nor sized against a parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single path that actually inflates; the other inflate overloads delegate here or to its
    // no-parent sibling.
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, R.layout.fragment_storage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStorageBinding>inflateInternal(inflater, R.layout.fragment_storage, null, false, component);
  }

  public static FragmentStorageBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStorageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_storage.
    return (FragmentStorageBinding)bind(component, view, R.layout.fragment_storage);
  }
}
