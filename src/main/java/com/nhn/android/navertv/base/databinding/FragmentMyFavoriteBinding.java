/*
 * Declares the typed view fields and the bindable state of the fragment_my_favorite layout: a
 * favorite meta type, a filter click listener, a network-connected flag and a data load status.
 * Getters read the protected fields directly. The setters are abstract, so a subclass must store
 * the value and schedule a rebind. Static inflate and bind factories build the binding from a
 * LayoutInflater or from an existing view, using DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.nhn.android.navertv.base.databinding;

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
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.FavoriteMetaType;
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.NestedCoordinatorLayout;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;

public abstract class FragmentMyFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView favoriteRecyclerView;

  /**
   * This is the binding of the included filter layout rather than a view, so that layout's bound
   * state lives in this object.
   */
  @NonNull
  public final LayoutFavoriteFilterBinding layoutFavoriteFilter;

  @NonNull
  public final ConstraintLayout loadingView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final NestedCoordinatorLayout rootContainer;

  @Bindable
  protected FavoriteMetaType mFavoriteMetaType;

  @Bindable
  protected View.OnClickListener mFilterClickListener;

  /**
   * A primitive, so it reads false until setIsNetworkConnected is called, while the three object
   * fields start as null.
   */
  @Bindable
  protected boolean mIsNetworkConnected;

  @Bindable
  protected MyDataLoadStatus mMyDataLoadStatus;

  protected FragmentMyFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EmptyView emptyView, RecyclerView favoriteRecyclerView,
      LayoutFavoriteFilterBinding layoutFavoriteFilter, ConstraintLayout loadingView,
      NetworkErrorView networkErrorView, NestedCoordinatorLayout rootContainer) {
    // Stores the views passed in by the subclass; the count tells the superclass how many observed
    // local fields to track.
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

  public abstract void setFilterClickListener(@Nullable View.OnClickListener filterClickListener);

  @Nullable
  public View.OnClickListener getFilterClickListener() {
    return mFilterClickListener;
  }

  /**
   * Abstract like the other setters: storing the value and flagging the rebind are left to the
   * subclass.
   */
  public abstract void setIsNetworkConnected(boolean isNetworkConnected);

  public boolean getIsNetworkConnected() {
    return mIsNetworkConnected;
  }

  public abstract void setMyDataLoadStatus(@Nullable MyDataLoadStatus myDataLoadStatus);

  @Nullable
  public MyDataLoadStatus getMyDataLoadStatus() {
    return mMyDataLoadStatus;
  }

  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_my_favorite under root; with attachToRoot true, the layout is also added
    // to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_favorite, null, false, component);
  }

  /**
   * Uses the default component, the same fallback as the inflate overloads that take none.
   */
  public static FragmentMyFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyFavoriteBinding)bind(component, view, R.layout.fragment_my_favorite);
  }
}
