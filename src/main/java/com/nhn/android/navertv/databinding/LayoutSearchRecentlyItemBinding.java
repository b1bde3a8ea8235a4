/*
 * Exposes the one text view of the recent-search item layout. The static inflate and bind methods
 * give ViewDataBinding that layout resource so it can create the views or bind an existing view.
 * The class declares no bindable variables, so searchRecentlyText is the only handle it offers.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class LayoutSearchRecentlyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchRecentlyText;

  /**
   * The text view passed here is the layout's only view.
   */
  protected LayoutSearchRecentlyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView searchRecentlyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchRecentlyText = searchRecentlyText;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is added to root
   * immediately.
   */
  @NonNull
  public static LayoutSearchRecentlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated view is returned unattached.
   */
  @NonNull
  public static LayoutSearchRecentlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of layout_search_recently_item; the result is cast to this type.
   */
  @NonNull
  public static LayoutSearchRecentlyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchRecentlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_search_recently_item and returns the binding built for it.
    return ViewDataBinding.<LayoutSearchRecentlyItemBinding>inflateInternal(inflater, R.layout.layout_search_recently_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchRecentlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutSearchRecentlyItemBinding>inflateInternal(inflater, R.layout.layout_search_recently_item, null, false, component);
  }

  @Deprecated
  public static LayoutSearchRecentlyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchRecentlyItemBinding)bind(component, view, R.layout.layout_search_recently_item);
  }
}
