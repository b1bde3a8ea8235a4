/*
 * Declares the data binding for fragment_category_pager_item, whose only view is a RecyclerView.
 * It has two bindable properties: the list of category items and the adapter that shows them. The
 * concrete binding class implements the setters, and the getters just return the stored fields.
 * The static inflate and bind overloads pass this layout's id, plus a given component or
 * DataBindingUtil's default one, to ViewDataBinding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class FragmentCategoryPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryRecyclerView;

  /**
   * Raw List, so the element type is not checked here.
   */
  @Bindable
  protected List mCategoryItemList;

  /**
   * Used together with the list; the implementation hands both to the RecyclerView whenever either
   * changes.
   */
  @Bindable
  protected BaseRecyclerAdapter mCategoryItemListAdapter;

  protected FragmentCategoryPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryRecyclerView = categoryRecyclerView;
  }

  /**
   * Only records the list and schedules a rebind; the RecyclerView sees it on the next binding
   * pass.
   */
  public abstract void setCategoryItemList(@Nullable List categoryItemList);

  @Nullable
  public List getCategoryItemList() {
    return mCategoryItemList;
  }

  public abstract void setCategoryItemListAdapter(@Nullable BaseRecyclerAdapter categoryItemListAdapter);

  @Nullable
  public BaseRecyclerAdapter getCategoryItemListAdapter() {
    return mCategoryItemListAdapter;
  }

  @NonNull
  public static FragmentCategoryPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding class registered for this layout id.
    return ViewDataBinding.<FragmentCategoryPagerItemBinding>inflateInternal(inflater, R.layout.fragment_category_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<FragmentCategoryPagerItemBinding>inflateInternal(inflater, R.layout.fragment_category_pager_item, null, false, component);
  }

  public static FragmentCategoryPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryPagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from fragment_category_pager_item.
    return (FragmentCategoryPagerItemBinding)bind(component, view, R.layout.fragment_category_pager_item);
  }
}
