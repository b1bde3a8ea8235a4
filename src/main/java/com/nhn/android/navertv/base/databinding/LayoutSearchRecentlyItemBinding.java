/*
 * Gives typed access to the single text view of the recent-search item layout. The binding is
 * created either by inflating the layout or by wrapping a view already inflated from it. Each
 * convenience overload fills in DataBindingUtil's default component and forwards to the overload
 * that takes an explicit component. That overload hands the layout resource to ViewDataBinding,
 * while the concrete subclass supplies the view and the rebinding behaviour.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutSearchRecentlyItemBinding extends ViewDataBinding {

  /**
   * Final and assigned once in the constructor, so it keeps pointing at the same view for the
   * binding's whole life.
   */
  @NonNull
  public final TextView searchRecentlyText;

  protected LayoutSearchRecentlyItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView searchRecentlyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchRecentlyText = searchRecentlyText;
  }

  @NonNull
  public static LayoutSearchRecentlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, and may be null when
    // none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchRecentlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchRecentlyItemBinding>inflateInternal(inflater, R.layout.layout_search_recently_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchRecentlyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchRecentlyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchRecentlyItemBinding>inflateInternal(inflater, R.layout.layout_search_recently_item, null, false, component);
  }

  public static LayoutSearchRecentlyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchRecentlyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the general ViewDataBinding type, so the result is cast to this
    // layout's binding.
    return (LayoutSearchRecentlyItemBinding)bind(component, view, R.layout.layout_search_recently_item);
  }
}
