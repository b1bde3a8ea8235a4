package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import d.l0_2;
import d.n0_2;

import o1.b_2;
import o1.c_2;

/**
 * Holds the four views of the usable-product header row. Every field is set once in bind and is
 * non-null once bind returns.
 */
public final class LayoutUsableProductHeaderItemBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final TextView productCategory;

  @l0_2
  public final View productCategorySeparator;

  @l0_2
  public final TextView usableTargetCount;

  @l0_2
  public final TextView usableTargetTitle;

  private LayoutUsableProductHeaderItemBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 TextView productCategory, @l0_2 View productCategorySeparator,
      @l0_2 TextView usableTargetCount, @l0_2 TextView usableTargetTitle) {
    this.rootView = rootView;
    this.productCategory = productCategory;
    this.productCategorySeparator = productCategorySeparator;
    this.usableTargetCount = usableTargetCount;
    this.usableTargetTitle = usableTargetTitle;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LayoutUsableProductHeaderItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LayoutUsableProductHeaderItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view itself rather than the parent, so
    // bind receives the layout root. The parent is still passed so it can supply layout params.
    View root = inflater.inflate(R.layout.layout_usable_product_header_item, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LayoutUsableProductHeaderItemBinding bind(@l0_2 View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.product_category;
      TextView productCategory = (TextView) c_2.a(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.product_category_separator;
      View productCategorySeparator = c_2.a(rootView, id);
      if (productCategorySeparator == null) {
        break missingId;
      }

      id = R.id.usable_target_count;
      TextView usableTargetCount = (TextView) c_2.a(rootView, id);
      if (usableTargetCount == null) {
        break missingId;
      }

      id = R.id.usable_target_title;
      TextView usableTargetTitle = (TextView) c_2.a(rootView, id);
      if (usableTargetTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutUsableProductHeaderItemBinding((ConstraintLayout) rootView, productCategory,
          productCategorySeparator, usableTargetCount, usableTargetTitle);
    }
    // id still holds the first lookup that came back null, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
