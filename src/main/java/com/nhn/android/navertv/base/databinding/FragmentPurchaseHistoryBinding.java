/*
 * Declares the views and the two bindable variables of the fragment_purchase_history layout, and
 * leaves the setters and rebinding to a subclass. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The getters read the protected
 * m-fields, which the subclass setters write.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentPurchaseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  @NonNull
  public final NestedScrollView purchaseHistoryNestedScrollView;

  @NonNull
  public final RecyclerView purchaseHistoryRecyclerView;

  /**
   * Protected so that the subclass setter can store it. It stays null until setMyDataLoadStatus is
   * called.
   */
  @Bindable
  protected MyDataLoadStatus mMyDataLoadStatus;

  /**
   * Stays false until setIsNetworkConnected is called.
   */
  @Bindable
  protected boolean mIsNetworkConnected;

  /**
   * The base constructor receives _localFieldCount, the number of observable fields this binding
   * tracks.
   */
  protected FragmentPurchaseHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyView emptyView, View loadingView, NetworkErrorView networkErrorView,
      NestedScrollView purchaseHistoryNestedScrollView, RecyclerView purchaseHistoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.networkErrorView = networkErrorView;
    this.purchaseHistoryNestedScrollView = purchaseHistoryNestedScrollView;
    this.purchaseHistoryRecyclerView = purchaseHistoryRecyclerView;
  }

  /**
   * An implementation stores the value in mMyDataLoadStatus, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setMyDataLoadStatus(@Nullable MyDataLoadStatus myDataLoadStatus);

  @Nullable
  public MyDataLoadStatus getMyDataLoadStatus() {
    return mMyDataLoadStatus;
  }

  public abstract void setIsNetworkConnected(boolean isNetworkConnected);

  public boolean getIsNetworkConnected() {
    return mIsNetworkConnected;
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it, cast to this type.
    return ViewDataBinding.<FragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_purchase_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_purchase_history, null, false, component);
  }

  /**
   * The view must be the root of fragment_purchase_history.
   */
  public static FragmentPurchaseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static ViewDataBinding.bind(component, view, layoutId) and casts its result to
    // this type.
    return (FragmentPurchaseHistoryBinding)bind(component, view, R.layout.fragment_purchase_history);
  }
}
