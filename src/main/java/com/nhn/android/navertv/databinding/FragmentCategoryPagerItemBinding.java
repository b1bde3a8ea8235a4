/*
 * Typed binding for the category pager item layout, a single RecyclerView driven by two bindable
 * variables: an item list and a BaseRecyclerAdapter. Getters return the protected fields directly.
 * Setters are abstract so the subclass can record which input changed and schedule a rebind. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class FragmentCategoryPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * A raw List, so element types are not checked here; the implementation passes it to
   * CommonBindingAdapter together with the adapter.
   */
  @Bindable
  protected List mCategoryItemList;

  /**
   * Paired with the list in the same binding call, so a change to either one refreshes the
   * RecyclerView.
   */
  @Bindable
  protected BaseRecyclerAdapter mCategoryItemListAdapter;

  protected FragmentCategoryPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecyclerView = categoryRecyclerView;
  }

  /**
   * Returns null until a list is set.
   */
  @Nullable
  public List getCategoryItemList() {
    return mCategoryItemList;
  }

  @Nullable
  public BaseRecyclerAdapter getCategoryItemListAdapter() {
    return mCategoryItemListAdapter;
  }

  /**
   * The implementation stores the value, sets dirty bit 0x2 and notifies property id 20.
   */
  public abstract void setCategoryItemList(@Nullable List categoryItemList);

  /**
   * The implementation stores the value, sets dirty bit 0x1 and notifies property id 21.
   */
  public abstract void setCategoryItemListAdapter(@Nullable BaseRecyclerAdapter categoryItemListAdapter);

  @NonNull
  public static FragmentCategoryPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params.
    return (FragmentCategoryPagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent.
    return (FragmentCategoryPagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_pager_item, null, false, component);
  }

  public static FragmentCategoryPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_category_pager_item layout.
    return (FragmentCategoryPagerItemBinding)ViewDataBinding.bind(component, view, R.layout.fragment_category_pager_item);
  }
}
