/*
 * Binds the search result sort-order item: one label view and one bindable SearchOrderBy value.
 * The setter for that value is abstract, so a subclass stores it and schedules the label update.
 * The static inflate and bind methods pass the layout resource to ViewDataBinding to create or
 * locate the views.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.SearchOrderBy;

public abstract class LayoutSearchResultFilterItemBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read back by getSearchOrderBy; null until it is set.
   */
  @Bindable
  protected SearchOrderBy mSearchOrderBy;

  @NonNull
  public final TextView searchResultOrderByLabel;

  protected LayoutSearchResultFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView searchResultOrderByLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultOrderByLabel = searchResultOrderByLabel;
  }

  /**
   * The Impl stores the value and requests a rebind that passes it, null included, to
   * SearchResultBindingAdapter for the label.
   */
  public abstract void setSearchOrderBy(@Nullable SearchOrderBy searchOrderBy);

  @Nullable
  public SearchOrderBy getSearchOrderBy() {
    return mSearchOrderBy;
  }

  /**
   * Uses the default binding component; with attachToRoot true the item is added to root at once.
   */
  @NonNull
  public static LayoutSearchResultFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated view is returned unattached.
   */
  @NonNull
  public static LayoutSearchResultFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of layout_search_result_filter_item.
   */
  @NonNull
  public static LayoutSearchResultFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchResultFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_search_result_filter_item and returns its binding.
    return ViewDataBinding.<LayoutSearchResultFilterItemBinding>inflateInternal(inflater, R.layout.layout_search_result_filter_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchResultFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchResultFilterItemBinding>inflateInternal(inflater, R.layout.layout_search_result_filter_item, null, false, component);
  }

  @Deprecated
  public static LayoutSearchResultFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view, cast to this type.
    return (LayoutSearchResultFilterItemBinding)bind(component, view, R.layout.layout_search_result_filter_item);
  }
}
