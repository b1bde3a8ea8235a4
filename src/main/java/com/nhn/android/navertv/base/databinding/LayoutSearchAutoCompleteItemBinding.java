/*
 * Abstract data-binding type for the search auto-complete item layout, exposing its single result
 * TextView. Every inflate and bind overload ends in the binding library together with this
 * layout's id. The shorter overloads fill in the default binding component, and the library
 * chooses the concrete subclass, which fills the field through the protected constructor.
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

public abstract class LayoutSearchAutoCompleteItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchAutoCompleteResultText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected LayoutSearchAutoCompleteItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView searchAutoCompleteResultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchAutoCompleteResultText = searchAutoCompleteResultText;
  }

  @NonNull
  public static LayoutSearchAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, together with the globally set default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; root and attachToRoot behave as
    // they do for LayoutInflater.inflate.
    return ViewDataBinding.<LayoutSearchAutoCompleteItemBinding>inflateInternal(inflater, R.layout.layout_search_auto_complete_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attachment.
    return ViewDataBinding.<LayoutSearchAutoCompleteItemBinding>inflateInternal(inflater, R.layout.layout_search_auto_complete_item, null, false, component);
  }

  public static LayoutSearchAutoCompleteItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchAutoCompleteItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps the view's layout to a subclass of this type.
    return (LayoutSearchAutoCompleteItemBinding)bind(component, view, R.layout.layout_search_auto_complete_item);
  }
}
