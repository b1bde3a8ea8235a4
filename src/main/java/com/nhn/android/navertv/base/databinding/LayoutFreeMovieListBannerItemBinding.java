/*
 * Wraps a layout whose root is a single image view, exposing that one view both as the root and as
 * the banner field. bind does no child lookup: it only checks for null and casts.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LayoutFreeMovieListBannerItemBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView banner;

  private LayoutFreeMovieListBannerItemBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeMovieListBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent keeps the banner detached, leaving it to the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeMovieListBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards; parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_free_movie_list_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeMovieListBannerItemBinding bind(@NonNull View rootView) {
    // There is no lookup that would catch a null root, so it is checked explicitly, with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // banner and rootView are the same object; a root of another type throws ClassCastException.
    SimpleDraweeView banner = (SimpleDraweeView) rootView;

    return new LayoutFreeMovieListBannerItemBinding((SimpleDraweeView) rootView, banner);
  }
}
