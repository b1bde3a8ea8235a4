/*
 * Declares three typed view handles for the fragment_theme_product_list layout and the static
 * inflate and bind entry points for it. No variables are declared. Each overload passes
 * DataBindingUtil's default component when none is given and ends in inflateInternal or bind with
 * R.layout.fragment_theme_product_list.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentThemeProductListBinding extends ViewDataBinding {
  /**
   * Slot 1, the one view with a binding applied: the subclass sets its item animator on a full
   * rebind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from slot 3 and typed as plain View.
   */
  @NonNull
  public final View titleBackWithViewSeparatorLine;

  /**
   * Filled from slot 2, found by R.id.title_with_back_view.
   */
  @NonNull
  public final TitleWithBackView titleWithBackView;

  /**
   * Arguments are positional; the three types differ, so a swapped pair fails at the subclass's
   * casts.
   */
  protected FragmentThemeProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, View titleBackWithViewSeparatorLine,
      TitleWithBackView titleWithBackView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBackWithViewSeparatorLine = titleBackWithViewSeparatorLine;
    this.titleWithBackView = titleWithBackView;
  }

  @NonNull
  public static FragmentThemeProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThemeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single inflating path; the other inflate overloads delegate here or to its no-parent
    // sibling.
    return ViewDataBinding.<FragmentThemeProductListBinding>inflateInternal(inflater, R.layout.fragment_theme_product_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentThemeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeProductListBinding>inflateInternal(inflater, R.layout.fragment_theme_product_list, null, false, component);
  }

  public static FragmentThemeProductListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_theme_product_list.
    return (FragmentThemeProductListBinding)bind(component, view, R.layout.fragment_theme_product_list);
  }
}
