/*
 * Abstract data-binding class for fragment_library_series. It exposes the title bar, the sort and
 * edit controls, the swipe-refresh container, the list, and the loading, empty and network-error
 * views. It declares two bindable variables: load status and package media type. inflate and bind
 * produce the concrete subclass through the data-binding runtime, callers set the variables
 * through the abstract setters, and the getters read back the stored fields. Unlike
 * FragmentLibraryBinding, sortHeader here is a plain ConstraintLayout, so its edit and sort
 * buttons are separate fields.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentLibrarySeriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView editButton;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView librarySeriesRecyclerView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final AppCompatTextView sortButton;

  @NonNull
  public final ConstraintLayout sortHeader;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final TitleWithBackView titleView;

  /**
   * Null until setMyDataLoadStatus is called; the getter returns it unchanged.
   */
  @Bindable
  protected MyDataLoadStatus mMyDataLoadStatus;

  /**
   * Null until setPackageMediaType is called; null is also an accepted setter value.
   */
  @Bindable
  protected MediaType mPackageMediaType;

  /**
   * The view arguments are assigned one-to-one to the public fields, so their order must match the
   * parameter list. _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentLibrarySeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editButton, EmptyView emptyView,
      RecyclerView librarySeriesRecyclerView, View loadingView, NetworkErrorView networkErrorView,
      AppCompatTextView sortButton, ConstraintLayout sortHeader,
      CommonSwipeRefreshLayout swipeRefresh, View titleSeparator, TitleWithBackView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.emptyView = emptyView;
    this.librarySeriesRecyclerView = librarySeriesRecyclerView;
    this.loadingView = loadingView;
    this.networkErrorView = networkErrorView;
    this.sortButton = sortButton;
    this.sortHeader = sortHeader;
    this.swipeRefresh = swipeRefresh;
    this.titleSeparator = titleSeparator;
    this.titleView = titleView;
  }

  public abstract void setMyDataLoadStatus(@Nullable MyDataLoadStatus myDataLoadStatus);

  @Nullable
  public MyDataLoadStatus getMyDataLoadStatus() {
    return mMyDataLoadStatus;
  }

  /**
   * Accepts null, in which case getPackageMediaType later returns null.
   */
  public abstract void setPackageMediaType(@Nullable MediaType packageMediaType);

  @Nullable
  public MediaType getPackageMediaType() {
    return mPackageMediaType;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static FragmentLibrarySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibrarySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise a
    // non-null root only supplies layout params.
    return ViewDataBinding.<FragmentLibrarySeriesBinding>inflateInternal(inflater, R.layout.fragment_library_series, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibrarySeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibrarySeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached.
    return ViewDataBinding.<FragmentLibrarySeriesBinding>inflateInternal(inflater, R.layout.fragment_library_series, null, false, component);
  }

  public static FragmentLibrarySeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLibrarySeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_library_series layout for this cast to hold.
    return (FragmentLibrarySeriesBinding)bind(component, view, R.layout.fragment_library_series);
  }
}
