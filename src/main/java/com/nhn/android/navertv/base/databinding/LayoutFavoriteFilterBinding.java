/*
 * Declares the data-binding contract for the favorite filter layout: two typed views, plus two
 * bindable variables (a FavoriteMetaType and a click listener) whose setters are abstract and left
 * to a subclass. Each getter returns the field that its setter assigns. Every inflate and bind
 * overload resolves to ViewDataBinding's inflateInternal or bind with this layout's id. When no
 * component is passed, they use DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.FavoriteMetaType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutFavoriteFilterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout favoriteFilterRootLayer;

  @NonNull
  public final AppCompatTextView filterButton;

  /**
   * Marked Bindable, which gives it a BR id; the implementation uses that id in setVariable and
   * notifyPropertyChanged. The value may be null.
   */
  @Bindable
  protected FavoriteMetaType mFavoriteMetaType;

  @Bindable
  protected View.OnClickListener mFilterClickListener;

  protected LayoutFavoriteFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout favoriteFilterRootLayer, AppCompatTextView filterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteFilterRootLayer = favoriteFilterRootLayer;
    this.filterButton = filterButton;
  }

  /**
   * The implementation stores the value in mFavoriteMetaType and schedules a rebind, and the
   * getter below reads that field back.
   */
  public abstract void setFavoriteMetaType(@Nullable FavoriteMetaType favoriteMetaType);

  @Nullable
  public FavoriteMetaType getFavoriteMetaType() {
    return mFavoriteMetaType;
  }

  public abstract void setFilterClickListener(@Nullable View.OnClickListener filterClickListener);

  @Nullable
  public View.OnClickListener getFilterClickListener() {
    return mFilterClickListener;
  }

  @NonNull
  public static LayoutFavoriteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFavoriteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_favorite_filter and returns the binding created for it,
    // attaching the result to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutFavoriteFilterBinding>inflateInternal(inflater, R.layout.layout_favorite_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFavoriteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFavoriteFilterBinding>inflateInternal(inflater, R.layout.layout_favorite_filter, null, false, component);
  }

  public static LayoutFavoriteFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFavoriteFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view passed in should come
    // from layout_favorite_filter.
    return (LayoutFavoriteFilterBinding)bind(component, view, R.layout.layout_favorite_filter);
  }
}
