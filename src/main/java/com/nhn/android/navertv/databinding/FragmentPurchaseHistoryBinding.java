/*
 * Holds the views and bindable variables of the purchase-history layout, and leaves the setters
 * abstract so the implementing subclass decides how a change reaches the views. The static
 * factories either inflate fragment_purchase_history or bind an already inflated view. The shorter
 * overloads pass DataBindingUtil's default component to the longer ones.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.EmptyView;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

public abstract class FragmentPurchaseHistoryBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected boolean mIsNetworkConnected;
    @Bindable
    protected MyDataLoadStatus mMyDataLoadStatus;

  // views
  @NonNull
  public final EmptyView emptyView;
  @NonNull
  public final View loadingView;
  @NonNull
  public final NetworkErrorView networkErrorView;
  @NonNull
  public final RecyclerView purchaseHistoryRecyclerView;

  protected FragmentPurchaseHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyView, View loadingView, NetworkErrorView networkErrorView,
      RecyclerView purchaseHistoryRecyclerView) {
    // The subclass locates the views and passes them in; _localFieldCount goes to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.networkErrorView = networkErrorView;
    this.purchaseHistoryRecyclerView = purchaseHistoryRecyclerView;
  }

  // getters
  public boolean getIsNetworkConnected() {
    // Returns the stored value without triggering a binding; it is false until a setter runs.
    return mIsNetworkConnected;
  }

  @Nullable
  public MyDataLoadStatus getMyDataLoadStatus() {
    // Returns null until a load status has been set.
    return mMyDataLoadStatus;
  }

  // setters
  public abstract void setIsNetworkConnected(boolean IsNetworkConnected);

  /**
   * The subclass stores the value and schedules a rebind.
   */
  public abstract void setMyDataLoadStatus(@Nullable MyDataLoadStatus MyDataLoadStatus);


  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_purchase_history, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attaching to the parent is decided by attachToParent, and the layout is always
    // fragment_purchase_history.
    return ViewDataBinding.<FragmentPurchaseHistoryBinding>inflateInternal(inflater, R.layout.fragment_purchase_history, parent, attachToParent, component);
  }

  @Deprecated
  public static FragmentPurchaseHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPurchaseHistoryBinding)bind(component, view, R.layout.fragment_purchase_history);
  }

  public static FragmentPurchaseHistoryBinding bind(@NonNull View view) {
    // Binds a view hierarchy that was already inflated from fragment_purchase_history.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
