/*
 * Declares the binding for the fragment_my_favorite layout. It holds final references to six views
 * and one included filter binding. It also holds four bindable values: the favorite meta type, the
 * load status, the filter click listener and the network flag, whose getters read protected fields
 * that subclasses write. Callers get an instance through the static inflate or bind factories,
 * which all pass R.layout.fragment_my_favorite to ViewDataBinding so the data-binding library
 * creates the concrete binding and fills the view fields. The setters are abstract, so the
 * concrete subclass decides how a new value marks the views for rebinding.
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
import com.nhn.android.navertv.constants.FavoriteMetaType;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.NestedCoordinatorLayout;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

public abstract class FragmentMyFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  /**
   * Binding of the included filter layout, not a view; the concrete subclass feeds it this
   * binding's favorite meta type and filter click listener.
   */
  @NonNull
  public final LayoutFavoriteFilterBinding layoutFavoriteFilter;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final NestedCoordinatorLayout rootContainer;

  /**
   * Backing fields for the four bindable values, written by the subclass setters and read back by
   * the getters below; they stay null or false until set.
   */
  @Bindable
  protected FavoriteMetaType mFavoriteMetaType;

  @Bindable
  protected View.OnClickListener mFilterClickListener;

  @Bindable
  protected boolean mIsNetworkConnected;

  @Bindable
  protected MyDataLoadStatus mMyDataLoadStatus;

  /**
   * Stores the views already resolved from the inflated hierarchy; _localFieldCount tells
   * ViewDataBinding how many observed fields the subclass tracks.
   */
  protected FragmentMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EmptyView emptyView, RecyclerView favoriteRecyclerView,
      LayoutFavoriteFilterBinding layoutFavoriteFilter, ConstraintLayout loadingView,
      NetworkErrorView networkErrorView, NestedCoordinatorLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.favoriteRecyclerView = favoriteRecyclerView;
    this.layoutFavoriteFilter = layoutFavoriteFilter;
    this.loadingView = loadingView;
    this.networkErrorView = networkErrorView;
    this.rootContainer = rootContainer;
  }

  public abstract void setFavoriteMetaType(@Nullable FavoriteMetaType favoriteMetaType);

  @Nullable
  public FavoriteMetaType getFavoriteMetaType() {
    return mFavoriteMetaType;
  }

  public abstract void setMyDataLoadStatus(@Nullable MyDataLoadStatus myDataLoadStatus);

  @Nullable
  public MyDataLoadStatus getMyDataLoadStatus() {
    return mMyDataLoadStatus;
  }

  public abstract void setFilterClickListener(@Nullable View.OnClickListener filterClickListener);

  @Nullable
  public View.OnClickListener getFilterClickListener() {
    return mFilterClickListener;
  }

  public abstract void setIsNetworkConnected(boolean isNetworkConnected);

  /**
   * Returns false until setIsNetworkConnected is called, because the field is a primitive boolean.
   */
  public boolean getIsNetworkConnected() {
    return mIsNetworkConnected;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated view is added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_my_favorite instead of inflating a new one, using
   * the default component.
   */
  public static FragmentMyFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_favorite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_favorite, null, false, component);
  }

  @Deprecated
  public static FragmentMyFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout resolving to a FragmentMyFavoriteBinding subclass.
    return (FragmentMyFavoriteBinding)bind(component, view, R.layout.fragment_my_favorite);
  }
}
