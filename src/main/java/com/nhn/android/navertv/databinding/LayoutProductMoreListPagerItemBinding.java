/*
 * Declares the binding type for a product list page built around a single RecyclerView. Three
 * bindable values, the list, the adapter and the item decoration, are kept in protected fields
 * with plain getters. The abstract setters leave it to a concrete subclass to store them and apply
 * them to the RecyclerView in a binding pass. inflate and bind produce or wrap a
 * layout_product_more_list_pager_item tree, using DataBindingUtil's default component when none is
 * given.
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
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class LayoutProductMoreListPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A raw List with no element type, so its items are not checked here and must suit whatever
   * adapter is bound.
   */
  @Bindable
  protected List mProductList;

  /**
   * BaseRecyclerAdapter is raw as well, so nothing in this type ties the adapter's item type to
   * the list above.
   */
  @Bindable
  protected BaseRecyclerAdapter mProductListAdapter;

  /**
   * The decoration to apply to recyclerView. It starts null like the other two values.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mProductListDecoration;

  protected LayoutProductMoreListPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the stored value directly, or null until a setter has run, without forcing a pending
   * pass.
   */
  @Nullable
  public List getProductList() {
    return mProductList;
  }

  @Nullable
  public BaseRecyclerAdapter getProductListAdapter() {
    return mProductListAdapter;
  }

  @Nullable
  public RecyclerView.ItemDecoration getProductListDecoration() {
    return mProductListDecoration;
  }

  /**
   * The three setters are independent of one another, and each getter returns only what its own
   * setter last stored.
   */
  public abstract void setProductList(@Nullable List productList);

  public abstract void setProductListAdapter(@Nullable BaseRecyclerAdapter productListAdapter);

  public abstract void setProductListDecoration(
      @Nullable RecyclerView.ItemDecoration productListDecoration);

  @NonNull
  public static LayoutProductMoreListPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductMoreListPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false attach yields a detached page tree that the caller must add to a
    // parent.
    return ViewDataBinding.<LayoutProductMoreListPagerItemBinding>inflateInternal(inflater, R.layout.layout_product_more_list_pager_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutProductMoreListPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutProductMoreListPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the page joins root. Otherwise root only supplies layout params.
    return ViewDataBinding.<LayoutProductMoreListPagerItemBinding>inflateInternal(inflater, R.layout.layout_product_more_list_pager_item, root, attachToRoot, bindingComponent);
  }

  public static LayoutProductMoreListPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductMoreListPagerItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout, and the cast assumes the binding found for
    // it is of this type.
    return (LayoutProductMoreListPagerItemBinding)bind(bindingComponent, view, R.layout.layout_product_more_list_pager_item);
  }
}
