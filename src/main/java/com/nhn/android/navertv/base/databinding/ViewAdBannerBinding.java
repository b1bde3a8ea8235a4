package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import d.l0_2;
import d.n0_2;

import o1.b_2;

/**
 * The layout's root is itself the SimpleDraweeView, so there are no child views to look up.
 */
public final class ViewAdBannerBinding implements b_2 {
  @l0_2
  private final SimpleDraweeView rootView;

  private ViewAdBannerBinding(@l0_2 SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @l0_2
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @l0_2
  public static ViewAdBannerBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ViewAdBannerBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned, not the parent, since attachToRoot is false.
    View root = inflater.inflate(R.layout.view_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ViewAdBannerBinding bind(@l0_2 View rootView) {
    // Only a null root is rejected here. Any other view type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAdBannerBinding((SimpleDraweeView) rootView);
  }
}
