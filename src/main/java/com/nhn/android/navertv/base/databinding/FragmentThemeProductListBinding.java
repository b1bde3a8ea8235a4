/*
 * Declares typed fields for the fragment_theme_product_list layout (a recycler view, a
 * TitleWithBackView header and a separator line) with static factories that create bindings for
 * it. The inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and the
 * bind overloads end in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. A concrete subclass supplies the
 * views through the protected constructor.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so instances come only from the factories below, which produce the concrete subclass,
 * such as FragmentThemeProductListBindingImpl.
 */
public abstract class FragmentThemeProductListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleBackWithViewSeparatorLine;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  /**
   * Views must be passed in this parameter order; _localFieldCount is the number of observable
   * fields the base class tracks.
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
    // Delegates to the component overload, which uses no parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null.
    return ViewDataBinding.<FragmentThemeProductListBinding>inflateInternal(inflater, R.layout.fragment_theme_product_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentThemeProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result stays detached, and its layout params are not resolved against a parent.
    return ViewDataBinding.<FragmentThemeProductListBinding>inflateInternal(inflater, R.layout.fragment_theme_product_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static FragmentThemeProductListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding.bind's general return type to this layout's binding.
    return (FragmentThemeProductListBinding)bind(component, view, R.layout.fragment_theme_product_list);
  }
}
