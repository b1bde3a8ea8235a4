package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import d.l0_2;
import d.n0_2;

import o1.b_2;
import o1.c_2;

/**
 * View binding for the loading placeholder: the root ConstraintLayout and the priceInfoTitle view.
 * It has no variables.
 */
public final class LayoutSubContentsLoadingBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final View priceInfoTitle;

  private LayoutSubContentsLoadingBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 View priceInfoTitle) {
    this.rootView = rootView;
    this.priceInfoTitle = priceInfoTitle;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LayoutSubContentsLoadingBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LayoutSubContentsLoadingBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply, then added by hand. With
    // attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_sub_contents_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LayoutSubContentsLoadingBinding bind(@l0_2 View rootView) {
    int id;
    // A null lookup leaves the block with id still holding that view's id, which names it in the
    // exception.
    missingId: {
      id = R.id.price_info_title;
      View priceInfoTitle = c_2.a(rootView, id);
      if (priceInfoTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutSubContentsLoadingBinding((ConstraintLayout) rootView, priceInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
