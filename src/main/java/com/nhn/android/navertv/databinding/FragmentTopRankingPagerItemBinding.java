/*
 * Declares the bindable state of the top ranking pager item layout: a recycler adapter, a vertical
 * item decoration and a list of products, with getters and abstract setters. A subclass implements
 * the setters and decides how a new value reaches the views. The getters return whatever was last
 * stored, or null before any setter runs. The static factories build the binding from an existing
 * view or by inflating R.layout.fragment_top_ranking_pager_item, using DataBindingUtil's default
 * component when none is given.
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

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.ui.decoration.VerticalItemDecoration;

import java.util.List;

public abstract class FragmentTopRankingPagerItemBinding extends ViewDataBinding {
  @Bindable
  protected BaseRecyclerAdapter mRankingProductListAdapter;

  @Bindable
  protected VerticalItemDecoration mVerticalItemDecoration;

  /**
   * This is a raw List, so the element type is not checked here.
   */
  @Bindable
  protected List mRankingProductList;

  /**
   * No views are held here, only the root that is passed to ViewDataBinding.
   */
  protected FragmentTopRankingPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentTopRankingPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTopRankingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the stored reference itself, not a copy.
   */
  @Nullable
  public List getRankingProductList() {
    return mRankingProductList;
  }

  @Nullable
  public BaseRecyclerAdapter getRankingProductListAdapter() {
    return mRankingProductListAdapter;
  }

  @Nullable
  public VerticalItemDecoration getVerticalItemDecoration() {
    return mVerticalItemDecoration;
  }

  /**
   * An implementation must store the value in the matching protected field for the getters above
   * to see it.
   */
  public abstract void setRankingProductList(@Nullable List list);

  public abstract void setRankingProductListAdapter(
      @Nullable BaseRecyclerAdapter baseRecyclerAdapter);

  public abstract void setVerticalItemDecoration(@Nullable VerticalItemDecoration verticalItemDecoration);

  @Deprecated
  public static FragmentTopRankingPagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTopRankingPagerItemBinding)bind(component, view, R.layout.fragment_top_ranking_pager_item);
  }

  @Deprecated
  @NonNull
  public static FragmentTopRankingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated views join root; when it is false, root only
    // supplies layout parameters.
    return (FragmentTopRankingPagerItemBinding)inflateInternal(inflater, R.layout.fragment_top_ranking_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopRankingPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopRankingPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the views come back detached.
    return (FragmentTopRankingPagerItemBinding)inflateInternal(inflater, R.layout.fragment_top_ranking_pager_item, null, false, component);
  }
}
