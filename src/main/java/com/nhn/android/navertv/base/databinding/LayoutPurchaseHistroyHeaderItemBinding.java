/*
 * Wraps the purchase history header layout, whose only required child is an AppCompatTextView
 * under a ConstraintLayout root. inflate produces the root detached, adds it to parent only on
 * request, and binds it. bind throws a NullPointerException naming contents_filter_button if that
 * child cannot be found under the root.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPurchaseHistroyHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentsFilterButton;

  private LayoutPurchaseHistroyHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentsFilterButton) {
    this.rootView = rootView;
    this.contentsFilterButton = contentsFilterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseHistroyHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseHistroyHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching, so the returned view is the layout's own
    // root. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_purchase_histroy_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseHistroyHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contents_filter_button;
      AppCompatTextView contentsFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (contentsFilterButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutPurchaseHistroyHeaderItemBinding((ConstraintLayout) rootView,
          contentsFilterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
