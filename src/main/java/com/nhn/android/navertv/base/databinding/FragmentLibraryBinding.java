/*
 * Abstract data-binding class for the fragment_library layout. It holds typed references to the
 * layout's views and to the included sort header's own binding. It also declares two bindable
 * variables: network connectivity and load status. Callers get an instance from inflate or bind,
 * which hand R.layout.fragment_library to the data-binding runtime to build the concrete subclass.
 * State is then pushed through the abstract setters, and the getters only read back the stored
 * fields.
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

import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.NestedCoordinatorLayout;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentLibraryBinding extends ViewDataBinding {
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
   * Binding of the included sort-header layout rather than a plain view, so the header's own views
   * and variables are reached through this object.
   */
  @NonNull
  public final LayoutMySortHeaderItemBinding sortHeader;

  /**
   * Backing value returned by getIsNetworkConnected; it is false, the Java default, until a value
   * is set.
   */
  @Bindable
  protected boolean mIsNetworkConnected;

  /**
   * Null until a status is set; getMyDataLoadStatus returns it as-is.
   */
  @Bindable
  protected MyDataLoadStatus mMyDataLoadStatus;

  /**
   * The view arguments are children of _root that are already located. _localFieldCount tells the
   * base class how many observable fields it must track.
   */
  protected FragmentLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EmptyView emptyView, RecyclerView libraryRecyclerView,
      NestedCoordinatorLayout libraryRootContainer, ConstraintLayout loadingView,
      NetworkErrorView networkErrorView, LayoutMySortHeaderItemBinding sortHeader) {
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

  public boolean getIsNetworkConnected() {
    return mIsNetworkConnected;
  }

  public abstract void setMyDataLoadStatus(@Nullable MyDataLoadStatus myDataLoadStatus);

  @Nullable
  public MyDataLoadStatus getMyDataLoadStatus() {
    return mMyDataLoadStatus;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless one was set through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater contract. When root is non-null and attachToRoot is
    // true, the inflated view is added to root; otherwise a non-null root only supplies layout
    // params.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view is unattached and gets no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentLibraryBinding>inflateInternal(inflater, R.layout.fragment_library, null, false, component);
  }

  public static FragmentLibraryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibraryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_library layout, because the cast assumes the runtime
    // built the binding for that layout ID.
    return (FragmentLibraryBinding)bind(component, view, R.layout.fragment_library);
  }
}
