/*
 * Binding base for the view_poster layout, holding a dimming overlay view, a badge ImageView and a
 * Fresco SimpleDraweeView for the poster image. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to an existing view. Both default the
 * component to DataBindingUtil.getDefaultComponent() when none is passed. The class declares no
 * bindable variables, so the three view fields are all that callers use.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPosterBinding extends ViewDataBinding {
  @NonNull
  public final View dimmedCover;

  @NonNull
  public final ImageView posterBadge;

  @NonNull
  public final SimpleDraweeView posterDraweeView;

  /**
   * Subclasses pass the three views already resolved from the layout, in the order dimmedCover,
   * posterBadge, posterDraweeView; the constructor only stores them.
   */
  protected ViewPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dimmedCover, ImageView posterBadge, SimpleDraweeView posterDraweeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimmedCover = dimmedCover;
    this.posterBadge = posterBadge;
    this.posterDraweeView = posterDraweeView;
  }

  @NonNull
  public static ViewPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root still supplies layout params, but the view is not added to
    // it.
    return ViewDataBinding.<ViewPosterBinding>inflateInternal(inflater, R.layout.view_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent: the returned root has no layout params from a container
    // until the caller adds it.
    return ViewDataBinding.<ViewPosterBinding>inflateInternal(inflater, R.layout.view_poster, null, false, component);
  }

  public static ViewPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup is keyed by R.layout.view_poster, so the cast holds only for a view inflated from
    // that layout.
    return (ViewPosterBinding)bind(component, view, R.layout.view_poster);
  }
}
