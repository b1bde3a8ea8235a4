/*
 * Typed holder for view_home_theme: a MoreTitleView header and a RecyclerView, plus two bindable
 * variables, the product list and a horizontal item decoration. The getters read the protected
 * fields directly. The abstract setters are left to the concrete binding, which stores the value,
 * marks it dirty and schedules a rebind. Each static bind and inflate call uses the default
 * DataBindingUtil component and forwards to a deprecated overload that resolves the binding for
 * the layout id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.MoreTitleView;

import java.util.List;

public abstract class ViewHomeThemeBinding extends ViewDataBinding {
  @Bindable
  protected RecyclerView.ItemDecoration mHorizontalItemDecoration;

  @Bindable
  protected List mProductList;

  @NonNull
  public final MoreTitleView moreTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  protected ViewHomeThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoreTitleView moreTitleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreTitleView = moreTitleView;
    this.recyclerView = recyclerView;
  }

  public static ViewHomeThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
    // Returns the last value given to the setter, or null before any call.
    return mHorizontalItemDecoration;
  }

  @Nullable
  public List getProductList() {
    return mProductList;
  }

  /**
   * Implementations must mark the value dirty, or the next executeBindings will not reapply it to
   * the recycler view.
   */
  public abstract void setHorizontalItemDecoration(@Nullable RecyclerView.ItemDecoration horizontalItemDecoration);

  /**
   * A null or differently filled list changes the visibility of the views in
   * ViewHomeThemeBindingImpl on the next pass.
   */
  public abstract void setProductList(@Nullable List productList);

  @NonNull
  public static ViewHomeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeThemeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of view_home_theme for the cast to this type to match the binding
    // created.
    return (ViewHomeThemeBinding)bind(bindingComponent, view, R.layout.view_home_theme);
  }

  @Deprecated
  @NonNull
  public static ViewHomeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewHomeThemeBinding)inflateInternal(inflater, R.layout.view_home_theme, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewHomeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached (null parent, no attach); the caller adds getRoot() to a parent.
    return (ViewHomeThemeBinding)inflateInternal(inflater, R.layout.view_home_theme, null, false, bindingComponent);
  }
}
