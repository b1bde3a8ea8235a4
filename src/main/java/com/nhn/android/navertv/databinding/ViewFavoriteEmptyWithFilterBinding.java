/*
 * Gives typed access to the favorite empty-with-filter layout: an image, a message, and a nested
 * LayoutFavoriteFilterBinding for the included filter layout. Two bindable variables, a
 * FavoriteMetaType and a filter click listener, are held in protected fields whose setters are
 * left abstract for a subclass. The static factories inflate or bind
 * R.layout.view_favorite_empty_with_filter, and the overloads lacking a component supply l.i()
 * before forwarding.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.databinding.l;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.FavoriteMetaType;

public abstract class ViewFavoriteEmptyWithFilterBinding extends ViewDataBinding {
  @g0
  public final AppCompatImageView emptyImage;

  @g0
  public final TextView emptyMessage;

  /**
   * This is a nested binding rather than a view, so the filter layout's own views and variables
   * are reached through it.
   */
  @g0
  public final LayoutFavoriteFilterBinding layoutEmptyFavoriteFilter;

  /**
   * Both variables start as null until a setter runs, and the getters return whatever was last
   * stored, with no default.
   */
  @c_2
  protected FavoriteMetaType mFavoriteMetaType;

  @c_2
  protected View.OnClickListener mFilterClickListener;

  protected ViewFavoriteEmptyWithFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView emptyImage, TextView emptyMessage,
      LayoutFavoriteFilterBinding layoutEmptyFavoriteFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.emptyMessage = emptyMessage;
    this.layoutEmptyFavoriteFilter = layoutEmptyFavoriteFilter;
  }

  public static ViewFavoriteEmptyWithFilterBinding bind(@g0 View view) {
    return bind(view, l.i());
  }

  @g0
  public static ViewFavoriteEmptyWithFilterBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l.i());
  }

  @h0
  public FavoriteMetaType getFavoriteMetaType() {
    return mFavoriteMetaType;
  }

  public abstract void setFavoriteMetaType(@h0 FavoriteMetaType favoriteMetaType);

  @h0
  public View.OnClickListener getFilterClickListener() {
    return mFilterClickListener;
  }

  /**
   * Implementations must keep the value in mFilterClickListener, because getFilterClickListener
   * returns that field.
   */
  public abstract void setFilterClickListener(@h0 View.OnClickListener filterClickListener);

  @Deprecated
  public static ViewFavoriteEmptyWithFilterBinding bind(@g0 View view,
      @h0 Object component) {
    return (ViewFavoriteEmptyWithFilterBinding) bind(component, view, R.layout.view_favorite_empty_with_filter);
  }

  @Deprecated
  @g0
  public static ViewFavoriteEmptyWithFilterBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot, @h0 Object component) {
    return (ViewFavoriteEmptyWithFilterBinding) inflateInternal(inflater, R.layout.view_favorite_empty_with_filter, root, attachToRoot, component);
  }

  /**
   * Returns a detached root, since the chain ends in inflateInternal with a null parent and
   * attachToRoot false.
   */
  @g0
  public static ViewFavoriteEmptyWithFilterBinding inflate(@g0 LayoutInflater inflater) {
    return inflate(inflater, l.i());
  }

  @Deprecated
  @g0
  public static ViewFavoriteEmptyWithFilterBinding inflate(@g0 LayoutInflater inflater,
      @h0 Object component) {
    return (ViewFavoriteEmptyWithFilterBinding) inflateInternal(inflater, R.layout.view_favorite_empty_with_filter, null, false, component);
  }
}
