/*
 * Binds the sub-contents loading layout through view binding, exposing its constraint layout root
 * and one child view. The inflate overloads load the layout and hand the result to bind. bind
 * finds the child by id and throws when it is absent.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSubContentsLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View priceInfoTitle;

  private LayoutSubContentsLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View priceInfoTitle) {
    this.rootView = rootView;
    this.priceInfoTitle = priceInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubContentsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubContentsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never attaches there; attaching happens
    // next, and a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.layout_sub_contents_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubContentsLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the lookup failed, and id then holds the missing view's id for the
    // message below.
    missingId: {
      id = R.id.price_info_title;
      View priceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws.
      return new LayoutSubContentsLoadingBinding((ConstraintLayout) rootView, priceInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
