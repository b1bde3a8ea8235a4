package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nhn.android.navertv.base.R;

import d.l0_2;
import d.n0_2;

import o1.b_2;
import o1.c_2;

/**
 * Binding for one usable-product row. Separator, arrow image and title are looked up in that
 * order, and the first missing one stops the lookup.
 */
public final class LayoutUsableProductItemBinding implements b_2 {
  @l0_2
  private final ConstraintLayout rootView;

  @l0_2
  public final View bottomSeparator;

  @l0_2
  public final AppCompatImageView rightAllow;

  @l0_2
  public final TextView title;

  private LayoutUsableProductItemBinding(@l0_2 ConstraintLayout rootView,
      @l0_2 View bottomSeparator, @l0_2 AppCompatImageView rightAllow,
      @l0_2 TextView title) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.rightAllow = rightAllow;
    this.title = title;
  }

  @Override
  @l0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static LayoutUsableProductItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static LayoutUsableProductItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.layout_usable_product_item, parent, false);
    // The parent must be non-null when the flag is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static LayoutUsableProductItemBinding bind(@l0_2 View rootView) {
    // Leaving the block early keeps the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_separator;
      View bottomSeparator = c_2.a(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.right_allow;
      AppCompatImageView rightAllow = (AppCompatImageView) c_2.a(rootView, id);
      if (rightAllow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) c_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutUsableProductItemBinding((ConstraintLayout) rootView, bottomSeparator,
          rightAllow, title);
    }
    // getResourceName gives the full package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
