package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.base.constants.FavoriteMetaType;
import com.nhn.android.navertv.base.databinding.LayoutFavoriteFilterBinding;

/**
 * Binding for view_favorite_empty_with_filter. layoutEmptyFavoriteFilter is the binding of an
 * included layout rather than a View, so its views are reached through that binding.
 */
public abstract class ViewFavoriteEmptyWithFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LayoutFavoriteFilterBinding layoutEmptyFavoriteFilter;

  /**
   * Both variables are nullable and are set through the abstract setters.
   */
  @Bindable
  protected FavoriteMetaType mFavoriteMetaType;

  @Bindable
  protected View.OnClickListener mFilterClickListener;

  protected ViewFavoriteEmptyWithFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView emptyImage, TextView emptyMessage,
      LayoutFavoriteFilterBinding layoutEmptyFavoriteFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.layoutEmptyFavoriteFilter = layoutEmptyFavoriteFilter;
  }

  public static ViewFavoriteEmptyWithFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFavoriteEmptyWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This returns the last value set, and null until it is set.
   */
  @Nullable
  public FavoriteMetaType getFavoriteMetaType() {
    return mFavoriteMetaType;
  }

  public abstract void setFavoriteMetaType(@Nullable FavoriteMetaType favoriteMetaType);

  /**
   * This returns the last listener set, and null until it is set.
   */
  @Nullable
  public View.OnClickListener getFilterClickListener() {
    return mFilterClickListener;
  }

  public abstract void setFilterClickListener(@Nullable View.OnClickListener filterClickListener);

  @Deprecated
  public static ViewFavoriteEmptyWithFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for view_favorite_empty_with_filter is this
    // class.
    return (ViewFavoriteEmptyWithFilterBinding) bind(component, view, R.layout.view_favorite_empty_with_filter);
  }

  @Deprecated
  @NonNull
  public static ViewFavoriteEmptyWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated view is added to root.
    return (ViewFavoriteEmptyWithFilterBinding) inflateInternal(inflater, R.layout.view_favorite_empty_with_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFavoriteEmptyWithFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFavoriteEmptyWithFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no parent layout params. The caller must
    // add it.
    return (ViewFavoriteEmptyWithFilterBinding) inflateInternal(inflater, R.layout.view_favorite_empty_with_filter, null, false, component);
  }
}
