/*
 * Wraps an ad banner layout whose root is itself a SimpleDraweeView and has no child views to look
 * up. inflate creates the view and attaches it by hand if asked, then bind checks for null and
 * casts the root.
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

public final class ViewAdBannerBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  private ViewAdBannerBinding(@NonNull SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdBannerBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException naming the parameter, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout root is not a SimpleDraweeView.
    return new ViewAdBannerBinding((SimpleDraweeView) rootView);
  }
}
